package unnamed;

/**
 * Leveled log entry sink that also hands out Logger instances by name and group.
 */
public interface LogSink {
    /**
     * Log
     */
    void log(
            int level,
            final String reason,
            final String action,
            Object data);

    /**
     * Create a Log instance.
     */
    Logger getLogger(String name, String group);

    /**
     * Get current log level
     */
    int getLogLevel();

}
