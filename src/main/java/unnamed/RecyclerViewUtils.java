/*
 * Posts to the next animation frame a layout request for the given layout manager, with simple
 * animations enabled for that layout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {
    public static void relayout(final RecyclerView.LayoutManager recyclerView) {
        recyclerView.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                recyclerView.requestLayout();
                recyclerView.requestSimpleAnimationsInNextLayout();
            }
        });
    }
}
