package unnamed;

import co.soldario.events.model.Event;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the list_item_event layout: the views its users read and the variables they set.
 */
public class ListItemEventBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.eventTitle, 1);
        sViewsWithIds.put(R.id.eventWhen, 2);
    }

    public final TextView eventTitle;
    public final TextView eventWhen;
    protected EventItemCallback callback;
    protected Event event;
    private long dirtyFlags = -1L;

    public ListItemEventBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListItemEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.eventTitle = (TextView) bindings[1];
        this.eventWhen = (TextView) bindings[2];
        setRootTag(root);
        root.setOnClickListener(view -> {
            if (callback != null) {
                callback.onEventClick(view, event);
            }
        });
        invalidateAll();
    }

    public void setCallback(EventItemCallback callback) {
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** Shows the event's title, and its date, time and place; a tap on the row hands it to the callback. */
    public void setEvent(Event event) {
        this.event = event;
        eventTitle.setText(event.getTitle());
        eventWhen.setText(event.getEventDate() + " " + event.getEventTime() + ", " + event.getEventLocation());
    }

    public EventItemCallback getCallback() {
        return callback;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions; a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ListItemEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_event, root, attachToRoot);
    }

    public static ListItemEventBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_event, null, false);
    }

    public static ListItemEventBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
