/*
 * Extends NestedScrollingParent2 with a nested-scroll callback that also takes a consumed array,
 * which is three ints when given or null.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.core.view.NestedScrollingParent2;

public interface NestedScrollListener
    extends NestedScrollingParent2 {
    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed, int type,
                        @Nullable @Size(3) int[] consumed);
}
