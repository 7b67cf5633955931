/*
 * A ListView that ignores the height limit its parent offers and measures against the largest size
 * a measure spec can hold, so it grows to fit every row instead of staying within a bounded
 * height.
 */
package co.soldario.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SoldaRioDynamicListView extends ListView {

    public SoldaRioDynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the list take the full height of its items instead of scrolling itself
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SoldaRioDynamicListView(Context context) {
        super(context);
    }

    public SoldaRioDynamicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
