package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the post-a-vehicle screen (smart_activity_post_vehicle); the screen hands it its click listener.
 */
public abstract class ActivityPostVehicleBinding extends ViewDataBinding {

    protected ActivityPostVehicleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected View.OnClickListener clickListener;

    /** Sets the listener the layout's clickable views report to. */
    public void inject(View.OnClickListener listener) {
        this.clickListener = listener;
    }

}
