/*
 * Abstract data-binding class that exposes views of an event list layout as public final fields.
 * The constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then assigns each view once.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EventListBinding extends ViewDataBinding {

    public final android.widget.ImageButton clearButton;
    public final android.widget.LinearLayout container;
    public final EditText searchInput;
    public final android.widget.LinearLayout footer;
    /**
     * A nested binding for the empty-state layout, not a plain view.
     */
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;


    /**
     * Concrete subclasses supply every view here; none of the fields can change afterwards.
     */
    protected EventListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton clearButton, android.widget.LinearLayout container, EditText searchInput, android.widget.LinearLayout footer, EmptyStateBinding emptyState, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.container = container;
        this.searchInput = searchInput;
        this.footer = footer;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }
}
