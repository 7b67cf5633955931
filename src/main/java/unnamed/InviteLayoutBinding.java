package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that InviteFragmentBinding binds.
 */
public abstract class InviteLayoutBinding extends ViewDataBinding {
    public final LinearLayout actionButtons;
    public final AppCompatImageView btnInstaStory;
    public final View bubbleProgressBar;
    public final AppCompatButton inviteColleagues;
    public final AppCompatButton inviteNeighbours;
    public final AppCompatTextView soldarioTitle;
    public final AppCompatTextView tipsDescription;
    public final AppCompatTextView travelBubbleDescription;
    public final AppCompatImageView travelBubbleImgView;

    protected InviteLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout actionButtons,
            AppCompatImageView btnInstaStory,
            View bubbleProgressBar,
            AppCompatButton inviteColleagues,
            AppCompatButton inviteNeighbours,
            AppCompatTextView soldarioTitle,
            AppCompatTextView tipsDescription,
            AppCompatTextView travelBubbleDescription,
            AppCompatImageView travelBubbleImgView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButtons = actionButtons;
        this.btnInstaStory = btnInstaStory;
        this.bubbleProgressBar = bubbleProgressBar;
        this.inviteColleagues = inviteColleagues;
        this.inviteNeighbours = inviteNeighbours;
        this.soldarioTitle = soldarioTitle;
        this.tipsDescription = tipsDescription;
        this.travelBubbleDescription = travelBubbleDescription;
        this.travelBubbleImgView = travelBubbleImgView;
    }
}
