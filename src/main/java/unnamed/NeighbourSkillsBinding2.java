/*
 * Abstract data-binding class exposing a screen's action button, image, scroll view, toolbar and
 * three text views as public final fields. A concrete subclass finds these views and passes them,
 * with the root view and local field count, to the protected constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class NeighbourSkillsBinding2 extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public final AppCompatImageView imageView;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText, subtitleText, messageText;

    /**
     * The binding component, root and local field count go to ViewDataBinding; each view is stored
     * as given.
     */
    protected NeighbourSkillsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, AppCompatImageView imageView,
            NestedScrollView scrollView,
            Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }
}
