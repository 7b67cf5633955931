/*
 * Binds organization and designation names into two text views and uses two nullable Booleans to
 * show or hide two buttons. The first button's clicks go to navigator.openEditProfileTracked and
 * the second's to navigator.openWorkEmailUpdate. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the flags, clears
 * them and updates only the views whose bits are set. Bit layout: navigator 0x1, hideSecondButton
 * 0x2, hideFirstButton 0x4, designationName 0x8, organizationName 0x10, and 0x20 for
 * invalidate-all, which every view mask includes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrganizationBinding extends AbstractOrganizationBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @NonNull
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These views have ids but no binding expressions; they go into slots 5 and 6 of the
    // seven-slot bindings array.
    sViewsWithIds.put(co.soldario.R.id.view_organization_text, 5);
    sViewsWithIds.put(co.soldario.R.id.view_designation_text, 6);
  }

  // listeners
  private final View.OnClickListener mListener2;

  private final View.OnClickListener mListener1;

  public OrganizationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills seven slots from the view tree; slots 0 to 4 are the tagged, bound views
      // and slots 5 and 6 come from sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
  }
  private OrganizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        );
    // The tags used to locate the views during mapping are cleared once the views are held in
    // fields.
    this.cardView.setTag(null);
    this.organizationText.setTag(null);
    this.designationText.setTag(null);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    setRootTag(root);
    // listeners
    mListener2 = new OnClickListener(this, 2);
    // Listener ids select the onClick case: id 2 is attached to firstButton and id 1 to
    // secondButton.
    mListener1 = new OnClickListener(this, 1);
    // Sets the invalidate-all bit, so the first binding pass writes every view and attaches both
    // listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is the invalidate-all bit; each view mask in executeBindings includes it, so every
      // view is refreshed.
      mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public void setDesignationName(@Nullable String DesignationName) {
    this.mDesignationName = DesignationName;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  @Override
  public void setOrganizationName(@Nullable String OrganizationName) {
    this.mOrganizationName = OrganizationName;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setHideFirstButton(@Nullable Boolean HideFirstButton) {
    this.mHideFirstButton = HideFirstButton;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setHideSecondButton(@Nullable Boolean HideSecondButton) {
    this.mHideSecondButton = HideSecondButton;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  /**
   * No branch in executeBindings tests bit 0x1; onClick reads mNavigator at click time, so a new
   * navigator takes effect on the next click.
   */
  @Override
  public void setNavigator(@Nullable ProfileNavigator Navigator) {
    this.mNavigator = Navigator;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public final void onClick(int _internalModelId, View view) {
    // With a null navigator both cases do nothing; both pass the same editEvent string resource.
    switch(_internalModelId) {
      case 1: {
        // navigator
        ProfileNavigator navigator = mNavigator;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;

        navigatorJavaLangObjectNull = (navigator) != (null);
        if (navigatorJavaLangObjectNull) {

          navigator.openWorkEmailUpdate(((secondButton.getResources().getString(co.soldario.R.string.editEvent))));
        }
        break;
      }
      case 2: {
        // navigator
        ProfileNavigator navigator = mNavigator;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;

        navigatorJavaLangObjectNull = (navigator) != (null);
        if (navigatorJavaLangObjectNull) {

          navigator.openEditProfileTracked(((firstButton.getResources().getString(co.soldario.R.string.editEvent))));
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setter called during this pass marks a fresh
    // dirty bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean hideSecondButton = mHideSecondButton;
    Boolean hideFirstButton = mHideFirstButton;
    String designationName = mDesignationName;
    String organizationName = mOrganizationName;

    Boolean hideSecondButton1 = hideSecondButton;
    boolean hideSecondButton1BooleanFalseUnboxHideSecondButton10 = false;
    int hideSecondButtonViewGONEViewVISIBLE11 = 0;
    int hideFirstButtonViewGONEViewVISIBLE20 = 0;
    Boolean hideFirstButton1 = hideFirstButton;
    boolean hideFirstButton1BooleanFalseUnboxHideFirstButton0 = false;
    // 0x22 means hideSecondButton changed or everything was invalidated. safeUnbox turns null into
    // false, so null or FALSE gives VISIBLE and TRUE gives GONE.
    if ((dirtyFlags & 0x22L) != 0) {

        // read hideSecondButton.booleanValue()
        hideSecondButton1BooleanFalseUnboxHideSecondButton10 = ViewDataBinding.safeUnbox(hideSecondButton1);
        if((dirtyFlags & 0x22L) != 0) {
            if(hideSecondButton1BooleanFalseUnboxHideSecondButton10) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // read hideSecondButton.booleanValue() ? View.GONE : View.VISIBLE
        hideSecondButtonViewGONEViewVISIBLE11 = hideSecondButton1BooleanFalseUnboxHideSecondButton10 ? View.GONE : View.VISIBLE;

    }
    if ((dirtyFlags & 0x24L) != 0) {

        // read hideFirstButton.booleanValue()
        hideFirstButton1BooleanFalseUnboxHideFirstButton0 = ViewDataBinding.safeUnbox(hideFirstButton1);
        if((dirtyFlags & 0x24L) != 0) {
            if(hideFirstButton1BooleanFalseUnboxHideFirstButton0) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        // read hideFirstButton.booleanValue() ? View.GONE : View.VISIBLE
        hideFirstButtonViewGONEViewVISIBLE20 = hideFirstButton1BooleanFalseUnboxHideFirstButton0 ? View.GONE : View.VISIBLE;

    }
    // 0x30 means organizationName changed (0x10) or everything was invalidated (0x20).
    if ((dirtyFlags & 0x30L) != 0) {

        TextViewBindingAdapter.setText(this.organizationText, organizationName);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        TextViewBindingAdapter.setText(this.designationText, designationName);
    }
    // Listeners are attached only on an invalidate-all pass; they never change, so ordinary setter
    // passes skip this.
    if ((dirtyFlags & 0x20L) != 0) {

        this.firstButton.setOnClickListener(mListener2);
        this.secondButton.setOnClickListener(mListener1);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        this.firstButton.setVisibility(hideFirstButtonViewGONEViewVISIBLE20);
    }
    if ((dirtyFlags & 0x22L) != 0) {

        this.secondButton.setVisibility(hideSecondButtonViewGONEViewVISIBLE11);
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
