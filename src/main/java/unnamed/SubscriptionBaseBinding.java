package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;
import co.soldario.utils.WrapContentHeightViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;


/**
 * Binding of the views and variables that FragmentSubscriptionBinding binds (layout fragment_subscription).
 */
public abstract class SubscriptionBaseBinding extends ViewDataBinding {
    public final AppCompatButton activateSubscriptionButton;
    public final FrameLayout playerFragment;
    public final ShimmerFrameLayout infoBulletsLayout;
    public final AppCompatTextView prefixTitleText;
    public final WrapContentHeightViewPager subscriptionViewPager;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView infoDetailText;
    public final AppCompatTextView validityText;
    /** The "contact us" link; looked up by id as it has no binding slot. */
    public final View contactUsText;

    protected boolean mViewIntercom;
    protected ApiResource mPlayerState;

    protected SubscriptionBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton activateSubscriptionButton,
            FrameLayout playerFragment,
            ShimmerFrameLayout infoBulletsLayout,
            AppCompatTextView prefixTitleText,
            WrapContentHeightViewPager subscriptionViewPager,
            AppCompatTextView descriptionText,
            AppCompatTextView infoDetailText,
            AppCompatTextView validityText) {
        super(bindingComponent, root, localFieldCount);
        this.activateSubscriptionButton = activateSubscriptionButton;
        this.playerFragment = playerFragment;
        this.infoBulletsLayout = infoBulletsLayout;
        this.prefixTitleText = prefixTitleText;
        this.subscriptionViewPager = subscriptionViewPager;
        this.descriptionText = descriptionText;
        this.infoDetailText = infoDetailText;
        this.validityText = validityText;
        this.contactUsText = root.findViewById(R.id.subscription_contact_us_tv);
    }

    public abstract void setViewIntercom(boolean viewIntercom);

    public abstract void setPlayerState(ApiResource playerState);

    public static SubscriptionBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, root, attachToRoot);
    }

    public static SubscriptionBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, null, false);
    }

    public static SubscriptionBaseBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
