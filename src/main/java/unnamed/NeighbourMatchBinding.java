/*
 * Data binding for a neighbour match card. The constructor maps 21 view slots and creates three
 * click listeners with source ids 1 to 3. executeBindings reads RideDetails2 fields into text,
 * image and visibility values, and attaches the listeners only on a full refresh. Setters mark
 * dirty bits and request a rebind. onClick forwards each click source to the current
 * ItemActionDispatcher together with the current ride details.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;
import co.soldario.utils.CircleImageView;

public class NeighbourMatchBinding extends NeighbourMatchBindingBase implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Holds the slot indices, 15 to 20, for ids that have no binding expression; slots 0 to 14 are
   * found through layout tags.
   */
  private static final SparseIntArray viewsWithIds;
  private final ConstraintLayout rootLayout;

  /**
   * Routes clicks from the action button to onClick with source id 2.
   */
  private final View.OnClickListener secondClickListener;
  /**
   * Routes clicks from the profile image to onClick with source id 3.
   */
  private final View.OnClickListener thirdClickListener;
  /**
   * Routes clicks from the content layout to onClick with source id 1.
   */
  private final View.OnClickListener firstClickListener;
  // bit 1: action dispatcher, bit 2: ride details, bit 4: invalidate all
  private long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.clNeighbourMatch, 15);
    viewsWithIds.put(R.id.tvPageIndex, 16);
    viewsWithIds.put(R.id.tvDescription, 17);
    viewsWithIds.put(R.id.llSkillsInterests, 18);
    viewsWithIds.put(R.id.llLikeChat, 19);
    viewsWithIds.put(R.id.profileBg, 20);
  }

  public NeighbourMatchBinding(
      DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills a 21-slot array. The constructor below casts each slot to the view type
    // that the base class expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
  }

  private NeighbourMatchBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields, matching onFieldChange, which always returns false.
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[13]
        , (LinearLayout) bindings[15]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[3]
        , (CircleImageView) bindings[14]
        , (LinearLayout) bindings[19]
        , (LinearLayout) bindings[18]
        , (FrameLayout) bindings[20]
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[10]
        );
    // Starts with all bits set, but invalidateAll at the end of the constructor replaces this with
    // 4.
    this.dirtyFlags = -1L;
    this.actionButton.setTag(null);
    this.avatarImage.setTag(null);
    this.headlineIcon.setTag(null);
    this.iconImage.setTag(null);
    this.profileImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.locationText.setTag(null);
    this.headlineText.setTag(null);
    this.friendText.setTag(null);
    this.iconLabelText.setTag(null);
    this.primaryDetailText.setTag(null);
    this.secondaryDetailText.setTag(null);
    this.tertiaryDetailText.setTag(null);
    this.extraDetailText.setTag(null);
    setRootTag(root);
    // The integer given to each listener is the source id that onClick switches on.
    this.secondClickListener = new OnClickListener(this, 2);
    this.thirdClickListener = new OnClickListener(this, 3);
    this.firstClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The local copy is taken and the field cleared under the lock, so a setter called during the
    // bind leaves its bit for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RideDetails2 rideDetails = this.rideDetails;

    java.lang.String iconUrl = null;
    java.lang.String headline = null;
    java.lang.String iconLabel = null;
    java.lang.String tertiaryDetail = null;
    java.lang.String primaryDetail = null;
    UserPhoto userPhoto = null;
    java.lang.String secondaryDetail = null;
    boolean friend = false;
    java.lang.String extraDetail = null;
    java.lang.String friendLabel = null;
    int headlineVisibility = 0;
    int iconLabelVisibility = 0;
    int primaryDetailVisibility = 0;
    int secondaryDetailVisibility = 0;
    int tertiaryDetailVisibility = 0;
    int extraDetailVisibility = 0;

    // Mask 6 covers ride details (bit 2) and invalidate-all (bit 4). A dispatcher change alone
    // (bit 1) updates no view, because the dispatcher is only read when a click happens.
    if ((dirtyFlags & 6) != 0) {
        // With null details, every string stays null and friend stays false, so each text is
        // cleared and each optional view below becomes INVISIBLE.
        if (rideDetails != null) {
          iconUrl = rideDetails.getIconUrl();
          headline = rideDetails.getHeadline();
          iconLabel = rideDetails.getIconLabel();
          tertiaryDetail = rideDetails.getTertiaryDetail();
          primaryDetail = rideDetails.getPrimaryDetail();
          userPhoto = rideDetails.getUserPhoto();
          secondaryDetail = rideDetails.getSecondaryDetail();
          friend = rideDetails.isFriend();
          extraDetail = rideDetails.getExtraDetail();
        }
        if ((dirtyFlags & 6) != 0) {
            if (friend) {
                dirtyFlags |= 65536L;
            }
            else {
                dirtyFlags |= 32768L;
            }
        }
        // TextUtils.isEmpty treats null and "" alike. For example, a headline of "" gives
        // INVISIBLE for both the headline icon and the headline text.
        boolean headlineEmpty = TextUtils.isEmpty(headline);
        boolean iconLabelEmpty = TextUtils.isEmpty(iconLabel);
        boolean tertiaryDetailEmpty = TextUtils.isEmpty(tertiaryDetail);
        boolean primaryDetailEmpty = TextUtils.isEmpty(primaryDetail);
        boolean secondaryDetailEmpty = TextUtils.isEmpty(secondaryDetail);
        // The label is the literal "FRIEND" for friends and an empty string otherwise; friendText
        // is never hidden, only emptied.
        friendLabel = friend ? "FRIEND" : "";
        boolean extraDetailEmpty = TextUtils.isEmpty(extraDetail);
        if ((dirtyFlags & 6) != 0) {
            if (headlineEmpty) {
                dirtyFlags |= 256L;
            }
            else {
                dirtyFlags |= 128L;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            if (iconLabelEmpty) {
                dirtyFlags |= 16L;
            }
            else {
                dirtyFlags |= 8L;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            if (tertiaryDetailEmpty) {
                dirtyFlags |= 16384L;
            }
            else {
                dirtyFlags |= 8192L;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            if (primaryDetailEmpty) {
                dirtyFlags |= 1024L;
            }
            else {
                dirtyFlags |= 512L;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            if (secondaryDetailEmpty) {
                dirtyFlags |= 4096L;
            }
            else {
                dirtyFlags |= 2048L;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            if (extraDetailEmpty) {
                dirtyFlags |= 64L;
            }
            else {
                dirtyFlags |= 32L;
            }
        }
        // INVISIBLE keeps each empty view's space in the layout, so neighbouring views do not
        // shift when a field is blank.
        extraDetailVisibility = ((extraDetailEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        headlineVisibility = ((headlineEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        iconLabelVisibility = ((iconLabelEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        tertiaryDetailVisibility = ((tertiaryDetailEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        primaryDetailVisibility = ((primaryDetailEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        secondaryDetailVisibility = ((secondaryDetailEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
    }
    // Listeners are attached only when bit 4 is set, that is on the first bind after construction
    // or after invalidateAll; setRideDetails alone does not reattach them.
    if ((dirtyFlags & 4) != 0) {
        this.actionButton.setOnClickListener(this.secondClickListener);
        this.profileImage.setOnClickListener(this.thirdClickListener);
        this.contentLayout.setOnClickListener(this.firstClickListener);
    }
    if ((dirtyFlags & 6) != 0) {
        // These adapters get the whole details object, which may be null, and decide avatar and
        // location presentation themselves.
        RideBindingAdapters.setAvatarVisibility(this.avatarImage, rideDetails);
        this.headlineIcon.setVisibility(headlineVisibility);
        // The icon's visibility follows the icon label being empty, not the icon URL.
        StringBindingAdapter.setImageUrl(this.iconImage, iconUrl);
        this.iconImage.setVisibility(iconLabelVisibility);
        RideBindingAdapters.setUserImage(this.profileImage, userPhoto);
        RideBindingAdapters.setLocationVisibility(this.locationText, rideDetails);
        RideBindingAdapters.setLocationText(this.locationText, rideDetails);
        this.headlineText.setVisibility(headlineVisibility);
        TextViewBindingAdapter.setText(this.headlineText, headline);
        TextViewBindingAdapter.setText(this.friendText, friendLabel);
        this.iconLabelText.setVisibility(iconLabelVisibility);
        TextViewBindingAdapter.setText(this.iconLabelText, iconLabel);
        TextViewBindingAdapter.setText(this.primaryDetailText, primaryDetail);
        this.primaryDetailText.setVisibility(primaryDetailVisibility);
        TextViewBindingAdapter.setText(this.secondaryDetailText, secondaryDetail);
        this.secondaryDetailText.setVisibility(secondaryDetailVisibility);
        TextViewBindingAdapter.setText(this.tertiaryDetailText, tertiaryDetail);
        this.tertiaryDetailText.setVisibility(tertiaryDetailVisibility);
        TextViewBindingAdapter.setText(this.extraDetailText, extraDetail);
        this.extraDetailText.setVisibility(extraDetailVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, replacing pending bits with the full-refresh bit, which makes the
      // next bind both reread details and attach listeners.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  /**
   * Sets bit 1 only, so the next bind changes no views, but later clicks use the new dispatcher.
   */
  @Override
  public void setActionDispatcher(ItemActionDispatcher actionDispatcher) {
    this.actionDispatcher = actionDispatcher;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }
  /**
   * Sets bit 2, which makes the next bind reread every field of the new details, including when
   * they are null.
   */
  @Override
  public void setRideDetails(RideDetails2 rideDetails) {
    this.rideDetails = rideDetails;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Source ids 1 (content layout) and 3 (profile image) both call onItemDetached, while 2
    // (action button) calls onItemAttached.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        ItemActionDispatcher rideDetailsAdapterCallback = actionDispatcher;

        RideDetails2 rideDetails = this.rideDetails;
        // rideDetailsAdapterCallback != null
        boolean rideDetailsAdapterCallbackJavaLangObjectNull = false;

        // With no dispatcher set, the click is ignored.
        rideDetailsAdapterCallbackJavaLangObjectNull = (rideDetailsAdapterCallback) != (null);
        if (rideDetailsAdapterCallbackJavaLangObjectNull) {
          rideDetailsAdapterCallback.onItemDetached(callbackArg_0, rideDetails);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ItemActionDispatcher rideDetailsAdapterCallback = actionDispatcher;

        RideDetails2 rideDetails = this.rideDetails;
        // rideDetailsAdapterCallback != null
        boolean rideDetailsAdapterCallbackJavaLangObjectNull = false;

        rideDetailsAdapterCallbackJavaLangObjectNull = (rideDetailsAdapterCallback) != (null);
        if (rideDetailsAdapterCallbackJavaLangObjectNull) {
          rideDetailsAdapterCallback.onItemAttached(callbackArg_0, rideDetails);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        ItemActionDispatcher rideDetailsAdapterCallback = actionDispatcher;

        RideDetails2 rideDetails = this.rideDetails;
        // rideDetailsAdapterCallback != null
        boolean rideDetailsAdapterCallbackJavaLangObjectNull = false;

        rideDetailsAdapterCallbackJavaLangObjectNull = (rideDetailsAdapterCallback) != (null);
        if (rideDetailsAdapterCallbackJavaLangObjectNull) {
          rideDetailsAdapterCallback.onItemDetached(callbackArg_0, rideDetails);
        }
        break;
      }
    }
  }
}
