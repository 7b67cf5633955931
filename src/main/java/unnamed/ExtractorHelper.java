/*
 * Static helpers that return ExoPlayer extractor arrays: an empty one, or those the given
 * ExtractorsFactory produces from its no-argument createExtractors.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class ExtractorHelper {

  static {
    ExtractorsFactory factory = ExtractorsFactory.EMPTY;
  }

  public static Extractor[] emptyExtractors() {
    // A new zero-length array each call.
    return new Extractor[0];
  }

  public static Extractor[] createExtractors(
      ExtractorsFactory extractorsFactory,
      Uri uri,
      Map<String, List<String>> responseHeaders
  ) {
    return extractorsFactory.createExtractors();
  }
}
