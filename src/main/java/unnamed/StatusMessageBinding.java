/*
 * Data binding for a status message layout with a RelativeLayout root and two TextViews. setModel
 * and invalidateAll set dirty flags and request a rebind. executeBindings then clears the flags
 * under the same lock. It writes the model's message, or an empty-string resource when the message
 * is null, along with the timestamp.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * DataBinding class for the status message view.
 */

public class StatusMessageBinding extends StatusMessageBindingBase 
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks a model change and 0x2 a full invalidate. Starting at -1 sets every bit, so
     * the first pass binds everything.
     */
    private long mDirtyFlags = -1;



    public StatusMessageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array: index 0 is the root layout, 1 the message view and 2
        // the timestamp view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private StatusMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it replaces any earlier model flag. 0x2 alone still
            // passes the 0x3 check in executeBindings.
            mDirtyFlags = 2;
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
    public void setModel(StatusMessage Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelMessage = null;
        boolean modelMessageNull = false;
        java.lang.String modelMessageAndroidStringEmptyString = null;
        // The flags are copied and reset under the lock, so a change made during binding sets them
        // again for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatusMessage Model = model;
        if ((dirtyFlags & 0x3L) != 0) {
            if (Model != null) { modelMessage = Model.getMessage();
            }
            // A null model and a model with a null message both count as null here.
            modelMessageNull = (modelMessage) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelMessageNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (modelMessageNull) {
                // A null message falls back to the empty_string resource, looked up through the
                // message view's Resources.
                modelMessageAndroidStringEmptyString = messageText.getResources().getString(R.string.empty_string);
            }
            else {
                modelMessageAndroidStringEmptyString = modelMessage;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextBinder.setText(this.messageText, modelMessageAndroidStringEmptyString);
            // The timestamp is bound from the whole model, which may be null when only
            // invalidateAll triggered this pass.
            ChatViewBinder.bindTimestamp(this.timestampText, Model);
        }
    }


}
