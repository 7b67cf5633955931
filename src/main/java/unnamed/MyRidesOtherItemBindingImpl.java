package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;
import co.soldario.utils.views.SoldaRioDynamicListView;

/**
 * Binding of the myrides_other_item_row layout: finds the views MyRidesOtherItemBinding declares and keeps its variables.
 */
public class MyRidesOtherItemBindingImpl extends MyRidesOtherItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.editButton, 2);
        sViewsWithIds.put(R.id.deleteButton, 3);
        sViewsWithIds.put(R.id.shareButton, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.statusIcon, 6);
        sViewsWithIds.put(R.id.routeIcon, 7);
        sViewsWithIds.put(R.id.rideList, 8);
        sViewsWithIds.put(R.id.headerLayout, 9);
        sViewsWithIds.put(R.id.detailsLayout, 10);
        sViewsWithIds.put(R.id.actionLayout, 11);
        sViewsWithIds.put(R.id.priceText, 12);
        sViewsWithIds.put(R.id.seatsLayout, 13);
        sViewsWithIds.put(R.id.topRelativeLayout, 14);
        sViewsWithIds.put(R.id.bottomRelativeLayout, 15);
        sViewsWithIds.put(R.id.footer_layout, 16);
        sViewsWithIds.put(R.id.durationText, 17);
        sViewsWithIds.put(R.id.timeLayout, 18);
        sViewsWithIds.put(R.id.fromText, 19);
        sViewsWithIds.put(R.id.toText, 20);
        sViewsWithIds.put(R.id.driverText, 21);
        sViewsWithIds.put(R.id.carText, 22);
        sViewsWithIds.put(R.id.plateText, 23);
        sViewsWithIds.put(R.id.statusText, 24);
        sViewsWithIds.put(R.id.note_text, 25);
        sViewsWithIds.put(R.id.extraText, 26);
        sViewsWithIds.put(R.id.extraTextTwo, 27);
        sViewsWithIds.put(R.id.extraTextThree, 28);
        sViewsWithIds.put(R.id.extraTextFour, 29);
        sViewsWithIds.put(R.id.extraLayout, 30);
        sViewsWithIds.put(R.id.divider, 31);
    }

    private long dirtyFlags = -1L;

    public MyRidesOtherItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    private MyRidesOtherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3], (Button) bindings[4], (androidx.cardview.widget.CardView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (SoldaRioDynamicListView) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[13], (RelativeLayout) bindings[14], (RelativeLayout) bindings[15], (LinearLayout) bindings[16], (TextView) bindings[17], (LinearLayout) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (LinearLayout) bindings[30], (View) bindings[31]);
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
