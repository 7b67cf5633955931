/*
 * Declares accessors for a key's two data holders, its creation time and three status flags.
 */
package unnamed;

public interface KeyMetadata {

    LiveDataHolder getCloudAccessKey();

    LiveDataHolder getCloudPreserveKey();

    long getCreatedAt();

    boolean isEnabled();

    boolean isSupported();

    boolean isValid();

}
