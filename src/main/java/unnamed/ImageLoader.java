package unnamed;

public interface ImageLoader {
  /**
   * Receives the loaded resource. Its type parameter is left open.
   */
  interface ImageLoaderCallback {
    void onResult(Resource<?> resource);
  }

  Resource<?> load(Key2 key);

  Resource<?> loadWithFallback(Key2 key, Resource<?> fallbackResource);

  void setPriority(int priority);

  void cancel();

  void setCallback(ImageLoaderCallback callback);
}
