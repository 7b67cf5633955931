/*
 * Supplies Android assets to Glide as AssetFileDescriptor data: the base class opens each path
 * through loadResource, which uses AssetManager.openFd, and releases the result through close.
 */
package unnamed;

import com.bumptech.glide.load.data.AssetPathFetcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Loads Android assets as {@link android.content.res.AssetFileDescriptor}s.
 */
public class AssetFileDescriptorFetcher extends AssetPathFetcher<AssetFileDescriptor> {

    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    protected void close(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    protected AssetFileDescriptor loadResource(AssetManager assetManager, String assetPath)
            throws IOException {
        // An IOException for an asset that cannot be opened propagates to the base class.
        return assetManager.openFd(assetPath);
    }
}
