/*
 * Supplies ExoPlayer extractors: the no-argument form returns ExtractorHelper's empty set, while
 * the URI form passes this factory, the URI and the response headers to ExtractorHelper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/**
 * An {@link ExtractorsFactory} for media extractors.
 */
public final class MediaExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return ExtractorHelper.emptyExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return ExtractorHelper.createExtractors(this, uri, responseHeaders);
    }
}
