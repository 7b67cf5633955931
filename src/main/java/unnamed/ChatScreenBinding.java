/*
 * Data binding for the chat screen that ties a root RelativeLayout to two included layouts, a
 * toolbar and the chat content, plus two plain views found by id. The public constructor maps the
 * view tree into a five-slot array whose indices match the tables built in the static block, then
 * hands the slots to the base class. A bit mask of dirty flags records pending work, with changes
 * reported by either included binding each setting their own bit, and executeBindings clears the
 * mask and runs both included bindings. Invalidation, pending-binding checks and the lifecycle
 * owner are all forwarded to both included bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class ChatScreenBinding extends BaseChatScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Five slots: index 0 is the root, 1 and 4 are views found by id, and 2 and 3 are the
        // included layouts.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Both includes hang off slot 0, the root, and fill slots 2 and 3, matching the casts in
        // the private constructor.
        INCLUDES.setIncludes(0,
                new String[] {"toolbar_profile_image", "content_chat_screen"},
                new int[] {2, 3},
                new int[] {R.layout.toolbar_profile_image, R.layout.content_chat_screen});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.viewProgress, 1);
        VIEWS_WITH_IDS.put(R.id.fakeShadowView, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ChatScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private ChatScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids watched, matching the two cases in onFieldChange:
        // 0 for content, 1 for toolbar.
        super(bindingComponent, root, 2
            , (ContentChatScreenBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (ToolbarProfileImageBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Links the included content binding to this one as its container; the toolbar is linked
        // the same way below.
        setContainedBinding(this.contentBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag; setRootTag below then stores this binding on the root.
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the invalidate-all bit (0x4) remains.
                dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this screen too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the content binding and 1 the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((ContentChatScreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((ToolbarProfileImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBinding(ContentChatScreenBinding ContentBinding, int fieldId) {
        // Only field id 0 sets the content bit (0x1); any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarProfileImageBinding ToolbarBinding, int fieldId) {
        // Same rule as for content, but setting the toolbar bit (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both included layouts observe with the same owner as this screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole mask is cleared because this layout binds no expressions of its own; its
            // flags only track the included bindings.
            this.dirtyFlags = 0;
        }
        // The toolbar binding carries out its pending bindings first, then the content binding.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(contentBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
