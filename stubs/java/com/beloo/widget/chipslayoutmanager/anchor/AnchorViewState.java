// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served by Maven Central):
// the view that layout starts from. Only the type is named in the build (AnchorStateProvider); the
// app's copies of the library's layouters that read it stay out of the build.
package com.beloo.widget.chipslayoutmanager.anchor;

/** The view a chips layout is anchored at. */
public class AnchorViewState {
}
