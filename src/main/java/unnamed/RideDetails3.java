/*
 * Read-only view of a ride: its id, its fare and its driver holder.
 */
package unnamed;

public interface RideDetails3 {

    public String getId();
    public long getFare();
    public LiveDataHolder getDriver();
}
