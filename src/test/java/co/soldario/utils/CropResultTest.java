package co.soldario.utils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.utils.simplecropview.ResultActivity;

/** The crop result screen shows the cropped image given as its data URI. */
@RunWith(RobolectricTestRunner.class)
public class CropResultTest {

    @Test
    public void croppedImageIsShown() throws Exception {
        Bitmap cropped = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).setData(Uri.fromFile(file));
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        ImageView image = screen.findViewById(R.id.result_image);
        TestBackend.await(() -> image.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
        assertEquals("Cropped Image", screen.getSupportActionBar().getTitle().toString());
    }
}
