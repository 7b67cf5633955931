// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served by Maven Central):
// the adapter position and rectangle of the view that layout starts from. a() and c() are the
// minified names the app's copies of the library's layouters call for the rect and the position.
package com.beloo.widget.chipslayoutmanager.anchor;

import android.graphics.Rect;

/** The view a chips layout is anchored at: its position and its rect, if it is laid out. */
public class AnchorViewState {
    private final int position;
    private final Rect anchorViewRect;

    public AnchorViewState(int position, Rect anchorViewRect) {
        this.position = position;
        this.anchorViewRect = anchorViewRect;
    }

    public int getPosition() {
        return position;
    }

    /** The anchor view's rect, or null when it is not laid out. */
    public Rect getAnchorViewRect() {
        return anchorViewRect;
    }

    /** Same as {@link #getAnchorViewRect()}. */
    public Rect a() {
        return anchorViewRect;
    }

    /** Same as {@link #getPosition()}. */
    public int c() {
        return position;
    }
}
