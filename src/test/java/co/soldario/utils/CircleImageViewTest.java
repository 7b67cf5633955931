package co.soldario.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.soldario.R;

/** CircleImageView takes its ring from the ci_* attributes a layout gives it. */
@RunWith(RobolectricTestRunner.class)
public class CircleImageViewTest {

    @Test
    public void readsBorderAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ci_borderColor, "#FF0000")
                .addAttribute(R.attr.ci_borderWidth, "4dp")
                .addAttribute(R.attr.ci_borderOverlay, "true")
                .build();

        CircleImageView view = new CircleImageView(activity, attrs);

        int fourDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                activity.getResources().getDisplayMetrics());
        assertEquals(Color.RED, view.getBorderColor());
        assertEquals(fourDp, view.getBorderWidth());
        assertTrue(view.isBorderOverlay());
    }

    @Test
    public void withoutAttributesHasNoRing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CircleImageView view = new CircleImageView(activity);

        assertEquals(0, view.getBorderWidth());
        assertEquals(Color.BLACK, view.getBorderColor());
        assertFalse(view.isBorderOverlay());
    }
}
