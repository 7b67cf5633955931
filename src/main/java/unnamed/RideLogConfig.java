package unnamed;

/**
 * Settings of the ride log: entries are kept in the device log so they can be saved to a file.
 */
public final class RideLogConfig {

    public static final int MODE = Logger3.MODE_FILE;

    private RideLogConfig() {
    }
}
