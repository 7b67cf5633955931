/*
 * GroupNode that, after the usual child layout, makes a new GroupNode with no parent, passes it to
 * copyInto with the output and index 0, and adds it as a child, so each layout call adds one
 * child.
 */
package unnamed;

final class NestedGroupNode extends GroupNode {
  NestedGroupNode(ParentNode parent) {
    super(parent);
  }

  @Override
  void layoutChildren(int paddingOffsetX, int paddingOffsetY, Measure measure, Result output) {
    super.layoutChildren(paddingOffsetX, paddingOffsetY, measure, output);

    GroupNode child = new GroupNode(null);
    copyInto(output, child, 0);
    addChild(child);
  }
}
