/*
 * Stand-in for androidx.viewbinding (the viewbinding artifact is not served here).
 */
package androidx.viewbinding;

import android.view.View;

/** A binding that holds the root view of the layout it was made from. */
public interface ViewBinding {
    /** Returns the outermost view of the bound layout. */
    View getRoot();
}
