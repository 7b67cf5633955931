/*
 * Supplies extractors for AMR audio. The no-argument form delegates to AmrExtractor.FACTORY, and
 * the form taking a Uri and a map passes this factory to ExtractorHelper instead.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

public final class AmrExtractorsFactory
        implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return AmrExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorHelper.createExtractors(this, uri, map);
    }
}
