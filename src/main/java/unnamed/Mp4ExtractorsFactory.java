/*
 * Supplies ExoPlayer extractors for MP4 only. The no-argument form takes them from
 * Mp4Extractor.FACTORY, and the URI form hands this factory, the URI and the response headers to
 * ExtractorHelper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

import java.util.List;
import java.util.Map;

/**
 * A default {@link ExtractorsFactory} for MP4 media.
 */
public final class Mp4ExtractorsFactory implements ExtractorsFactory {

  @Override
  public final Extractor[] createExtractors() {
    return Mp4Extractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri,  Map<String, List<String>> responseHeaders) {
    return ExtractorHelper.createExtractors(this, uri, responseHeaders);
  }

}
