/*
 * Returns the sequence's chars() stream, yielding UTF-16 char values rather than code points.
 */
package unnamed;

import java.util.stream.IntStream;

public final class CharSequenceStreams {
    public static IntStream charStream(CharSequence seq) {
        return seq.chars();
    }
}
