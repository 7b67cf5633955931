/*
 * Holds one static, mutable timeout value that defaults to 5000.
 */
package unnamed;

public class NetworkConfig {
    public static int timeoutMillis = 5000;
}
