package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.SimpleBasePlayer;

public final class PositionSuppliers {

  static {
    SimpleBasePlayer.PositionSupplier supplier = SimpleBasePlayer.PositionSupplier.ZERO;
  }

  /** Returns a new {@link SimpleBasePlayer.PositionSupplier} returning the given value in all calls. */
  public static SimpleBasePlayer.PositionSupplier fixedPosition(long positionMs) {
    // Ignores elapsed time entirely, unlike extrapolatedPosition.
    return () -> positionMs;
  }

  /**
   * Returns a new {@link SimpleBasePlayer.PositionSupplier} returning an extrapolated position based on the current
   * SystemClock.elapsedRealtime() and a given playback speed to extrapolate elapsed real-time based
   * on playback speeds != 1.
   */
  public static SimpleBasePlayer.PositionSupplier extrapolatedPosition(long positionMs, float playbackSpeed) {
    // The start instant is taken when the supplier is created, not when it is first called.
    long elapsedRealtimeMsAtPositionStart = SystemClock.elapsedRealtime();
    return () -> {
      long extrapolatedElapsedTimeMs = SystemClock.elapsedRealtime() - elapsedRealtimeMsAtPositionStart;
      // Example: positionMs 1000, speed 2.0, 500 ms elapsed gives 1000 + 1000 = 2000.
      long extrapolatedPositionMs = positionMs + (long) (extrapolatedElapsedTimeMs * playbackSpeed);
      return extrapolatedPositionMs;
    };
  }
}
