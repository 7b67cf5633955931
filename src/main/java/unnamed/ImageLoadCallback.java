package unnamed;

/**
 * Told whether an image that PicassoLoader.loadWithCallback loads into a view arrived.
 */
public interface ImageLoadCallback {
    void onSuccess();

    void onError();
}
