package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The sMart trade-in offers screen; the DI graph hands it its repository.
 */
public class TradeInOfferFragment extends BaseFragment {
    TradeInOfferRepository tradeInOfferRepository;

    /** Takes its members from the graph of the screen it is attached to. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((FragmentGraph) new FragmentComponentManager(this).generatedComponent()).inject(this);
    }
}
