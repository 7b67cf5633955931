/*
 * Callback that receives the LoadingState whose tag changed.
 */
package unnamed;

public interface TagChangeListener {
    void onTagChanged(LoadingState loadingState);
}
