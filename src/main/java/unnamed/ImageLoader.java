/*
 * Declares a loader that turns a Glide Key into a Resource, with a fallback variant, priority,
 * cancellation and a result callback.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ImageLoader {
  interface ImageLoaderCallback {
    void onResult(Resource<?> resource);
  }

  Resource<?> load(Key key);

  Resource<?> loadWithFallback(Key key, Resource<?> fallbackResource);

  void setPriority(int priority);

  void cancel();

  void setCallback(ImageLoaderCallback callback);
}
