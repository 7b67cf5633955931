/*
 * ExoPlayer ExtractorsFactory built around Matroska. The no-argument method returns whatever
 * MatroskaExtractor.FACTORY creates, and the Uri and map overload hands this factory to
 * ExtractorHelper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.Map;

public final class MatroskaExtractorFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return MatroskaExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this factory together with the media uri and the response header map to
        // ExtractorHelper, which returns the extractor array.
        return ExtractorHelper.createExtractors(this, uri, map);
    }
}
