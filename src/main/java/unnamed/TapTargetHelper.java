/*
 * Shows a one-step TapTargetView highlight over a view or a toolbar menu item and reports an id
 * when it closes. Both show methods store the caller's listener and an id in shared fields before
 * showing, and the single tapListener dismisses the overlay on a target or outer-circle click,
 * then hands the stored id to the stored listener from onTargetDismissed. Because the fields are
 * shared, each call replaces the listener and id of any earlier call.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

public class TapTargetHelper {

    /**
     * Created lazily by getInstance without locking, so callers reuse the same listener and id
     * fields.
     */
    private static TapTargetHelper helper;
    private IntValueListener listener;
    private int targetId;

    public static TapTargetHelper getInstance() {
        if (helper == null) {
            helper = new TapTargetHelper();
        }
        return helper;
    }

    public void showOverlay(Activity activity, View view, String title, String caption, IntValueListener listener) {
        try {
            this.listener = listener;
            // The reported id is the view's own id, which is View.NO_ID for a view that has none.
            this.targetId = view.getId();
            TapTargetView.showFor(activity,
                    TapTarget.forView(view, title, caption)
                            .outerCircleColor(R.color.overlayRedColor).outerCircleAlpha(0.96f)
                            .targetCircleColor(R.color.white).titleTextSize(24)
                            .titleTypeface(ResourcesCompat.getFont(activity, R.font.poppins_semibold))
                            .titleTextColor(R.color.white).descriptionTextColor(R.color.white)
                            .descriptionTypeface(ResourcesCompat.getFont(activity, R.font.poppins_regular))
                            .descriptionTextSize(14).descriptionTextAlpha(1.0f)
                            .textColor(R.color.white).drawShadow(true).cancelable(true)
                            .tintTarget(false).transparentTarget(false)
                            .targetRadius(10), tapListener);
        } catch (Resources.NotFoundException e) {
            // Reached when ResourcesCompat.getFont cannot find a font; no overlay appears, yet the
            // listener and id set above stay stored.
            e.printStackTrace();
        }
    }

    public void showToolbarOverlay(Activity activity, Toolbar toolbar, int targetId, String desc, IntValueListener listener) {
        try {
            this.listener = listener;
            // Here the id is the menu item id supplied by the caller, which
            // TapTarget.forToolbarMenuItem also uses to find the item.
            this.targetId = targetId;
            TapTargetView.showFor(activity,
                    TapTarget.forToolbarMenuItem(toolbar, targetId, desc)
                            .outerCircleColor(R.color.overlayRedColor).outerCircleAlpha(0.96f)
                            .targetCircleColor(R.color.white).titleTextSize(14)
                            .titleTextColor(R.color.white)
                            .textColor(R.color.white).textTypeface(ResourcesCompat.getFont(activity, R.font.poppins_medium))
                            .drawShadow(true).cancelable(true)
                            .tintTarget(false).transparentTarget(false).targetRadius(60), tapListener);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    TapTargetView.Listener tapListener = new TapTargetView.Listener() {
        @Override
        public void onOuterCircleClick(TapTargetView view) {
            super.onOuterCircleClick(view);
            // Dismisses on both the outer-circle and target clicks before onTargetDismissed reports it.
            view.dismiss(true);
        }

        @Override
        public void onTargetClick(TapTargetView view) {
            super.onTargetClick(view);
            view.dismiss(true);
        }

        @Override
        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
            super.onTargetDismissed(view, userInitiated);
            // The listener may be null, in which case dismissal reports nothing.
            if(listener != null) {
                listener.onValueChanged(targetId);
            }
        }
    };
}
