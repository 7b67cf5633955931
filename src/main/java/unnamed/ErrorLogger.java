package unnamed;

/**
 * Logging facade for caught errors; logs through Logger3.
 */
public class ErrorLogger extends Logger3 {
}
