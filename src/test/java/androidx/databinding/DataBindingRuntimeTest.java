package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's bindings over the layouts it maps. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {

    /** Each layout the app's mapper maps inflates into its binding, every view field set. */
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
