/*
 * Shows a RideViewModel2 in a schedule layout: rideType sets the header's visibility, and
 * displayText, text and seats fill three text views. The model is observed in registration slot 0.
 * Each property change reaches onFieldChange, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads only the properties whose own bit is set, or that are covered by the
 * whole-model bit 0x1 or the invalidate bit 0x20.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class RideScheduleBinding extends ViewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 0 to 4 are absent here; those are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateSeatLayout, 5);
        sViewsWithIds.put(R.id.ivCalender, 6);
        sViewsWithIds.put(R.id.time_selection_layout, 7);
        sViewsWithIds.put(R.id.ivClock, 8);
        sViewsWithIds.put(R.id.ivMinusSeat, 9);
        sViewsWithIds.put(R.id.ivPlusSeat, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RideScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RideScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single slot that setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.headerLayout.setTag(null);
        // The root is kept here because the superclass constructor takes no parameter for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No property sets 0x20, and every mask in executeBindings includes it, so this
                // one assignment refreshes all four views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RideViewModel2 ViewModel) {
        // Moves observation to the new model, so changes in a previous model stop reaching this
        // binding; a null model leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RideViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RideViewModel2 viewModel, int fieldId) {
        // Field id 0 means the whole model changed, so it sets 0x1, which every view's mask
        // includes. Returning true asks the framework for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // rideType
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // displayText
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // text
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // seats
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other property are ignored and never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRideType = null;
        boolean viewModelRideTypeEqualsIgnoreCaseRECURRING = false;
        int viewModelRideTypeRECURRINGViewGONEViewVISIBLE = 0;
        java.lang.String rideViewModelText = null;
        int viewModelSeats = 0;
        java.lang.String seatCountText = null;
        unnamed.RideViewModel2 viewModel = this.viewModel;
        java.lang.String rideViewModelDisplayText = null;


        // Bits are 0x1 model, 0x2 rideType, 0x4 displayText, 0x8 text, 0x10 seats and 0x20
        // invalidate. Each view's mask is 0x21 plus its own property bit, for example 0x29 for the
        // subtitle.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x23L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rideType
                            viewModelRideType = viewModel.getRideType();
                        }


                        // A null model or a null rideType leaves the flag false, so the header
                        // stays VISIBLE. Matching ignores case, so "Recurring" hides the header
                        // just as "RECURRING" does.
                        if (viewModelRideType != null) {
                            // read viewModel.rideType.equalsIgnoreCase("RECURRING")
                            viewModelRideTypeEqualsIgnoreCaseRECURRING = viewModelRideType.equalsIgnoreCase("RECURRING");
                        }
                    if((dirtyFlags & 0x23L) != 0) {
                        if(viewModelRideTypeEqualsIgnoreCaseRECURRING) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // recurring rides hide the header
                        viewModelRideTypeRECURRINGViewGONEViewVISIBLE = ((viewModelRideTypeEqualsIgnoreCaseRECURRING) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x29L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.text
                            rideViewModelText = viewModel.getText();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {



                        // With no model the count stays 0 and seatCount is still formatted, so
                        // valueText shows the zero form instead of being cleared.
                        if (viewModel != null) {
                            // read viewModel.seats
                            viewModelSeats = viewModel.getSeats();
                        }


                        // read @string/seatCount with viewModel.seats
                        seatCountText = this.valueText.getResources().getString(R.string.seatCount, java.lang.Integer.valueOf(viewModelSeats));
                }
                if ((dirtyFlags & 0x25L) != 0) {



                        // A null model leaves the title null, and that null is passed to
                        // TextViewBindingAdapter.
                        if (viewModel != null) {
                            // read viewModel.displayText
                            rideViewModelDisplayText = viewModel.getDisplayText();
                        }
                }
        }
        // Each view is written only when its own mask matches, so a seats change updates valueText
        // alone.
        if ((dirtyFlags & 0x23L) != 0) {

            this.headerLayout.setVisibility(viewModelRideTypeRECURRINGViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, rideViewModelText);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, rideViewModelDisplayText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, seatCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
