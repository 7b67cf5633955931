package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;
import java.util.Objects;


/**
 * Binding of the views and variables that DetailItemBinding binds (layout content_user_attributes).
 */
public abstract class DetailItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    public final LinearLayout view1;
    public final LinearLayout view2;
    public final LinearLayout view3;

    protected DetailItem mDetail;

    protected DetailItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            AppCompatImageView iconView,
            LinearLayout view1,
            LinearLayout view2,
            LinearLayout view3) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    public abstract void setDetail(DetailItem detail);

    protected UserProfile mUserProfile;

    /**
     * The user whose attributes the card belongs to (the profile details screen sets it): shows the
     * name, the company and the membership.
     */
    public void setUserProfile(UserProfile userProfile) {
        this.mUserProfile = userProfile;
        setDetail(userProfile == null ? null : new DetailItem(getRoot().getResources().getString(R.string.nameConcatFormat,
                Objects.toString(userProfile.getFirstNameAlias(), ""), Objects.toString(userProfile.getLastNameAlias(), "")).trim(),
                userProfile.getCompanyName(), userProfile.getMembership()));
    }

    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    public DetailItem getDetail() {
        return mDetail;
    }

    public static DetailItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.content_user_attributes, root, attachToRoot);
    }

    public static DetailItemBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.content_user_attributes, null, false);
    }

    public static DetailItemBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
