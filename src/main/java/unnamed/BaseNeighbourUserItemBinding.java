package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that NeighbourUserItemBinding binds (layout other_user_location_details).
 */
public abstract class BaseNeighbourUserItemBinding extends ViewDataBinding {
    public final AppCompatImageButton actionButton;
    public final LinearLayout llLikeChat;
    public final AppCompatTextView locationText;
    public final FrameLayout neighbourUserMapContainer;
    public final CardView rootCard;
    public final AppCompatTextView viewLocationText;

    protected RideViewState callback;
    protected UserViewState user;

    protected BaseNeighbourUserItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageButton actionButton,
            LinearLayout llLikeChat,
            AppCompatTextView locationText,
            FrameLayout neighbourUserMapContainer,
            CardView rootCard,
            AppCompatTextView viewLocationText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.llLikeChat = llLikeChat;
        this.locationText = locationText;
        this.neighbourUserMapContainer = neighbourUserMapContainer;
        this.rootCard = rootCard;
        this.viewLocationText = viewLocationText;
    }

    public abstract void setCallback(RideViewState item);

    public RideViewState getCallback() {
        return callback;
    }

    public abstract void setUser(UserViewState user);

    public UserViewState getUser() {
        return user;
    }

    public static BaseNeighbourUserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.other_user_location_details, root, attachToRoot);
    }

    public static BaseNeighbourUserItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.other_user_location_details, null, false);
    }

    public static BaseNeighbourUserItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
