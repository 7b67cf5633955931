package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that DialogDeleteMessageBindingImpl binds.
 */
public abstract class DialogDeleteMessageBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton btnCancel;
    public final com.google.android.material.button.MaterialButton btnDelete;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final androidx.appcompat.widget.AppCompatImageView ivDelete;
    public final androidx.appcompat.widget.AppCompatTextView txtMsg;
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    protected DialogDeleteMessageBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.button.MaterialButton btnCancel,
            com.google.android.material.button.MaterialButton btnDelete,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            androidx.appcompat.widget.AppCompatImageView ivClose,
            androidx.appcompat.widget.AppCompatImageView ivDelete,
            androidx.appcompat.widget.AppCompatTextView txtMsg,
            androidx.appcompat.widget.AppCompatTextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.constraintLayout = constraintLayout;
        this.ivClose = ivClose;
        this.ivDelete = ivDelete;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }
}
