/*
 * Supplies ExoPlayer with ADTS extractors: the no-argument call takes them straight from
 * AdtsExtractor.FACTORY, while the overload that takes a URI and response headers hands this
 * factory to ExtractorHelper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;

import java.util.List;
import java.util.Map;

/** Factory for {@link AdtsExtractor} instances. */
public final class AdtsExtractorsFactory implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors() {
        return AdtsExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // The URI and response headers go to the helper unchanged, together with this factory.
        return ExtractorHelper.createExtractors(this, uri, responseHeaders);
    }
}
