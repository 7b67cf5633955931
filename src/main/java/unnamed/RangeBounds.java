/*
 * Extends Range with integer accessors for a minimum and a maximum value.
 */
package unnamed;

public interface RangeBounds extends Range {
  int getMinValue();

  int getMaxValue();
}
