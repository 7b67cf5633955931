/*
 * Extends RideState2 with a getter for the result's DataModel.
 */
package unnamed;

public interface AdResult
        extends RideState2 {
    DataModel getData();
}
