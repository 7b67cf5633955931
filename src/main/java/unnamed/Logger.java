package unnamed;

/**
 * Logging facade used by payment, community and notification screens; logs through Logger3.
 */
public class Logger extends Logger3 {

    public static void warning(String tag, Object message) {
        warn(tag, message);
    }
}
