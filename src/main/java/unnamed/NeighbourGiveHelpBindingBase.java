package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.soldario.R;


/**
 * Binding of the views and variables that NeighbourGiveHelpBinding binds (layout fragment_neighbour_givehelp).
 */
public abstract class NeighbourGiveHelpBindingBase extends ViewDataBinding {
    public final AppCompatButton btnDone;
    public final AppCompatEditText edtGiveHelpNote;
    public final Toolbar neighbourGivehelpToolbarMaster;
    public final NestedScrollView neighbourScrollView;
    public final AppCompatTextView neighbourText;
    public final RecyclerView rvGiveHelpItem;
    public final RecyclerView rvSelectedGiveHelpItem;
    public final AppCompatTextView sText;
    public final AppCompatTextView tvGiveHelpDescription;
    public final AppCompatTextView tvGiveHelpNoteTitle;
    public final AppCompatTextView tvGiveHelpTitle;

    protected NeighbourGiveHelpBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton btnDone,
            AppCompatEditText edtGiveHelpNote,
            Toolbar neighbourGivehelpToolbarMaster,
            NestedScrollView neighbourScrollView,
            AppCompatTextView neighbourText,
            RecyclerView rvGiveHelpItem,
            RecyclerView rvSelectedGiveHelpItem,
            AppCompatTextView sText,
            AppCompatTextView tvGiveHelpDescription,
            AppCompatTextView tvGiveHelpNoteTitle,
            AppCompatTextView tvGiveHelpTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnDone = btnDone;
        this.edtGiveHelpNote = edtGiveHelpNote;
        this.neighbourGivehelpToolbarMaster = neighbourGivehelpToolbarMaster;
        this.neighbourScrollView = neighbourScrollView;
        this.neighbourText = neighbourText;
        this.rvGiveHelpItem = rvGiveHelpItem;
        this.rvSelectedGiveHelpItem = rvSelectedGiveHelpItem;
        this.sText = sText;
        this.tvGiveHelpDescription = tvGiveHelpDescription;
        this.tvGiveHelpNoteTitle = tvGiveHelpNoteTitle;
        this.tvGiveHelpTitle = tvGiveHelpTitle;
    }

    public static NeighbourGiveHelpBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_neighbour_givehelp, root, attachToRoot);
    }

    public static NeighbourGiveHelpBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_neighbour_givehelp, null, false);
    }

    public static NeighbourGiveHelpBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
