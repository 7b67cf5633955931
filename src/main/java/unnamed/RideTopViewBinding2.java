/*
 * Binds a top row that holds an added text and a remove button, and forwards clicks on that button
 * to the bound ViewState. The constructor creates one OnClickListener wrapper that calls back into
 * onClick with id 1, and executeBindings attaches it on full rebinds. onClick reads viewState at
 * click time, so a state set after attachment still receives the clicks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class RideTopViewBinding2 extends AddedTextBindingBase implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.addedText, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Created once in the constructor, so the same listener instance is attached on every full
     * rebind.
     */
    private final View.OnClickListener removeBtnClickListener;

    /**
     * Bit 0x1 marks a new viewState and bit 0x2 a full invalidation; the initial value, with all
     * bits set, covers both.
     */
    private long mDirtyFlags = -1L;

    public RideTopViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RideTopViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (View) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        removeButton.setTag(null);


        removeBtnClickListener = new OnClickListener(this, 1);


        setRootTag(root);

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
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * sourceId is not checked, since this binding registers only one clickable view. A click
     * before any viewState is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // viewState != null
        boolean viewStateJavaLangObjectNull = false;
        ViewState viewState = this.viewState;

        viewStateJavaLangObjectNull = (viewState) != (null);
        if (viewStateJavaLangObjectNull) {

            viewState.onRemoveClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setting only viewState (bit 0x1) attaches nothing and binds no view, because the
        // listener reads the field when clicked.
        if ((dirtyFlags & 0x3L) != 0) {

            // the click listener is attached only on a full rebind
            if ((dirtyFlags & 0x2L) != 0) {

                removeButton.setOnClickListener(removeBtnClickListener);
            }
        }
    }
}
