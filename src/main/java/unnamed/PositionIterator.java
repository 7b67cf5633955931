package unnamed;

import java.util.Iterator;

/**
 * simple position iterator which can point to index positions in a given range
 */
public
abstract class PositionIterator implements Iterator<Integer> {

  /**
   * number of items
   */
  int itemCount;

  /**
   * current index
   */
  int currentPosition;

  /**
   * @param itemCount the size of element count
   */
  PositionIterator(int itemCount){
    // A zero count is allowed and leaves no valid position at all.
    if (itemCount < 0){
      throw new IllegalArgumentException("item count couldn't be negative");
    }

    this.itemCount = itemCount;
  }

  /**
   * method change position of current index positioner
   * @param position the position that index is going to refer
   */
  public void setPosition(int position) {
    // Valid positions run from 0 to itemCount minus 1, so with itemCount 3 only 0, 1 and 2 pass.
    if (position >= itemCount) {
      throw new IllegalArgumentException("you can't move above of maxItemCount");
    }
    if (position < 0) {
      throw new IllegalArgumentException("can't move to negative position");
    }

    currentPosition = position;
  }

  @Override
  public void remove() {
    // Positions are index-based, so removal is always rejected.
    throw  new UnsupportedOperationException("removing not supported in position iterator");
  }
}
