/*
 * Holds mutable layout state in package-visible fields that other code in the package reads and
 * writes directly; only the start and end positions and offsets have public getters. It starts
 * with an empty node list, null positions and lastAnchor set to RecyclerView.NO_POSITION.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LayoutStateHolder {

    final List<NewFlexboxLayoutManager.ChildNode> nodes = new ArrayList<>();
    int[] positions = null;

    NewFlexboxLayoutManager.ChildNode focusedChild;
    int startPosition = 0;
    int startOffset;
    int endPosition = 0;
    int endOffset;
    int widthSpec;
    int heightSpec;
    boolean needsLayout;
    int lastAnchor = RecyclerView.NO_POSITION;

    public int getEndOffset() {
        return endOffset;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getStartOffset() {
        return startOffset;
    }

    int lastPosition;
    int childCount;
}
