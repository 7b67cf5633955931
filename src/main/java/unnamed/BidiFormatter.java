/*
 * Adds Unicode bidirectional control characters around a string so it keeps its own direction
 * inside text of a left-to-right or right-to-left context. Each formatter fixes the context
 * direction, a flags word whose bit with value 2 turns on the stereo reset, and a heuristic that
 * judges the whole string. unicodeWrap wraps the string in an embedding when its direction differs
 * from the context and adds marks around it. markBefore and markAfter choose those marks using the
 * nested estimator, which scans the string's start or end while tracking embedding levels.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public final class BidiFormatter {
  private final static String LRM_STRING = Character.toString('\u200E');
  private final static String RLM_STRING = Character.toString('\u200F');
  /**
   * Decides by the first strong character and falls back to left-to-right when there is none.
   */
  static final TextDirectionHeuristicCompat DEFAULT_TEXT_DIRECTION_HEURISTIC
      = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;

  /**
   * Shared formatters for each context direction with stereo reset on and the default heuristic;
   * Builder.build returns these instead of allocating when its settings match.
   */
  static final BidiFormatter LTR_INSTANCE =
      new BidiFormatter(false, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);

  static final BidiFormatter RTL_INSTANCE =
      new BidiFormatter(true, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);

  private final boolean isRtlContext;
  private final int flags;
  private final TextDirectionHeuristicCompat directionHeuristic;

  private static class DirectionalityEstimator {
    /**
     * Holds Character.getDirectionality for each char value below DIR_TYPE_CACHE_SIZE (0x700, 1792
     * entries); getCachedDirectionality reads it and asks Character directly for larger values.
     */
    private static final byte DIR_TYPE_CACHE[];

    private static final int DIR_TYPE_CACHE_SIZE = 0x700;
    static {
      DIR_TYPE_CACHE = new byte[DIR_TYPE_CACHE_SIZE];
      for (int i = 0; i < DIR_TYPE_CACHE_SIZE; i++) {
        DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
      }
    }

    private final CharSequence text;
    private final boolean isHtml;
    private final int length;
    private int charIndex;
    private char lastChar;

    DirectionalityEstimator(CharSequence text, boolean isHtml) {
      this.text = text;
      this.isHtml = isHtml;
      this.length = text.length();
    }

    private static byte getCachedDirectionality(char c) {
      return c < DIR_TYPE_CACHE_SIZE ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
    }

    /**
     * Called after a ';' was read backward; moves back to a '&' and reports the whole entity as
     * whitespace with the cursor on the '&'. A second ';' or the text start restores the cursor
     * and makes the ';' a neutral. Example: "x&amp;" read from the end stops at index 1.
     */
    private byte skipEntityBackward() {
      int savedCharIndex = charIndex;
      while (charIndex > 0) {
        lastChar = text.charAt(--charIndex);
        if (lastChar == '&') {
          return Character.DIRECTIONALITY_WHITESPACE;
        }
        if (lastChar == ';') {
          break;
        }
      }
      charIndex = savedCharIndex;
      lastChar = ';';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }

    /**
     * Called after a '&' was read forward; consumes through the next ';' or to the end, and the
     * entity always counts as whitespace.
     */
    private byte skipEntityForward() {
      while (charIndex < length && (lastChar = text.charAt(charIndex++)) != ';') {}
      return Character.DIRECTIONALITY_WHITESPACE;
    }

    /**
     * Called after a '>' was read backward; walks back to '<', jumping over quoted values so
     * brackets inside quotes are ignored. Another '>' or the text start first means no tag: the
     * cursor is restored and the '>' is a neutral.
     */
    private byte skipTagBackward() {
      int savedCharIndex = charIndex;
      while (charIndex > 0) {
        lastChar = text.charAt(--charIndex);
        if (lastChar == '<') {
          return Character.DIRECTIONALITY_WHITESPACE;
        }
        if (lastChar == '>') {
          break;
        }
        if (lastChar == '"' || lastChar == '\'') {
          char quote = lastChar;
          do {
            if (charIndex <= 0) break;
            lastChar = text.charAt(--charIndex);
          } while (lastChar != quote);
        }
      }
      charIndex = savedCharIndex;
      lastChar = '>';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }

    /**
     * Mirror of skipTagBackward: consumes through the closing '>' outside quotes, or restores the
     * cursor to just after an unterminated '<' and reports that '<' as a neutral.
     */
    private byte skipTagForward() {
      int savedCharIndex = charIndex;
      while (charIndex < length) {
        lastChar = text.charAt(charIndex++);
        if (lastChar == '>') {
          return Character.DIRECTIONALITY_WHITESPACE;
        }
        if (lastChar == '"' || lastChar == '\'') {
          char quote = lastChar;
          do {
            if (charIndex >= length) break;
            lastChar = text.charAt(charIndex++);
          } while (lastChar != quote);
        }
      }
      charIndex = savedCharIndex;
      lastChar = '<';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }

    /**
     * Requires charIndex > 0. A low surrogate is read with its high surrogate as one code point,
     * moving back two chars; markup is skipped only when isHtml is set.
     */
    byte readPrecedingDirectionality() {
      lastChar = text.charAt(charIndex-1);
      if (Character.isLowSurrogate(lastChar)) {
        int codePoint = Character.codePointBefore(text, charIndex);
        charIndex -= Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      }
      charIndex--;
      byte dir = getCachedDirectionality(lastChar);
      if (isHtml) {
        if (lastChar == '>') {
          dir = skipTagBackward();
        } else if (lastChar == ';') {
          dir = skipEntityBackward();
        }
      }
      return dir;
    }

    byte readFollowingDirectionality() {
      lastChar = text.charAt(charIndex);
      if (Character.isHighSurrogate(lastChar)) {
        int codePoint = Character.codePointAt(text, charIndex);
        charIndex += Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      }
      charIndex++;
      byte dir = getCachedDirectionality(lastChar);
      if (isHtml) {
        if (lastChar == '<') {
          dir = skipTagForward();
        } else if (lastChar == '&') {
          dir = skipEntityForward();
        }
      }
      return dir;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when no direction is found.
    int estimateStartDirection() {
      // The forward pass stops at the first strong char at level 0, which decides at once, or at
      // the first other char inside an embedding; embeddings, overrides, pops and boundary
      // neutrals only move the level.
      charIndex = 0;
      int firstNonEmptyEmbeddingLevel = 0;
      int embeddingLevelDir = 0;
      int embeddingLevel = 0;
      while (charIndex < length && firstNonEmptyEmbeddingLevel == 0) {
        switch (readFollowingDirectionality()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            ++embeddingLevel;
            embeddingLevelDir = -1;
            continue;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            ++embeddingLevel;
            embeddingLevelDir = 1;
            continue;
          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            --embeddingLevel;
            embeddingLevelDir = 0;
            continue;
          case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
            continue;
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            if (embeddingLevel == 0) {
              return -1;
            }
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            if (embeddingLevel == 0) {
              return 1;
            }
            break;
          default:
            break;
        }
        firstNonEmptyEmbeddingLevel = embeddingLevel;
      }
      // The text is empty or all its content sat at level 0 without a strong char, so no direction
      // is known.
      if (firstNonEmptyEmbeddingLevel == 0) {
        return 0;
      }
      // The last format char before the stopping char opened an embedding, whose direction is
      // returned; e.g. RLE followed by "abc" returns 1.
      if (embeddingLevelDir != 0) {
        return embeddingLevelDir;
      }
      // A pop came last, so walk back to the embedding that opened the stopping level. Example:
      // LRE RLE PDF 'x' stops at level 1; backward, PDF raises the count to 2, RLE lowers it to 1,
      // and LRE matches and returns -1.
      while (charIndex > 0) {
        switch (readPrecedingDirectionality()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            if (firstNonEmptyEmbeddingLevel == embeddingLevel) return -1;
            --embeddingLevel;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            if (firstNonEmptyEmbeddingLevel == embeddingLevel) return 1;
            --embeddingLevel;
            break;
          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            ++embeddingLevel;
            break;
          default:
            break;
        }
      }
      return 0;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when no direction is found.
    int estimateEndDirection() {
      // Scans back from the end: a strong char at level 0 decides at once; otherwise the level of
      // the last content char is kept and the embedding opening it decides. Example: "abc" RLE, a
      // Hebrew letter, PDF returns 1.
      charIndex = length;
      int lastNonEmptyEmbeddingLevel = 0;
      int embeddingLevel = 0;
      while (charIndex > 0) {
        byte dir = readPrecedingDirectionality();
        switch (dir) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            if (embeddingLevel == 0) {
              return -1;
            }
            if (lastNonEmptyEmbeddingLevel == 0) {
              lastNonEmptyEmbeddingLevel = embeddingLevel;
            }
            break;
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            if (lastNonEmptyEmbeddingLevel == embeddingLevel) return -1;
            --embeddingLevel;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            if (embeddingLevel == 0) {
              return 1;
            }
            if (lastNonEmptyEmbeddingLevel == 0) {
              lastNonEmptyEmbeddingLevel = embeddingLevel;
            }
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            if (lastNonEmptyEmbeddingLevel == embeddingLevel) return 1;
            --embeddingLevel;
            break;
          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            ++embeddingLevel;
            break;
          case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
            break;
          default:
            if (lastNonEmptyEmbeddingLevel == 0) {
              lastNonEmptyEmbeddingLevel = embeddingLevel;
            }
            break;
        }
      }
      return 0;
    }
  }

  // A layout direction of 1 is right-to-left.
  static boolean isRtlLocale(Locale locale) {
    return (TextUtilsCompat.getLayoutDirectionFromLocale(locale)
        == 1);
  }

  public static BidiFormatter getInstance() {
    return new BidiFormatter.Builder().build();
  }

  /**
   * True for every formatter made by the Builder, since it always sets flags to 2.
   */
  public boolean getStereoReset() {
    return (flags & 2) != 0;
  }

  /**
   * Returns a mark that restores the context after str when str is opposite to the context overall
   * or at its end: LRM in a left-to-right context, RLM in a right-to-left one, else empty.
   */
  private String markAfter(CharSequence str, TextDirectionHeuristicCompat heuristic) {
    final boolean isRtl = heuristic.isRtl(str, 0, str.length());
    if (!isRtlContext && (isRtl || getExitDir(str) == 1)) {
      return LRM_STRING;
    } else if (isRtlContext && (!isRtl || getExitDir(str) == -1)) {
      return RLM_STRING;
    } else {
      return "";
    }
  }

  /**
   * Same rule as markAfter but tested on the direction at the start of str, shielding it from the
   * text before.
   */
  private String markBefore(CharSequence str, TextDirectionHeuristicCompat heuristic) {
    final boolean isRtl = heuristic.isRtl(str, 0, str.length());
    if (!isRtlContext && (isRtl || getEntryDir(str) == 1)) {
      return LRM_STRING;
    } else if (isRtlContext && (!isRtl || getEntryDir(str) == -1)) {
      return RLM_STRING;
    } else {
      return "";
    }
  }

  private static int getEntryDir(CharSequence str) {
    return new BidiFormatter.DirectionalityEstimator(str, false /* isHtml */)
        .estimateStartDirection();
  }

  private static int getExitDir(CharSequence str) {
    return new BidiFormatter.DirectionalityEstimator(str, false /* isHtml */)
        .estimateEndDirection();
  }

  /**
   * Null in, null out. A string opposite to the context goes between RLE (U+202B) or LRE (U+202A)
   * and PDF (U+202C). Example: in a left-to-right context a Hebrew word yields LRM, RLE, the word,
   * PDF, LRM.
   */
  public CharSequence unicodeWrap(CharSequence str, TextDirectionHeuristicCompat heuristic,
      boolean isolate) {
    if (str == null) {
      return null;
    }
    boolean isRtl = heuristic.isRtl(str, 0, str.length());
    SpannableStringBuilder result = new SpannableStringBuilder();
    if (getStereoReset() && isolate) {
      result.append(markBefore(str,
          isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
    }
    if (isRtl != isRtlContext) {
      result.append(isRtl ? '\u202B' : '\u202A');
      result.append(str);
      result.append('\u202C');
    } else {
      result.append(str);
    }
    if (isolate) {
      result.append(markAfter(str,
          isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
    }
    return result;
  }


  public CharSequence unicodeWrap(CharSequence str) {
    return unicodeWrap(str, directionHeuristic, true /* isolate */);
  }

  public String unicodeWrap(String str,
      TextDirectionHeuristicCompat heuristic, boolean isolate) {
    if (str == null) return null;
    return unicodeWrap((CharSequence) str, heuristic, isolate).toString();
  }

  public String unicodeWrap(String str) {
    return unicodeWrap(str, directionHeuristic, true /* isolate */);
  }

  public static final class Builder {
    private boolean isRtlContext;
    private int flags;
    private TextDirectionHeuristicCompat textDirectionHeuristic;

    public Builder() {
      initialize(isRtlLocale(Locale.getDefault()));
    }

    private static BidiFormatter makeInstance(boolean isRtlContext) {
      return isRtlContext ? RTL_INSTANCE : LTR_INSTANCE;
    }

    private void initialize(boolean isRtlContext) {
      this.isRtlContext = isRtlContext;
      textDirectionHeuristic = DEFAULT_TEXT_DIRECTION_HEURISTIC;
      flags = 2;
    }

    public BidiFormatter build() {
      if (flags == 2
          && textDirectionHeuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC) {
        return makeInstance(isRtlContext);
      }
      return new BidiFormatter(isRtlContext, flags, textDirectionHeuristic);
    }
  }

  BidiFormatter(boolean isRtlContext, int flags,
      TextDirectionHeuristicCompat heuristic) {
    this.isRtlContext = isRtlContext;
    this.flags = flags;
    this.directionHeuristic = heuristic;
  }
}
