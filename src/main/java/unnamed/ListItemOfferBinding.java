package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the list_item_offer layout: an offer's picture and description; a tap on the offer
 * goes to the click handler with the offer's destination.
 */
public class ListItemOfferBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.offerLayout, 1);
        sViewsWithIds.put(R.id.ivOffer, 2);
        sViewsWithIds.put(R.id.tvOffer, 3);
    }

    public final FrameLayout offerLayout;
    public final AppCompatImageView ivOffer;
    public final TextView tvOffer;
    protected OfferClickHandler clickHandler;
    protected Advertisement offer;
    private long dirtyFlags = -1L;

    public ListItemOfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListItemOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.offerLayout = (FrameLayout) bindings[1];
        this.ivOffer = (AppCompatImageView) bindings[2];
        this.tvOffer = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setOffer(Advertisement offer) {
        this.offer = offer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setClickHandler(OfferClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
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
        final Advertisement offer = this.offer;
        final OfferClickHandler clickHandler = this.clickHandler;
        if (offer != null) {
            ImageBinder.setImageUrl(ivOffer, offer.getContentUrl());
            tvOffer.setText(offer.getDescription());
        }
        offerLayout.setOnClickListener(offer == null || clickHandler == null ? null
                : view -> clickHandler.onOfferClick(offer.getDestinationUrl()));
    }

    public static ListItemOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_offer, root, attachToRoot);
    }

    public static ListItemOfferBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_offer, null, false);
    }

    public static ListItemOfferBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
