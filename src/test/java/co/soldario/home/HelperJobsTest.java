package co.soldario.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PreferenceStore;
import unnamed.RideCategoryBottomSheet;
import unnamed.RideCategoryConfigModel;

/** The small helpers, the auto-start prompt and the ride category sheet. */
@RunWith(RobolectricTestRunner.class)
public class HelperJobsTest {

    @Test
    public void autoStartPromptShowsOnceOnItsMakersAndOpensTheMakersSettings() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowBuild.setManufacturer("Samsung");
        AutoStartHelper.getInstance().showAutoStartDialog(activity);
        assertNull(ShadowDialog.getLatestDialog());

        ComponentName miui = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(miui);
        ShadowBuild.setManufacturer("Xiaomi");
        AutoStartHelper.getInstance().showAutoStartDialog(activity);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(PreferenceStore.getInstance().getBoolean("xiomi_security_dialog_visited", false));
        prompt.findViewById(R.id.dialog_ok_btn).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(miui, opened.getComponent());
        assertFalse(prompt.isShowing());

        // once per install
        AutoStartHelper.getInstance().showAutoStartDialog(activity);
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rideCategorySheetShowsItsCategoriesAndHandsTheChosenOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] chosen = new String[1];
        RideCategoryBottomSheet sheet = new RideCategoryBottomSheet(
                new RideCategoryConfigModel("Ride for", Arrays.asList("Office", "Airport")),
                category -> chosen[0] = category);
        sheet.show(activity.getSupportFragmentManager(), "category");
        shadowOf(Looper.getMainLooper()).idle();

        View root = sheet.requireView();
        RecyclerView list = root.findViewById(R.id.transactionList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Airport", chosen[0]);
        assertFalse(sheet.isAdded());
    }

    /** Shown while the screen is turned, the sheet comes back with the same categories. */
    @Test
    public void rideCategorySheetComesBackWithItsCategoriesAfterARotation() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new RideCategoryBottomSheet(new RideCategoryConfigModel("Ride for", Arrays.asList("Office", "Airport")), null)
                .show(screen.get().getSupportFragmentManager(), "category");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RideCategoryBottomSheet sheet = (RideCategoryBottomSheet) screen.get().getSupportFragmentManager().findFragmentByTag("category");
        RecyclerView list = sheet.requireView().findViewById(R.id.transactionList);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
