/*
 * Drives a 0-to-1 ValueAnimator through a given interpolator and reports start, each progress
 * fraction and finish to a ProgressListener. It registers itself as both the lifecycle and the
 * update listener of the animator it owns. A cancelled flag makes a cancel produce one onFinish
 * rather than two, because the animator calls onAnimationEnd after onAnimationCancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

@TargetApi(value=android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class InterpolatedAnimator
        implements ProgressAnimator,
        Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {
    /**
     * A no-op default means callbacks never reach a null listener. setListener ignores null to
     * keep it that way.
     */
    private ProgressListener listener = new ProgressListener(){

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(float fraction) {
        }

        @Override
        public void onFinish() {
        }
    };
    private ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    private boolean cancelled;

    public InterpolatedAnimator(Interpolator interpolator) {
        this.animator.addListener(this);
        this.animator.addUpdateListener(this);
        this.animator.setInterpolator(interpolator);
    }

    @Override
    public void setListener(ProgressListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void cancel() {
        this.animator.cancel();
    }

    @Override
    public void start(long duration) {
        // A negative duration falls back to 150 ms; zero is accepted as it is.
        if (duration >= 0L) {
            this.animator.setDuration(duration);
        } else {
            this.animator.setDuration(150L);
        }
        this.animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
        this.listener.onFinish();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Swallows the end event that follows a cancel, since onAnimationCancel already reported
        // the finish, and clears the flag for the next run.
        if (this.cancelled) {
            this.cancelled = false;
            return;
        }
        this.listener.onFinish();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.listener.onStart();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Passes the animator's fraction rather than the animated float value.
        this.listener.onProgress(valueAnimator.getAnimatedFraction());
    }
}
