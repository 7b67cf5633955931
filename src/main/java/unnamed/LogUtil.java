package unnamed;

/**
 * Logging helper of the Kotlin utilities; logs through Logger3.
 */
public class LogUtil extends Logger3 {
}
