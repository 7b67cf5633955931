/*
 * Abstract data-binding base for a fragment layout that holds final references to its views, among
 * them a button, a search input, a toolbar, a scroll view, two recycler views and several text
 * views. Subclasses pass the already located views to the protected constructor. That constructor
 * hands the binding component, root view and local field count to ViewDataBinding and then stores
 * each view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLayoutBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final AppCompatEditText searchInput;

    public final Toolbar toolbar;

    public final NestedScrollView scrollView;

    public final AppCompatTextView titleText;

    public final RecyclerView listView;

    public final RecyclerView secondaryListView;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView footerText;

    public final AppCompatTextView infoText;

    public final AppCompatTextView hintText;

    protected FragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton actionButton, AppCompatEditText searchInput, Toolbar toolbar,
        NestedScrollView scrollView, AppCompatTextView titleText, RecyclerView listView,
        RecyclerView secondaryListView, AppCompatTextView subtitleText,
        AppCompatTextView footerText, AppCompatTextView infoText, AppCompatTextView hintText) {
        // The base class must be set up first. Each view field is then assigned exactly once and
        // never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.hintText = hintText;
    }

}
