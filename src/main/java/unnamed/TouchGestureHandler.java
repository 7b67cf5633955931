/*
 * Turns raw MotionEvents into three gesture callbacks on a FloatPointListener: pinch scale to
 * onVector, a drag past the touch slop to onPoint, and a fast release to onRect. onTouchEvent
 * feeds each event to a ScaleGestureDetector first and then to handleTouchEvent. handleTouchEvent
 * tracks the active pointer, its last position, a dragging flag, and a VelocityTracker that lives
 * from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class TouchGestureHandler {

  private final ScaleGestureDetector scaleDetector;
  private final float minFlingVelocity;
  private final float touchSlop;

  private FloatPointListener gestureListener;
  private VelocityTracker velocityTracker;
  private boolean isDragging;

  /**
   * -1 means no pointer is active; handleTouchEvent then looks up pointer id 0 instead.
   */
  private int activePointerId = -1;
  /**
   * Recomputed after every event, so getPointerX and getPointerY read the active pointer in the
   * next event.
   */
  private int activePointerIndex = 0;
  private float lastX;
  private float lastY;

  TouchGestureHandler(Context context, FloatPointListener gestureListener) {
    final ViewConfiguration config = ViewConfiguration.get(context);
    // Both thresholds come from the device configuration and are already scaled for screen
    // density.
    this.minFlingVelocity = config.getScaledMinimumFlingVelocity();
    this.touchSlop = config.getScaledTouchSlop();
    this.gestureListener = gestureListener;
    ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
      public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
      }

      public void onScaleEnd(ScaleGestureDetector detector) {
      }

      public boolean onScale(ScaleGestureDetector detector) {
        final float scaleFactor = detector.getScaleFactor();
        // A NaN or infinite factor is not reported, and returning false lets the detector keep
        // accumulating rather than treating the step as handled.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
          return false;
        }
        // Negative factors are skipped but still count as handled.
        if (scaleFactor >= 0) {
          gestureListener.onVector(
              scaleFactor,
              detector.getFocusX(),
              detector.getFocusY());
        }
        return true;
      }
    };
    this.scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
  }

  /**
   * getX throws for an out-of-range index, such as -1 when findPointerIndex did not find the
   * active id; the fallback reads the first pointer instead.
   */
  private float getPointerX(MotionEvent ev) {
    try {
      return ev.getX(activePointerIndex);
    } catch (Exception e) {
      return ev.getX();
    }
  }

  private float getPointerY(MotionEvent ev) {
    try {
      return ev.getY(activePointerIndex);
    } catch (Exception e) {
      return ev.getY();
    }
  }

  private boolean handleTouchEvent(MotionEvent ev) {
    // The mask strips the pointer-index bits, so multi-touch down and up actions land in the plain
    // cases.
    switch (ev.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_MOVE: {
        final float x = getPointerX(ev);
        final float y = getPointerY(ev);
        final float dx = x - lastX;
        final float dy = y - lastY;

        if (!isDragging) {
          // Dragging starts once the straight-line distance from the last point reaches the slop.
          // With a slop of 8, dx 6 and dy 6 give about 8.49, which starts a drag.
          isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
        }

        if (isDragging) {
          // lastX and lastY are not updated before dragging starts, so the first onPoint delivers
          // the whole distance moved since the down event.
          gestureListener.onPoint(dx, dy);
          // Remember this touch position for the next move event
          lastX = x;
          lastY = y;
          if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
          }
        }
        break;
      }
      case MotionEvent.ACTION_DOWN: {
        activePointerId = ev.getPointerId(0);

        // Each gesture gets a new tracker, seeded with the down event, so velocity reflects only
        // this gesture.
        velocityTracker = VelocityTracker.obtain();
        if (velocityTracker != null) {
          velocityTracker.addMovement(ev);
        }

        lastX = getPointerX(ev);
        lastY = getPointerY(ev);
        isDragging = false;
        break;
      }
      // A cancelled gesture drops its tracker without any fling callback.
      case MotionEvent.ACTION_CANCEL: {
        activePointerId = -1;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      }
      case MotionEvent.ACTION_UP: {
        activePointerId = -1;
        // A fling is considered only after a drag; a tap that never crossed the slop just releases
        // the tracker.
        if (isDragging && velocityTracker != null) {
          lastX = getPointerX(ev);
          lastY = getPointerY(ev);

          velocityTracker.addMovement(ev);

          // An argument of 1000 gives pixels per second, the same unit as the scaled minimum fling
          // velocity.
          velocityTracker.computeCurrentVelocity(1000);
          final float vX = velocityTracker.getXVelocity();
          final float vY = velocityTracker.getYVelocity();

          // Either axis alone can trigger a fling. With vX -1200, vY 300 and a minimum of 50, 1200
          // passes, and onRect receives 1200 and -300 because both are negated.
          if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
            gestureListener.onRect(lastX, lastY, -vX, -vY);
          }
        }

        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      }
      case MotionEvent.ACTION_POINTER_UP: {
        // Index of the pointer that went up, taken from the action value.
        final int pointerIndex = MotionEvents.getPointerIndex(ev.getAction());
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
          // This was our active pointer going up. Choose a new
          // active pointer and adjust accordingly.
          final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
          activePointerId = ev.getPointerId(newPointerIndex);
          lastX = ev.getX(newPointerIndex);
          lastY = ev.getY(newPointerIndex);
        }
        break;
      }
    }

    // When the stored id is no longer in the event, findPointerIndex returns -1, which the pointer
    // getters handle by falling back.
    activePointerIndex =
        ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
    return true;
  }

  public boolean isDragging() {
    return isDragging;
  }

  public boolean isScaling() {
    // True while the scale detector is in the middle of a pinch.
    return scaleDetector.isInProgress();
  }

  public boolean onTouchEvent(MotionEvent ev) {
    try {
      // The scale detector sees every event before the drag logic. An IllegalArgumentException
      // from either one is swallowed, and the event is still reported as consumed.
      scaleDetector.onTouchEvent(ev);
      return handleTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      return true;
    }
  }

}
