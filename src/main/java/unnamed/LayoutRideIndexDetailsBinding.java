package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the layout_ride_index_details layout: the ride's route badge, its label and icon on
 * a shape filled and stroked in the ride status colours.
 */
public class LayoutRideIndexDetailsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final AppCompatTextView routeLabelText;

    private int fillColor;
    private int strokeColor;
    private String routeLabel;
    private int iconRes;
    private long dirtyFlags = -1L;

    public LayoutRideIndexDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutRideIndexDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        routeLabelText = (AppCompatTextView) bindings[1];
        routeLabelText.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidateAll();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidateAll();
    }

    public void setRouteLabel(String routeLabel) {
        this.routeLabel = routeLabel;
        invalidateAll();
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(fillColor);
        badge.setStroke(2, strokeColor);
        routeLabelText.setBackground(badge);
        routeLabelText.setText(routeLabel);
        routeLabelText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public static LayoutRideIndexDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_ride_index_details, root, attachToRoot);
    }

    public static LayoutRideIndexDetailsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_ride_index_details, null, false);
    }

    public static LayoutRideIndexDetailsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
