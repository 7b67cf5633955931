/*
 * Static pass-throughs to ExoPlayer's TrackOutput.sampleData. One reads up to length bytes from a
 * DataReader and returns sampleData's result. The other copies length bytes from a parsed buffer.
 * Both pass 0 as the last argument.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class TrackOutputHelper {

  public static int readSampleData(
      TrackOutput trackOutput, DataReader input, int length, boolean allowEndOfInput)
      throws IOException {
    return trackOutput.sampleData(input, length, allowEndOfInput, 0);
  }

  public static void writeSampleData(
      TrackOutput trackOutput, ParsableByteArray mdatData, int length) {
    trackOutput.sampleData(mdatData, length, 0);
  }
}
