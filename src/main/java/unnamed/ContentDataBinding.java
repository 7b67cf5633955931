/*
 * Abstract data-binding base for a row layout. It keeps final references to a root
 * ConstraintLayout, four image views, two LinearLayouts and six text views, and it declares
 * setters for four model objects. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding before storing the views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.soldario.utils.CircleImageView;

public abstract class ContentDataBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final CircleImageView profileImage;

    public final AppCompatImageView avatarView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView priceView;

    public final AppCompatTextView dateView;

    public final AppCompatTextView statusView;

    public final AppCompatTextView countView;

    public final AppCompatImageView iconView;

    public final AppCompatImageView badgeView;

    public final LinearLayout detailsLayout;

    public final LinearLayout footerLayout;

    /**
     * These model references start as null; the abstract setters below take values of the same
     * four types.
     */
    protected ProfileModels.CardItem cardItem;

    protected RowModel rowModel;

    protected ProgressInfo actionModel;

    protected ProfileModels.SectionItem sectionItem;

    /**
     * The parameter order differs from the order of the field declarations. Callers must pass
     * rootLayout, avatarView, iconView, profileImage, badgeView, detailsLayout and footerLayout,
     * then the six text views from title to count.
     */
    protected ContentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout rootLayout, AppCompatImageView avatarView, AppCompatImageView iconView, CircleImageView profileImage, AppCompatImageView badgeView, LinearLayout detailsLayout, LinearLayout footerLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView priceView, AppCompatTextView dateView, AppCompatTextView statusView, AppCompatTextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.profileImage = profileImage;
        this.badgeView = badgeView;
        this.rootLayout = rootLayout;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.countView = countView;
    }


    public abstract void setCardItem(ProfileModels.CardItem cardItem);

    public abstract void setActionModel(ProgressInfo actionModel);

    public abstract void setRowModel(RowModel rowModel);

    public abstract void setSectionItem(ProfileModels.SectionItem sectionItem);


}
