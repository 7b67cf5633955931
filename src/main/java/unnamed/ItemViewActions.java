/*
 * Contract for item views: whether a view may handle a click or a drag, the adapter item, and
 * dismissal.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Common interface for item views.
 */
public interface ItemViewActions {

    boolean canHandleClick(@Nullable View view);

    boolean canDrag(View view);

    @NonNull
    PositionIterator getAdapterItem();

    void dismiss();
}
