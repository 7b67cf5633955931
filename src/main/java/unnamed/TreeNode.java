package unnamed;

import java.util.ArrayList;

public class TreeNode extends TreeBase {

  public ArrayList<TreeBase> children = new ArrayList<>();

  /**
   * The child is added before it is detached from its old parent. If that parent is this node,
   * the first occurrence is removed from its children list, and then the parent is set
   * again.
   */
  public void addChild(TreeBase child) {
    children.add(child);
    if (child.getParent() != null) {
      ((TreeNode) child.getParent()).getChildren().remove(child);
    }
    child.setParent(this);
  }

  @Override
  public void reset() {
    // Children are dropped before the base reset, and the children are not reset themselves.
    children.clear();
    super.reset();
  }

  public ArrayList<TreeBase> getChildren() {
    return children;
  }

  public void updateAll() {
    if (children == null) {
      return;
    }

    int size = children.size();
    // Only TreeNode children are recursed into; leaves are skipped.
    for (int i = 0; i < size; i++) {
      TreeBase c = children.get(i);
      if (c instanceof TreeNode) {
        ((TreeNode) c).updateAll();
      }
    }
  }

  public void removeChild(TreeBase child) {
    children.remove(child);
    child.reset();
  }

  public void clearChildren(){
    children.clear();
  }

  @Override
  public void accept(Visitor visitor) {
    // Pre-order: this node visits before its children, and children in insertion order.
    super.accept(visitor);

    int size = children.size();
    for (int i = 0; i < size; i++) {
      TreeBase child = children.get(i);
      child.accept(visitor);
    }
  }
}
