/*
 * Single-method callback that receives a StoreTabsFragment through onItemSelected.
 */
package unnamed;

public interface ItemSelectionListener {
    public void onItemSelected(StoreTabsFragment storeTabsFragment);
}
