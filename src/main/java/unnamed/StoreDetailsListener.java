/*
 * Single-method callback interface that takes a StoreDetailsActivity.
 */
package unnamed;

import co.soldario.smart.storedetails.view.ui.StoreDetailsActivity;

public interface StoreDetailsListener {
    void showStoreDetails(StoreDetailsActivity activity);
}
