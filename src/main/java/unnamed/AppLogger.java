package unnamed;

/**
 * Logging facade used by location, chat and request helpers; logs through Logger3.
 */
public class AppLogger extends Logger3 {
}
