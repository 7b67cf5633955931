/*
 * Data-binding base exposing a layout's title and subtitle text views and declaring setters for
 * the two bound strings, implemented by a subclass.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    protected String title;

    protected String subtitle;

    protected TitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount, final
    AppCompatTextView titleView, final AppCompatTextView subtitleView) {
        // The views are stored exactly as passed in.
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
