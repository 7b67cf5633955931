/*
 * Callback contract with one method that receives a TransportModeChooserMasterFragment.
 */
package unnamed;

public interface ActionHandler
{
  void handle(TransportModeChooserMasterFragment event);
}
