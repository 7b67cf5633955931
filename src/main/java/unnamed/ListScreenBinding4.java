/*
 * Abstract binding base for a list screen with a toolbar, scrolling content, a list, an action
 * button and several texts. The constructor runs ViewDataBinding setup and then stores the nine
 * views it is given, so subclasses find the views and pass them in parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding4 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final AppCompatButton actionButton;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;
    public final View divider;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;

    /**
     * Title, subtitle and footer all share the AppCompatTextView type, so only argument order ties
     * each to its field, and a swap would put text in the wrong view.
     */
    protected ListScreenBinding4(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView,
            AppCompatButton actionButton,
            LinearLayout contentLayout,
            NestedScrollView scrollView,
            Toolbar toolbar,
            AppCompatTextView titleText,
            View divider,
            AppCompatTextView subtitleText,
            AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
