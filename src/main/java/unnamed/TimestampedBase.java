/*
 * Base class that fixes an immutable long timestamp at construction.
 */
package unnamed;

public abstract class TimestampedBase {
    public TimestampedBase(long timestamp) { this.timestamp = timestamp; }

    public final long timestamp;
}
