/*
 * Gives access to start and end anchor view states and sets the anchor.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public interface AnchorStateProvider {

    AnchorViewState getStartAnchor();

    AnchorViewState getEndAnchor();

    void setAnchor(AnchorViewState anchor);
}
