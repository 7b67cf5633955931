/*
 * Concrete binding for a subscription tab layout that fills an image and three text views from the
 * feature field of DataBindingBase. The public constructor has ViewDataBinding.mapBindings collect
 * six views into an array. The private constructor casts them into the base class and marks the
 * binding dirty. executeBindings takes and clears the dirty bits under the lock, then reads the
 * feature and its TabInfo and pushes the image URL, title, heading and summary to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class SubscriptionTabBinding extends DataBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card view is located by id, at slot 5. mapBindings fills slots 0 to 4 from the
        // layout's binding tags, which is why those views get their tags cleared below.
        sViewsWithIds.put(R.id.subscription_tab_card_view, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SubscriptionTabBinding(DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubscriptionTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.featureImage.setTag(null);
        this.titleText.setTag(null);
        this.headingText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a bit that executeBindings tests with mask 0x3: 0x2 & 0x3 = 2, so the next
            // pass rewrites all four views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving during binding schedules
        // a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Feature feature = this.feature;
        java.lang.String imageUrl = null;
        java.lang.String title = null;
        java.lang.String heading = null;
        java.lang.String summary = null;

        if ((dirtyFlags & 0x3L) != 0) {
            TabInfo tabInfo = null;

            // A null feature or a null TabInfo leaves the strings null, and those nulls are still
            // passed to the setters below.
            if (feature != null) {
                tabInfo = feature.getTabInfo();
                title = feature.getTitle();
                imageUrl = feature.getImageUrl();
            }

            if (tabInfo != null) {
                heading = tabInfo.getHeading();
                summary = tabInfo.getSummary();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.setImage(this.featureImage, imageUrl);
            TextBinder.setText(this.titleText, title);
            TextBinder.setText(this.headingText, heading);
            TextBinder.setText(this.summaryText, summary);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
