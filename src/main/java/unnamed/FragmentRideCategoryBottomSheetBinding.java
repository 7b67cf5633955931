package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

/**
 * Binding of the fragment_ride_category_bottom_sheet layout: the sheet's title, shown from its
 * RideCategoryConfigModel, and the list of categories.
 */
public class FragmentRideCategoryBottomSheetBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.transactionList, 2);
    }

    public final AppCompatTextView titleText;
    public final RecyclerView transactionList;
    private RideCategoryConfigModel rideCategoryConfigModel;
    private long dirtyFlags = -1L;

    public FragmentRideCategoryBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRideCategoryBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleText = (AppCompatTextView) bindings[1];
        titleText.setTag(null);
        transactionList = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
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

    public RideCategoryConfigModel getRideCategoryConfigModel() {
        return rideCategoryConfigModel;
    }

    public void setRideCategoryConfigModel(RideCategoryConfigModel rideCategoryConfigModel) {
        this.rideCategoryConfigModel = rideCategoryConfigModel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        titleText.setText(rideCategoryConfigModel != null ? rideCategoryConfigModel.getTitle() : null);
    }

    public static FragmentRideCategoryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_ride_category_bottom_sheet, root, attachToRoot);
    }

    public static FragmentRideCategoryBottomSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_ride_category_bottom_sheet, null, false);
    }

    public static FragmentRideCategoryBottomSheetBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
