package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of a ride-type row (item_payment): the type's icon, title and description; a tap hands
 * the type to the listener.
 */
public class ItemPaymentBinding extends ViewDataBinding {

    public final AppCompatImageView rideTypeIcon;
    public final TextView rideTypeTitle;
    public final TextView rideTypeDescription;
    private RideTypeSelectionListener listener;
    private RideType rideType;
    private boolean dirty;

    public ItemPaymentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        rideTypeIcon = root.findViewById(R.id.rideTypeIcon);
        rideTypeTitle = root.findViewById(R.id.rideTypeTitle);
        rideTypeDescription = root.findViewById(R.id.rideTypeDescription);
        root.setOnClickListener(v -> {
            if (listener != null && rideType != null) {
                listener.handle(rideType);
            }
        });
    }

    public static ItemPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new ItemPaymentBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.item_payment, root, attachToRoot));
    }

    public void setListener(RideTypeSelectionListener listener) {
        this.listener = listener;
    }

    public void setRideType(RideType rideType) {
        this.rideType = rideType;
        dirty = true;
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (rideType == null) {
            return;
        }
        rideTypeTitle.setText(rideType.getTitle());
        rideTypeDescription.setText(rideType.getDescription());
        if (rideType.getType() != null) {
            RideType.setCategoryIcon(rideTypeIcon, rideType.getType());
        }
    }
}
