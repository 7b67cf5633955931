/*
 * Stand-in for androidx.databinding.DataBinderMapper (the data-binding runtime is not served here).
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id and its inflated views to the binding class generated for that layout. */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout with one root view, or null if the layout is not mapped. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId);

    /** Returns the binding for a merge layout with several root views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId);

    /** Mappers of the modules this one depends on; they are asked when this one has no match. */
    public List<DataBinderMapper> getDependencies() {
        return Collections.emptyList();
    }
}
