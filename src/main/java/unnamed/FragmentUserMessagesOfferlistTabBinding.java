package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Binding of the fragment_user_messages_offerlist_tab layout: the inbox's toolbar, title, tabs
 * and pages, as UserMessagesOfferBinding maps them.
 */
public class FragmentUserMessagesOfferlistTabBinding extends UserMessagesOfferBinding {

    public FragmentUserMessagesOfferlistTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static FragmentUserMessagesOfferlistTabBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
