package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;

import co.soldario.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** Issue 3: each layout the app's mapper maps inflates into its binding, every view field set. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        Field map = co.soldario.DataBinderMapperImpl.class.getDeclaredField("layoutIdMap");
        map.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) map.get(null);
        // an activity's inflater, as the host screens give (some layouts hold a fragment container)
        LayoutInflater inflater = Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getLayoutInflater();
        List<String> faults = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            String name = inflater.getContext().getResources().getResourceEntryName(layouts.keyAt(i));
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
                assertNotNull(name, binding);
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        boolean view = View.class.isAssignableFrom(f.getType())
                                || ViewDataBinding.class.isAssignableFrom(f.getType());
                        f.setAccessible(true);
                        if (view && !Modifier.isStatic(f.getModifiers()) && f.get(binding) == null) {
                            faults.add(name + "." + f.getName());
                        }
                    }
                }
            } catch (RuntimeException | AssertionError e) {
                faults.add(name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), faults);
    }
}
