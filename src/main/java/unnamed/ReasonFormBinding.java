/*
 * Binds a form for picking a reason. Four reason text views and a submit button each get an
 * OnClickListener carrying an id from 1 to 5, and each click goes through onClick(int, View) to
 * the single clickListener set on the binding. The listeners are attached only during a full
 * rebind (flag 0x2), which the constructor triggers once. Changing clickListener later needs no
 * re-attachment, because onClick reads the field at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ReasonFormBinding extends BaseReasonBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives the title, the text input box and the edit text fixed slots 6, 7 and 8 in the nine-slot
   * bindings array; slot 0 is the root ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtTitle, 6);
    sViewsWithIds.put(R.id.boxReason, 7);
    sViewsWithIds.put(R.id.etReason, 8);
  }
  private final ConstraintLayout rootLayout;

  private final View.OnClickListener reasonFourClickListener;
  private final View.OnClickListener submitClickListener;
  private final View.OnClickListener reasonThreeClickListener;
  private final View.OnClickListener reasonOneClickListener;
  private final View.OnClickListener reasonTwoClickListener;

  /**
   * Bit 0x1 means the click listener changed, bit 0x2 is the full rebind set by invalidateAll().
   */
  private long mDirtyFlags = -1L;

  public ReasonFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Stores the listener, sets bit 0x1 and requests a rebind. For that bit alone executeBindings()
   * attaches nothing, since the existing listeners already forward to whatever clickListener
   * holds.
   */
  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Each source id from 1 to 5 forwards the clicked view to clickListener the same way. A null
    // clickListener drops the click, and any other id is ignored.
    switch(sourceId) {
    // Id 4 is the listener built for the fourth reason view.
    case 4: {
            boolean ClickListenerJavaLangObjectNull = false;
            // clickListener != null
            ClickListenerJavaLangObjectNull = (clickListener) != (null);





            if (ClickListenerJavaLangObjectNull) {



                clickListener.onClick(callbackArg_0);
            }
            break;
        }
    // Id 5 is the submit button's listener.
    case 5: {
            boolean ClickListenerJavaLangObjectNull = false;
            // clickListener != null
            ClickListenerJavaLangObjectNull = (clickListener) != (null);





            if (ClickListenerJavaLangObjectNull) {



                clickListener.onClick(callbackArg_0);
            }
            break;
        }
    case 3: {
            boolean ClickListenerJavaLangObjectNull = false;
            // clickListener != null
            ClickListenerJavaLangObjectNull = (clickListener) != (null);





            if (ClickListenerJavaLangObjectNull) {



                clickListener.onClick(callbackArg_0);
            }
            break;
        }
    case 1: {
            boolean ClickListenerJavaLangObjectNull = false;
            // clickListener != null
            ClickListenerJavaLangObjectNull = (clickListener) != (null);





            if (ClickListenerJavaLangObjectNull) {



                clickListener.onClick(callbackArg_0);
            }
            break;
        }
    case 2: {
            boolean ClickListenerJavaLangObjectNull = false;
            // clickListener != null
            ClickListenerJavaLangObjectNull = (clickListener) != (null);





            if (ClickListenerJavaLangObjectNull) {



                clickListener.onClick(callbackArg_0);
            }
            break;
        }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so a flag set while the bindings below run starts
    // a fresh pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only the full-rebind bit attaches listeners. For example, flags 0x1 after setClickListener
    // skip this block, while 0x3 runs it.
    if (((dirtyFlags & 0x2L) != 0)) {

        this.submitButton.setOnClickListener(this.submitClickListener);
        this.reasonTwoText.setOnClickListener(this.reasonTwoClickListener);
        this.reasonOneText.setOnClickListener(this.reasonOneClickListener);
        this.reasonThreeText.setOnClickListener(this.reasonThreeClickListener);
        this.reasonFourText.setOnClickListener(this.reasonFourClickListener);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped; the full rebind covers it anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private ReasonFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to its view type: slots 1 to 4 and 6 are text views, 5 is the submit button,
    // and 7 and 8 are the input layout and the edit text.
    super(bindingComponent, root, 0
        ,(TextInputLayout) bindings[7]
        ,(MaterialButton) bindings[5]
        ,(TextInputEditText) bindings[8]
        ,(AppCompatTextView) bindings[2]
        ,(AppCompatTextView) bindings[1]
        ,(AppCompatTextView) bindings[3]
        ,(AppCompatTextView) bindings[4]
        ,(AppCompatTextView) bindings[6]
        );
    this.submitButton.setTag(null);
    // The root comes from slot 0, the one position that the id map does not assign.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The first three reason views store their reason string as a tag, which can be read back from
    // the View handed to onClick; the fourth has its tag cleared.
    this.reasonTwoText.setTag(reasonTwoText.getResources().getString(R.string.smart_remove_reason_2));
    this.reasonOneText.setTag(reasonOneText.getResources().getString(R.string.smart_remove_reason_1));
    this.reasonThreeText.setTag(reasonThreeText.getResources().getString(R.string.smart_remove_reason_3));
    this.reasonFourText.setTag(null);
    setRootTag(root);
    // click callbacks, each tagged with the id passed to onClick
    this.reasonFourClickListener = new OnClickListener(this, 4);
    this.submitClickListener = new OnClickListener(this, 5);
    this.reasonThreeClickListener = new OnClickListener(this, 3);
    this.reasonOneClickListener = new OnClickListener(this, 1);
    this.reasonTwoClickListener = new OnClickListener(this, 2);

    // First full rebind, run after the listeners exist so executeBindings() never attaches a null one.
    invalidateAll();
  }
}
