/*
 * Supplies MPEG-TS extractors to ExoPlayer. The plain form delegates to TsExtractor.FACTORY, and
 * the URI form passes this factory, the URI and the response headers to ExtractorHelper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import java.util.Map;

public final class TsExtractorFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return TsExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return ExtractorHelper.createExtractors(this, uri, responseHeaders);
    }
}
