/*
 * Callback interface that delivers a RideMatchesResult through its single onResult method.
 */
package unnamed;

public interface ResultListener4 {

    void onResult(RideMatchesResult result);
}
