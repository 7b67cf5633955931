/*
 * View holder binding for a ride list item that exposes 32 views to the base class and binds no
 * values. mapBindings fills the slots: the root LinearLayout and the card come from layout tags at
 * 0 and 1, and the views at 2 to 31 are found by their ids. The dirty bit 0x1 is set by
 * invalidateAll, and executeBindings only clears it, so hasPendingBindings is true only between
 * those two calls. Nothing is observed, and the views are filled by whoever holds this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;
import co.soldario.utils.views.SoldaRioDynamicListView;

public class RideDetailsBinding extends MyRidesOtherItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every id here maps to a fixed slot. A view added to the layout needs a new entry, a
        // larger slot count in mapBindings, and a matching cast in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relMain, 2);
        sViewsWithIds.put(R.id.time_layout, 3);
        sViewsWithIds.put(R.id.txtuserType, 4);
        sViewsWithIds.put(R.id.txtTime, 5);
        sViewsWithIds.put(R.id.relFrom, 6);
        sViewsWithIds.put(R.id.img_start_dot, 7);
        sViewsWithIds.put(R.id.txtFromTitle, 8);
        sViewsWithIds.put(R.id.txtFrom, 9);
        sViewsWithIds.put(R.id.relTo, 10);
        sViewsWithIds.put(R.id.img_end_dot, 11);
        sViewsWithIds.put(R.id.txtToTitle, 12);
        sViewsWithIds.put(R.id.txtTo, 13);
        sViewsWithIds.put(R.id.viaRelLayout, 14);
        sViewsWithIds.put(R.id.txtViaTitle, 15);
        sViewsWithIds.put(R.id.txtVia, 16);
        sViewsWithIds.put(R.id.viewDevider, 17);
        sViewsWithIds.put(R.id.realUserName, 18);
        sViewsWithIds.put(R.id.txtTime1, 19);
        sViewsWithIds.put(R.id.lnrInfo, 20);
        sViewsWithIds.put(R.id.txtMoney, 21);
        sViewsWithIds.put(R.id.txtMoney1, 22);
        sViewsWithIds.put(R.id.lnrBookedSeats, 23);
        sViewsWithIds.put(R.id.listCoRider, 24);
        sViewsWithIds.put(R.id.lnrSeats, 25);
        sViewsWithIds.put(R.id.relMore, 26);
        sViewsWithIds.put(R.id.textViewMore, 27);
        sViewsWithIds.put(R.id.btnFindMatch, 28);
        sViewsWithIds.put(R.id.btnTracking, 29);
        sViewsWithIds.put(R.id.btnStartRide, 30);
        sViewsWithIds.put(R.id.btnPayRide, 31);
    }

    private long mDirtyFlags;
    private final LinearLayout mRoot;

    public RideDetailsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // 32 is the slot count: the 30 id entries plus the root and the tagged card.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 32, sIncludes, sViewsWithIds));
    }

    private RideDetailsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The arguments follow the base class's parameter order, not the slot order. For example,
        // the first argument is slot 28 (btnFindMatch) and the last is slot 17 (viewDevider), so
        // each cast must match the view type at its slot.
        super(dataBindingComponent, view, 0, (Button) array[28], (Button) array[31], (Button) array[30], (Button) array[29], (CardView) array[1], (ImageView) array[11], (ImageView) array[7], (SoldaRioDynamicListView) array[24], (LinearLayout) array[23], (LinearLayout) array[20], (LinearLayout) array[25], (TextView) array[18], (LinearLayout) array[6], (RelativeLayout) array[2], (RelativeLayout) array[26], (LinearLayout) array[10], (TextView) array[27], (LinearLayout) array[3], (TextView) array[9], (TextView) array[8], (TextView) array[21], (TextView) array[22], (TextView) array[5], (TextView) array[19], (TextView) array[13], (TextView) array[12], (TextView) array[16], (TextView) array[15], (TextView) array[4], (LinearLayout) array[14], (View) array[17]);

        // The -1 is replaced with 0x1 by the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1L;

        // Only the card and the root carried binding tags, so only their tags are cleared. The
        // id-found views keep whatever tags they have.
        this.cardView.setTag(null);

        this.mRoot = (LinearLayout) array[0];
        this.mRoot.setTag(null);

        setRootTag(view);

        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
}
