/*
 * Concrete data binding for a map screen layout. It finds the screen's views once through
 * ViewDataBinding.mapBindings and hands them to BaseMapBinding, cast to their widget types. No
 * expressions or observables are bound, so the dirty-flag cycle is minimal: invalidateAll sets a
 * flag and requests a rebind, hasPendingBindings reports the flag, and executeBindings only clears
 * it. The public constructor delegates to the private one. That one ends by tagging the root and
 * invalidating, so a single rebind pass is scheduled.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import co.soldario.R;

public class FragmentMapBinding extends BaseMapBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Non-zero while a rebind is pending; it starts at -1 and is set to 1 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the 20-entry array returned by mapBindings. Slot 0 is
        // the root RelativeLayout, so the ids take slots 1 to 19, and the casts in the private
        // constructor must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeScreenProgress, 1);
        sViewsWithIds.put(R.id.map_layout, 2);
        sViewsWithIds.put(R.id.map_container, 3);
        sViewsWithIds.put(R.id.matchBannerAds, 4);
        sViewsWithIds.put(R.id.card_container, 5);
        sViewsWithIds.put(R.id.btnMapReCenter, 6);
        sViewsWithIds.put(R.id.btnSendOfferRequest, 7);
        sViewsWithIds.put(R.id.btnShareRide, 8);
        sViewsWithIds.put(R.id.post_btn_map, 9);
        sViewsWithIds.put(R.id.bgFilter, 10);
        sViewsWithIds.put(R.id.btnFilter, 11);
        sViewsWithIds.put(R.id.cardAutoRequest, 12);
        sViewsWithIds.put(R.id.constAutoRequest, 13);
        sViewsWithIds.put(R.id.layoutAutoRequest, 14);
        sViewsWithIds.put(R.id.ivIconAutoRequest, 15);
        sViewsWithIds.put(R.id.tvAutoRequest, 16);
        sViewsWithIds.put(R.id.ivAutoRequestGif, 17);
        sViewsWithIds.put(R.id.whats_xpool_btn_map, 18);
        sViewsWithIds.put(R.id.ivMapRedirection, 19);
    }

    
    public FragmentMapBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable is registered and no
        // change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass; hasPendingBindings
            // returns false afterward.
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private FragmentMapBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objects
    ) {
        // Each cast must match the widget type at the slot set in sViewsWithIds, or inflation
        // fails with a ClassCastException.
        super(
                bindingComponent,
                view,
                0,
                (CardView) objects[10],
                (MaterialButton) objects[11],
                (MaterialButton) objects[6],
                (MaterialButton) objects[7],
                (AppCompatButton) objects[8],
                (CardView) objects[12],
                (FrameLayout) objects[5],
                (ConstraintLayout) objects[13],
                (View) objects[1],
                (AppCompatImageView) objects[17],
                (AppCompatImageView) objects[15],
                (ImageView) objects[19],
                (LinearLayout) objects[14],
                (FrameLayout) objects[3],
                (RelativeLayout) objects[2],
                (FrameLayout) objects[4],
                (Button) objects[9],
                (AppCompatTextView) objects[16],
                (AppCompatButton) objects[18]
        );

        rootLayout = (RelativeLayout) objects[0];
        // Clears the lookup tag left on the root view before setRootTag stores this binding on it.
        rootLayout.setTag(null);

        setRootTag(view);
        // Schedules the first binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }
}
