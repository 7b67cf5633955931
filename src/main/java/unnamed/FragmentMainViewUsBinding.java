package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;

/**
 * Binding of the fragment_main_view_us layout (the HomeUsBinding of the US home): puts the
 * MapInfoCard into the info sheet; its close button hides the sheet.
 */
public class FragmentMainViewUsBinding extends HomeUsBinding {
    private long dirtyFlags = -1L;

    public FragmentMainViewUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.infoCardContainer), root.findViewById(R.id.infoDivider),
                root.findViewById(R.id.infoIcon), root.findViewById(R.id.infoProgressContainer),
                root.findViewById(R.id.infoMessageLayout), root.findViewById(R.id.infoRideButton),
                root.findViewById(R.id.infoRideLayout), root.findViewById(R.id.infoTitle),
                root.findViewById(R.id.infoBody), root.findViewById(R.id.infoCloseButton));
        bottomSheet = root.findViewById(R.id.bottomSheet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MapInfoCard viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setMapInfoCard(MapInfoCard mapInfoCard) {
        setViewModel(mapInfoCard);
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        MapInfoCard card = viewModel;
        if (card == null) return;
        titleView.setText(card.getTitle());
        bodyView.setText(card.getSubtitle());
        bodyView.setVisibility(card.getSubtitle() == null ? View.GONE : View.VISIBLE);
        icon.setVisibility(card.isShowIcon() ? View.VISIBLE : View.GONE);
        secondaryButton.setVisibility(card.isShowCloseButton() ? View.VISIBLE : View.GONE);
        secondaryButton.setOnClickListener(v -> bottomSheet.setVisibility(View.GONE));
        secondaryLayout.setVisibility(card.isRideVisible() ? View.VISIBLE : View.GONE);
        divider.setVisibility(card.isRideVisible() ? View.VISIBLE : View.GONE);
    }

    public static FragmentMainViewUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main_view_us, root, attachToRoot);
    }

    public static FragmentMainViewUsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main_view_us, null, false);
    }

    public static FragmentMainViewUsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
