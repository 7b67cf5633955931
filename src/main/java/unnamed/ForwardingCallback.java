/*
 * Passes each onItemsLaidOut call, with the same layout manager and list, straight to the callback
 * given at construction.
 */
package unnamed;

import java.util.List;

class ForwardingCallback
        implements ItemLayoutCallback {
    private ItemLayoutCallback delegate;

    ForwardingCallback(ItemLayoutCallback itemLayoutCallback) {
        this.delegate = itemLayoutCallback;
    }

    @Override
    public void onItemsLaidOut(RecyclerLayoutManager recyclerLayoutManager, List<ItemRect> list) {
        this.delegate.onItemsLaidOut(recyclerLayoutManager, list);
    }
}
