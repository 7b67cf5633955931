package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.jaygoo.widget.RangeSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import co.soldario.R;

/**
 * Binding of the fragment_matches_filter layout: the views its users read and the variables they set.
 */
public class FragmentMatchesFilterBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.applyButton, 1);
        sViewsWithIds.put(R.id.clearButton, 2);
        sViewsWithIds.put(R.id.filterContainer, 3);
        sViewsWithIds.put(R.id.filtersList, 4);
        sViewsWithIds.put(R.id.resetButton, 5);
        sViewsWithIds.put(R.id.timeSeekBar, 6);
        sViewsWithIds.put(R.id.travelDistanceSeekBar, 7);
        sViewsWithIds.put(R.id.tripDistanceSeekBar, 8);
    }

    public final MaterialButton applyButton;
    public final MaterialButton clearButton;
    public final FrameLayout filterContainer;
    public final RecyclerView filtersList;
    public final MaterialButton resetButton;
    public final RangeSeekBar timeSeekBar;
    public final RangeSeekBar travelDistanceSeekBar;
    public final RangeSeekBar tripDistanceSeekBar;
    protected Object clickListener;
    private long dirtyFlags = -1L;

    public FragmentMatchesFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentMatchesFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.applyButton = (MaterialButton) bindings[1];
        this.clearButton = (MaterialButton) bindings[2];
        this.filterContainer = (FrameLayout) bindings[3];
        this.filtersList = (RecyclerView) bindings[4];
        this.resetButton = (MaterialButton) bindings[5];
        this.timeSeekBar = (RangeSeekBar) bindings[6];
        this.travelDistanceSeekBar = (RangeSeekBar) bindings[7];
        this.tripDistanceSeekBar = (RangeSeekBar) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(Object clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Object getClickListener() {
        return clickListener;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds the buttons' clicks to the click listener.
        synchronized (this) {
            dirtyFlags = 0;
        }
        View.OnClickListener listener = clickListener instanceof View.OnClickListener ? (View.OnClickListener) clickListener : null;
        applyButton.setOnClickListener(listener);
        clearButton.setOnClickListener(listener);
        resetButton.setOnClickListener(listener);
    }

    public static FragmentMatchesFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_matches_filter, root, attachToRoot);
    }

    public static FragmentMatchesFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_matches_filter, null, false);
    }

    public static FragmentMatchesFilterBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
