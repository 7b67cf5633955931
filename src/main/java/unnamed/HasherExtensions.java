/*
 * Static forwarders to Guava's Hasher put methods, one per value type. Each returns the hasher's
 * result typed as PrimitiveSink, so calls can keep chaining on the same sink. The methods only
 * delegate, so the bytes fed, their order and any exception all come from Hasher itself.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherExtensions {
  @NonNull
  public static PrimitiveSink putBoolean(@NonNull Hasher $this$put, boolean element) {
    return $this$put.putBoolean(element);
  }

  @NonNull
  public static PrimitiveSink putByte(@NonNull Hasher $this$put, byte element) {
    return $this$put.putByte(element);
  }

  @NonNull
  public static PrimitiveSink putByteBuffer(@NonNull Hasher $this$put, ByteBuffer element) {
    // Guava consumes the buffer's remaining bytes and leaves its position at its limit.
    return $this$put.putBytes(element);
  }

  @NonNull
  public static PrimitiveSink putBytes(@NonNull Hasher $this$put, byte[] element) {
    return $this$put.putBytes(element);
  }

  @NonNull
  public static PrimitiveSink putBytesRange(@NonNull Hasher $this$put, byte[] element,
      int offset, int length) {
    // Feeds only length bytes starting at offset; Guava throws IndexOutOfBoundsException when that
    // range falls outside the array.
    return $this$put.putBytes(element, offset, length);
  }

  @NonNull
  public static PrimitiveSink putChar(@NonNull Hasher $this$put, char element) {
    return $this$put.putChar(element);
  }

  @NonNull
  public static PrimitiveSink putDouble(@NonNull Hasher $this$put, double element) {
    return $this$put.putDouble(element);
  }

  @NonNull
  public static PrimitiveSink putFloat(@NonNull Hasher $this$put, float element) {
    return $this$put.putFloat(element);
  }

  @NonNull
  public static PrimitiveSink putInt(@NonNull Hasher $this$put, int element) {
    return $this$put.putInt(element);
  }

  @NonNull
  public static PrimitiveSink putLong(@NonNull Hasher $this$put, long element) {
    return $this$put.putLong(element);
  }

  @NonNull
  public static PrimitiveSink putShort(@NonNull Hasher $this$put, short element) {
    return $this$put.putShort(element);
  }

  @NonNull
  public static PrimitiveSink putString(@NonNull Hasher $this$put, CharSequence element,
      Charset charset) {
    // Encodes element with charset before hashing, so the same text under two charsets can hash
    // differently.
    return $this$put.putString(element, charset);
  }

  @NonNull
  public static PrimitiveSink putUnencodedChars(@NonNull Hasher $this$put, CharSequence element) {
    // Feeds each char as it is, with no charset step.
    return $this$put.putUnencodedChars(element);
  }
}
