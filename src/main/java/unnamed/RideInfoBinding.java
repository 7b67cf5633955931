/*
 * Binds a RideSummaryDetail to six text views of a ride info layout. setSummaryDetail stores the
 * detail, marks bit 0x1 and requests a rebind. executeBindings later takes and clears the flags
 * under the lock, and when bit 0x1 or 0x2 is set it reads the detail once and writes every text.
 * invalidateAll sets 0x2, so a full refresh happens even without a new detail.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class RideInfoBinding extends BaseRideInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new detail and 0x2 a full invalidate; 0x4 and 0x8 record the seat branch
     * inside executeBindings. Starting at -1 sets every bit, so bindings are pending even before
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only the two dot images and the two address titles are found by id, in slots 7 to 10;
        // slots 1 to 6 are the text views that mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.img_start_dot, 7);
        sViewsWithIds.put(R.id.txt_title_start_Address, 8);
        sViewsWithIds.put(R.id.img_end_dot, 9);
        sViewsWithIds.put(R.id.txt_title_end_Address, 10);
    }

    public RideInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSummaryDetail(@Nullable RideSummaryDetail summaryDetail) {
        this.mSummaryDetail = summaryDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter call during binding sets a fresh
            // flag and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String color = null;
        String title = null;
        int seatCount = 0;
        @androidx.annotation.Nullable
        String rate = null;
        java.lang.String rideDate = null;
        String seatCountString = null;
        @androidx.annotation.Nullable
        String seatLabel = null;
        RideSummaryDetail summaryDetail = this.mSummaryDetail;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null detail leaves every text null and seatCount 0, which still yields "0" and
                // "Seat".
                if (summaryDetail != null) {
                    // read summaryDetail.color
                    color = summaryDetail.getColor();
                    // read summaryDetail.subTitle
                    title = summaryDetail.getSubTitle();
                    // read summaryDetail.seats
                    seatCount = summaryDetail.getSeats();
                    // read summaryDetail.rate
                    rate = summaryDetail.getRate();
                    // read summaryDetail.dateTime
                    rideDate = summaryDetail.getDateTime();
                }

                // read summaryDetail.seats > 1
                boolean seatCountGreaterThanOne = seatCount > 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(seatCountGreaterThanOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read String.valueOf(summaryDetail.seats)
                seatCountString = String.valueOf(seatCount);

                // read summaryDetail.seats > 1 ? "Seats" : "Seat"
                seatLabel = ((seatCountGreaterThanOne) ? ("Seats") : ("Seat"));
        }
        // For example, 3 seats give "3" and "Seats", and 1 seat gives "1" and "Seat"; all six
        // texts are rewritten together, nulls included.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBinder.setText(this.rateText, rate);
            TextBinder.setText(this.colorText, color);
            TextBinder.setText(this.seatCountText, seatCountString);
            TextBinder.setText(this.seatLabelText, seatLabel);
            TextBinder.setText(this.dateTimeText, rideDate);
            TextBinder.setText(this.subTitleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private RideInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8]);
        // Slot 0 is the root ConstraintLayout, kept in its own field; the root and the six bound
        // text views have their tags cleared before setRootTag, and invalidateAll queues the first
        // bind.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateText.setTag(null);
        this.colorText.setTag(null);
        this.seatCountText.setTag(null);
        this.seatLabelText.setTag(null);
        this.dateTimeText.setTag(null);
        this.subTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
