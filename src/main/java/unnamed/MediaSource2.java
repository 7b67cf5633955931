/*
 * Interface for a source that gives two data holders, a timestamp and two state flags.
 */
package unnamed;

public interface MediaSource2 {
    LiveDataHolder getPrimary();
    LiveDataHolder getSecondary();
    long getTimestamp();
    boolean isExhausted();
    boolean isValid();
}
