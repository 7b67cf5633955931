/*
 * Option item exposing a model holder, a display label and an enabled state.
 */
package unnamed;

public interface SelectableOption {
  LiveDataHolder getModel();
  String getLabel();
  boolean isEnabled();
}
