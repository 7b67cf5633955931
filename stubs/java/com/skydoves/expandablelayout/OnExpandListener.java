// Stand-in for ExpandableLayout (com.github.skydoves:expandablelayout, not served by Maven Central):
// told when the layout expands or collapses.
package com.skydoves.expandablelayout;

/** Told of every expand and collapse. */
public interface OnExpandListener {
    void onExpand(boolean isExpanded);
}
