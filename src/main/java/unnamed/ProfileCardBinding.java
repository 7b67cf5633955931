/*
 * Data-binding base for a profile card layout. It exposes the rounded card, the avatar, the text
 * views and the root constraint layout as final fields, each set once at construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.soldario.utils.CircleImageView;
import co.soldario.utils.roundlayout.RoundedView;

public abstract class ProfileCardBinding extends ViewDataBinding {

    public final RoundedView roundedCard;

    public final AppCompatTextView titleText;

    public final CircleImageView avatarImage;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final AppCompatTextView footerText;

    public final AppCompatTextView subtitleText;

    /**
     * The parameters come in a different order from the field declarations, with subtitleText
     * before rootLayout and footerText last, so subclasses must pass the views in this order.
     */
    protected ProfileCardBinding(Object bindingComponent, View root, int localFieldCount, RoundedView roundedCard, AppCompatTextView titleText, CircleImageView avatarImage, AppCompatTextView subtitleText, androidx.constraintlayout.widget.ConstraintLayout rootLayout, AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.roundedCard = roundedCard;        this.titleText = titleText;        this.avatarImage = avatarImage;        this.subtitleText = subtitleText;        this.rootLayout = rootLayout;        this.footerText = footerText;    }

}
