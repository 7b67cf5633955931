/*
 * Binds one ride onto a card view: a RideInfo drives texts, colors, visibility and adapters, a
 * days string fills its own label, and RecurringBookingActions receives clicks. Each setter stores
 * its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose bits are
 * set. Two click listeners route through onClick with source ids 1 and 2, reading the current
 * actions and rideInfo at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import java.util.Date;

public class RideItemBinding2 extends RideItemBindingBase implements OnClickListener.Listener {
  /**
   * No included layouts, so mapBindings receives null for them.
   */
  private static final IncludedLayouts includes = null;

  /**
   * Maps these view ids to binding slots 13 to 20 so mapBindings can place those views by id; the
   * constructor then casts each slot to its view type.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.header, 13);
    viewsWithIds.put(R.id.seatsText, 14);
    viewsWithIds.put(R.id.vehicleTypeLayout, 15);
    viewsWithIds.put(R.id.dummyView, 16);
    viewsWithIds.put(R.id.dataLayout, 17);
    viewsWithIds.put(R.id.startIcon, 18);
    viewsWithIds.put(R.id.startAddressLabel, 19);
    viewsWithIds.put(R.id.days, 20);
  }

  // views
  private final CardView cardView;
  private final AppCompatTextView titleText;

  // listeners
  private final View.OnClickListener editClickListener;
  private final View.OnClickListener deleteClickListener;

  public RideItemBinding2(DataBindingComponent bindingComponent, View root) {
    // 21 is the number of binding slots, one more than the highest index used, 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
  }
  private RideItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[17]
        , (AppCompatTextView) bindings[20]
        , (View) bindings[16]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[10]
        , (View) bindings[5]
        , (View) bindings[6]
        , (ConstraintLayout) bindings[13]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[19]
        , (AppCompatImageView) bindings[18]
        , (AppCompatTextView) bindings[4]
        , (RelativeLayout) bindings[15]
        , (AppCompatTextView) bindings[9]
        );
    // mapBindings has already read these tags to fill the slots, so they are cleared on each bound
    // view.
    this.statusButton.setTag(null);
    this.endAddressView.setTag(null);
    this.endAddressLayout.setTag(null);
    this.endAddressIcon.setTag(null);
    this.deleteButton.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.titleText = (AppCompatTextView) bindings[8];
    this.titleText.setTag(null);
    this.daysText.setTag(null);
    this.dateText.setTag(null);
    this.seatsLeftView.setTag(null);
    this.startAddressView.setTag(null);
    this.statusText.setTag(null);
    this.fareText.setTag(null);
    setRootTag(root);
    // listeners
    editClickListener = new OnClickListener(this, 1);
    deleteClickListener = new OnClickListener(this, 2);
    // Leaves only bit 0x8 set, replacing the all-ones initializer; because the 0x9, 0x8 and 0xc
    // masks all contain 0x8, the first executeBindings refreshes every view.
    invalidateAll();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the base receives a local field count of 0), so nothing
    // here triggers a rebind.
    return false;
  }

  @Override
  public void setActions(RecurringBookingActions Actions) {
    this.actions = Actions;
    synchronized(this) {
      // No block in executeBindings tests bit 0x2: actions is read only when a click arrives, so
      // no view needs refreshing.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setRideInfo(RideInfo RideInfo) {
    this.rideInfo = RideInfo;
    synchronized(this) {
      // Bit 0x1 falls in the 0x9 mask, so every RideInfo-derived view is rebuilt.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  @Override
  public void setDays(String days) {
    this.daysValue = days;
    synchronized(this) {
      // Bit 0x4 falls only in the 0xc mask, so just daysText is refreshed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // actions
    RecurringBookingActions actions = this.actions;
    // rideInfo
    RideInfo rideInfo = this.rideInfo;

    switch(sourceId) {
      case 1: {
        // is actions != null
        boolean actionsJavaLangObjectNull = false;
        // rideInfo != null
        boolean rideInfoJavaLangObjectNull = false;
        // actions != null
        actionsJavaLangObjectNull = (actions) != (null);
        // rideInfo != null
        rideInfoJavaLangObjectNull = (rideInfo) != (null);
        // rideInfoJavaLangObjectNull && actionsJavaLangObjectNull
        boolean rideInfoJavaLangObjectNullActionsJavaLangObjectNull = false;
        rideInfoJavaLangObjectNullActionsJavaLangObjectNull = (actionsJavaLangObjectNull) && (rideInfoJavaLangObjectNull);
        // Source 1 is the statusButton listener. It passes the inverted enabled state, so clicking
        // an enabled ride sends false, and it does nothing unless both actions and rideInfo are
        // set.
        if (rideInfoJavaLangObjectNullActionsJavaLangObjectNull) {



          actions.onStatusChanged(callbackArg_0, rideInfo, !rideInfo.isEnabled());
        }
        break;
      }
      case 2: {
        // is actions != null
        boolean actionsJavaLangObjectNull = false;
        // actions != null
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {



          // Source 2 is bound to deleteButton; only actions is checked, so onEdit can receive a
          // null rideInfo.
          actions.onEdit(callbackArg_0, rideInfo);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a setter running during binding
      // leaves its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field declarations
    java.lang.String rideInfoGetSeatsLeftInt = null;
    int rideInfoSeatsLeft = 0;
    boolean rideInfoIsEnabled = false;
    // Snapshots of the bound values; the blocks below use these locals, not the fields.
    java.lang.String days = this.daysValue;
    RideInfo rideInfo = this.rideInfo;
    java.lang.String androidStringButtonAndroidStringCtnDeleteRideAdJavaLangObject = null;
    int androidColorCancelEditViewButtonTextColorContinueButtonTextColor1 = 0;
    int ContinueButtonTextColor = 0;
    boolean rideInfoIsEnabledViewVISIBLEContinueButtonTextColor = false;
    java.lang.String rideInfoRouteInformationBPlaceDetailsAddress = null;
    RouteInfo rideInfoRouteInformation = null;
    PlaceDetails rideInfoRouteInformationStartPlace = null;
    PlaceDetails rideInfoRouteInformationEndPlace = null;
    java.lang.String rideInfoRouteInformationCPlaceDetailsAddress = null;
    Date rideInfoRideDate = null;

    if ((dirtyFlags & 0x9L) != 0) {



        // With a null rideInfo the defaults stand: seats text "0", enabled false giving "Activate"
        // in app_color, end-address views VISIBLE and both addresses null.
        if (rideInfo != null) {
            // read rideInfo.seatsLeft
            rideInfoSeatsLeft = rideInfo.getSeatsLeft();
            // read rideInfo.isEnabled()
            rideInfoIsEnabled = rideInfo.isEnabled();
            // read rideInfo.routeInformation
            rideInfoRouteInformation = rideInfo.getRouteInformation();
            // read rideInfo.rideDate
            rideInfoRideDate = rideInfo.getRideDate();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (rideInfoIsEnabled) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
        // read String.valueOf(rideInfo.getSeatsLeft())
        rideInfoGetSeatsLeftInt = String.valueOf(rideInfoSeatsLeft);
        // read rideInfo.isEnabled() ? "Deactivate" : "Activate"
        androidStringButtonAndroidStringCtnDeleteRideAdJavaLangObject = ((rideInfoIsEnabled) ? ("Deactivate") : ("Activate"));
        // read rideInfo.routeInformation != null ? rideInfo.routeInformation.startPlace : null
        rideInfoRouteInformationStartPlace = ((rideInfoRouteInformation != null) ? (rideInfoRouteInformation.getStartPlace()) : (null));
        // read rideInfo.routeInformation != null ? rideInfo.routeInformation.endPlace : null
        rideInfoRouteInformationEndPlace = ((rideInfoRouteInformation != null) ? (rideInfoRouteInformation.getEndPlace()) : (null));
        // read rideInfo.enabled ? @color/cancel_edit_view_button_text_color : @color/app_color
        androidColorCancelEditViewButtonTextColorContinueButtonTextColor1 = ((rideInfoIsEnabled) ? (getColorFromResource(statusButton, R.color.cancel_edit_view_button_text_color)) : (getColorFromResource(statusButton, R.color.app_color)));
        // The enabled flag is also handed to bindClickListener along with deleteButton's listener.
        rideInfoIsEnabledViewVISIBLEContinueButtonTextColor = rideInfoIsEnabled;
        // read rideInfo.enabled ? View.GONE : View.VISIBLE
        ContinueButtonTextColor = ((rideInfoIsEnabled) ? (View.GONE) : (View.VISIBLE));
        // An address stays null when routeInformation or that place is missing, and the text view
        // is then set to null.
        if(rideInfoRouteInformationStartPlace != null) {
            // read rideInfo.routeInformation.startPlace.address
            rideInfoRouteInformationBPlaceDetailsAddress = rideInfoRouteInformationStartPlace.getAddress();
        }
        if(rideInfoRouteInformationEndPlace != null) {
            // read rideInfo.routeInformation.endPlace.address
            rideInfoRouteInformationCPlaceDetailsAddress = rideInfoRouteInformationEndPlace.getAddress();
        }
    }


    // Example: an enabled ride gets "Deactivate" in cancel_edit_view_button_text_color, its
    // end-address layout and icon become GONE, and deleteButton is bound with true.
    if ((dirtyFlags & 0x9L) != 0) {
        // set statusButton color
        this.statusButton.setTextColor(androidColorCancelEditViewButtonTextColorContinueButtonTextColor1);
        // set statusButton text
        TextViewBindingAdapter.setText(this.statusButton, androidStringButtonAndroidStringCtnDeleteRideAdJavaLangObject);
        // set endAddressView text
        TextViewBindingAdapter.setText(this.endAddressView, rideInfoRouteInformationCPlaceDetailsAddress);
        // set endAddressLayout visibility
        endAddressLayout.setVisibility(ContinueButtonTextColor);
        // set endAddressIcon visibility
        endAddressIcon.setVisibility(ContinueButtonTextColor);
        // set deleteButton click listener
        ClickBindingAdapters.bindClickListener(this.deleteButton, deleteClickListener, rideInfoIsEnabledViewVISIBLEContinueButtonTextColor);
        // set titleText text
        RideBindingAdapters.bindRideInfo(this.titleText, rideInfo);
        // set dateText date
        RideBindingAdapters.bindDate(this.dateText, rideInfoRideDate);
        // set seatsLeftView text
        TextViewBindingAdapter.setText(this.seatsLeftView, rideInfoGetSeatsLeftInt);
        // set startAddressView text
        TextViewBindingAdapter.setText(this.startAddressView, rideInfoRouteInformationBPlaceDetailsAddress);
        // set statusText status
        RideBindingAdapters.bindStatus(this.statusText, rideInfo);
        // set fareText fare
        RideBindingAdapters.bindRideInfo(this.fareText, rideInfo);
    }
    // The statusButton listener object never changes, so it is attached only on a full invalidate
    // (bit 0x8).
    if ((dirtyFlags & 0x8L) != 0) {
        // set statusButton click listener
        this.statusButton.setOnClickListener(editClickListener);
    }
    // 0xc covers both the days setter (0x4) and a full invalidate (0x8).
    if ((dirtyFlags & 0xcL) != 0) {
        // set daysText text
        TextViewBindingAdapter.setText(this.daysText, days);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit counts as pending, including 0x2 from setActions, which executeBindings
      // clears without testing.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits with 0x8 alone, which suffices because every block's mask
      // includes 0x8.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
