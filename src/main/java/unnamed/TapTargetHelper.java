package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;

import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * Lazily created singleton, not synchronized, so it should be used from one thread.
 */
public class TapTargetHelper {

    /**
     * One instance holds one listener and target id, so starting a new overlay replaces those of
     * any overlay still shown.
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

    /**
     * Shows an overlay on a view and reports view.getId() to the listener when it is dismissed.
     */
    public void showOverlay(Activity activity, View view, String title, String caption, IntValueListener listener) {
        try {
            this.listener = listener;
            this.targetId = view.getId();
            TapTargetView.w(activity,
                    com.getkeepsafe.taptargetview.b.o(view, title, caption)
                            .r(R.color.overlayRedColor).q(0.96f)
                            .t(R.color.white).B(24)
                            .D(FontCompat.getFont(activity, R.font.poppins_semibold))
                            .z(R.color.white).e(R.color.white)
                            .i(FontCompat.getFont(activity, R.font.poppins_regular))
                            .g(14).d(1.0f)
                            .w(R.color.white).l(true).b(true)
                            .y(false).E(false)
                            .v(10), tapListener);
        } catch (Resources.NotFoundException e) {
            // A missing colour or font resource is printed and no overlay is shown.
            e.printStackTrace();
        }
    }

    /**
     * Same as showOverlay but targets a toolbar item and reports the given targetId.
     */
    public void showToolbarOverlay(Activity activity, Toolbar toolbar, int targetId, String desc, IntValueListener listener) {
        try {
            this.listener = listener;
            this.targetId = targetId;
            TapTargetView.w(activity,
                    com.getkeepsafe.taptargetview.b.m(toolbar, targetId, desc)
                            .r(R.color.overlayRedColor).q(0.96f)
                            .t(R.color.white).B(14)
                            .z(R.color.white)
                            .w(R.color.white).x(FontCompat.getFont(activity, R.font.poppins_medium))
                            .l(true).b(true)
                            .y(false).E(false).v(60), tapListener);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both overlays; the callbacks read the latest listener and targetId fields.
     */
    TapTargetView.m tapListener = new TapTargetView.m() {
        @Override
        public void a(TapTargetView view) {
            super.a(view);
            // Calls j(true) on both a and c callbacks before d reports the dismissal.
            view.j(true);
        }

        @Override
        public void c(TapTargetView view) {
            super.c(view);
            view.j(true);
        }

        @Override
        public void d(TapTargetView view, boolean userInitiated) {
            super.d(view, userInitiated);
            // A null listener is allowed and just skips the report.
            if(listener != null) {
                listener.onValueChanged(targetId);
            }
        }
    };
}
