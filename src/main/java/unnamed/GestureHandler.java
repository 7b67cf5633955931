/*
 * Sends each MotionEvent to one GestureDetector held behind the GestureImpl interface and returns
 * whether the detector consumed it. Both constructors end up creating a DefaultGestureImpl, which
 * builds the detector from the given context, listener and optional Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Forwards touch events to a {@link GestureDetector} through an implementation interface.
 */
public final class GestureHandler {

  /**
   * Set once in the constructor; every call to onTouchEvent goes through it.
   */
  private final GestureHandler.GestureImpl implementation;

  public GestureHandler(Context context, GestureDetector.OnGestureListener gestureListener) {
    // Passes a null Handler, leaving GestureDetector to choose its own.
    this(context, gestureListener, null);
  }

  public GestureHandler(Context context, GestureDetector.OnGestureListener gestureListener, Handler handler) {
    implementation = new GestureHandler.DefaultGestureImpl(context, gestureListener, handler);
  }

  public boolean onTouchEvent(MotionEvent event) {
    return implementation.onTouchEvent(event);
  }

  interface GestureImpl {
    boolean onTouchEvent(MotionEvent event);
  }

  static class DefaultGestureImpl implements GestureHandler.GestureImpl {

    private final GestureDetector detector;

    DefaultGestureImpl(Context context, GestureDetector.OnGestureListener gestureListener, Handler handler) {
      detector = new GestureDetector(context, gestureListener, handler);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      return detector.onTouchEvent(event);
    }
  }
}
