/*
 * Callback interface that delivers a TipState through its single method.
 */
package unnamed;

public interface ModelCallback {

    void onComplete(TipState obj);
}
