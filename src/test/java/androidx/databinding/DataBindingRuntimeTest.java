package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import co.soldario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConstraintButtonsBinding;
import unnamed.ListItemAppChooserBinding;
import unnamed.UpiApp;

/** Checks the data-binding stand-in: views found by id and tag, variables shown, rebinds. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {

    @Test
    public void bindingFindsViewsShowsVariablesAndRebinds() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));
        View root = inflater.inflate(R.layout.dialog_background_location_permission, null, false);
        ConstraintButtonsBinding binding = new ConstraintButtonsBinding(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.txtBtn), binding.txtBtn);
        // the view tagged binding_1 (its tag is cleared once bound)
        assertSame(((ViewGroup) root).getChildAt(0), binding.titleText);

        binding.setTitle("Morning ride");
        binding.executePendingBindings();
        assertEquals("Morning ride", binding.titleText.getText().toString());

        binding.setTitle("Evening ride");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Evening ride", binding.titleText.getText().toString());
    }

    @Test
    public void appChooserRowShowsItsAppAndHandsTapsToTheRowListener() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));
        View root = inflater.inflate(R.layout.list_item_app_chooser, null, false);
        ListItemAppChooserBinding binding = new ListItemAppChooserBinding(null, root);
        assertSame(root, binding.root);

        UpiApp app = new UpiApp();
        app.setLabel("Pay app");
        UpiApp[] chosen = new UpiApp[1];
        binding.setViewModel(app);
        binding.setRowModel(selected -> chosen[0] = selected);
        binding.executePendingBindings();
        assertEquals("Pay app", binding.textView.getText().toString());

        root.performClick();
        assertSame(app, chosen[0]);
    }
}
