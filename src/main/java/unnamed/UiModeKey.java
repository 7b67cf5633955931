/*
 * Cache key that combines the key from AppVersionKey.obtain with the night-mode bits of the
 * current configuration, so keys differ between night-mode settings. updateDigest feeds the
 * wrapped key first and then the mode as four bytes. equals and hashCode use the same two parts.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeKey implements Key2 {
  private final int uiMode;
  private final Key2 wrappedKey;

  private UiModeKey(int uiMode, Key2 wrappedKey) {
    super();
    this.uiMode = uiMode;
    this.wrappedKey = wrappedKey;
  }

  /** Creates a {@link Key2} that combines the context's key with the night mode bits of uiMode. */
  public static Key2 obtain(Context context) {

    Key2 signature = AppVersionKey.obtain(context);

    Configuration configuration = context.getResources().getConfiguration();
    // Masking keeps only the night bits, so UI type changes alone do not change the key.
    int uiMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;

    return new UiModeKey(uiMode, signature);
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    wrappedKey.updateDigest(messageDigest);
    // ByteBuffer writes big-endian by default, so the same mode always yields the same four bytes.
    messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof UiModeKey) {
      UiModeKey other = (UiModeKey) o;
      return uiMode == other.uiMode && wrappedKey.equals(other.wrappedKey);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal keys hash alike.
    return HashUtil.combine(wrappedKey, uiMode);
  }
}
