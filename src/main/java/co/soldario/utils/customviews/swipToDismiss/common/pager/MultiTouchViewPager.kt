/*
 * A ViewPager that keeps multi-pointer gestures away from page swiping. It records the
 * disallow-intercept flag so dispatchTouchEvent can briefly lift it during multi-touch. It turns
 * IllegalArgumentException from the base touch handling into false. It exposes swipeEnabled, which
 * follows scroll state through a listener added on attach and removed on detach.
 */
package co.soldario.utils.customviews.swipToDismiss.common.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import unnamed.addScrollStateListener

class MultiTouchViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    /**
     * Mirrors the last value passed to requestDisallowInterceptTouchEvent.
     */
    private var disallowIntercept: Boolean = false
    private var scrollListener: ViewPager.OnPageChangeListener? = null
    var swipeEnabled = true
        private set

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // For multi-touch events, interception is allowed again while the event is dispatched
        return if (ev.pointerCount > 1 && disallowIntercept) {
            // The flag is cleared only for this dispatch and then set again, so a child's earlier
            // request stays in force afterwards.
            requestDisallowInterceptTouchEvent(false)
            val handled = super.dispatchTouchEvent(ev)
            requestDisallowInterceptTouchEvent(true)
            handled
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The returned listener is kept so onDetachedFromWindow can remove it. Each attach adds a
        // fresh one.
        scrollListener = addScrollStateListener { state ->
            onPageScrollStateChanged(state)
        }
    }

    private fun onPageScrollStateChanged(state: Int) {
        // Dragging or settling turns swipeEnabled false. Only the idle state turns it back on.
        if (state == SCROLL_STATE_IDLE) {
            swipeEnabled = true
        } else {
            swipeEnabled = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollListener?.let {
            removeOnPageChangeListener(it)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            // Multi-touch events are never intercepted
            if (ev.pointerCount > 1) {
                false
            } else super.onInterceptTouchEvent(ev)
        } catch (exception: IllegalArgumentException) {
            // An IllegalArgumentException from the base class is treated as not intercepting.
            false
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (exception: IllegalArgumentException) {
            // Here the exception is reported as the event not being consumed.
            false
        }

    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Recorded before calling super, so dispatchTouchEvent sees the current value.
        this.disallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
