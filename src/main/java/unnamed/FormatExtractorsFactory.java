/*
 * ExoPlayer extractor factory built around one Format. The no-argument createExtractors returns
 * DefaultMediaSourceFactory.a's array for that format, and the URI-and-headers variant passes this
 * factory to ExtractorHelper.a.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import java.util.Map;

public final class FormatExtractorsFactory implements ExtractorsFactory {

    public final Format format;

    public FormatExtractorsFactory(Format format) {
        this.format = format;
    }

    @Override
    public final Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.a(format);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return ExtractorHelper.a(this, uri, responseHeaders);
    }
}
