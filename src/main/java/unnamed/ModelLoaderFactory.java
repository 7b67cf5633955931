package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Builds a ModelLoader that loads data of one type for models of another type.
 */
public interface ModelLoaderFactory<T, Y> {

    /**
     * Returns a ModelLoader built with the help of the given factory.
     *
     * @param multiFactory The factory of already registered ModelLoaders.
     * @return ModelLoader
     */
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}
