/*
 * Exposes configuration as a LiveDataHolder through a single getConfig accessor.
 */
package unnamed;

public interface ConfigProvider2 {

    LiveDataHolder getConfig();
}
