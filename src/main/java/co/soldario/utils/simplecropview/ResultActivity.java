/*
 * Displays a cropped image whose URI arrives as the launching intent's data. onCreate applies the
 * typeface, sets up the toolbar and hands a BitmapLoadTask to a single-thread executor, so
 * decoding runs off the main thread. The task decodes the bitmap within a size cap and posts
 * either the rotated bitmap or an error toast back to the main looper. onDestroy shuts the
 * executor down so it takes no more work.
 */
package co.soldario.utils.simplecropview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.soldario.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CropImageUtils;
import unnamed.TypefaceUtils;

public class ResultActivity extends AppCompatActivity {

  private ImageView resultImage;
  private ExecutorService executor;

  /**
   * Returns the screen's longer side capped at 2048, e.g. 1080x1920 gives 1920 and 1440x2560 gives
   * 2048.
   */
  private int computeMaxBitmapSize() {
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    int max = Math.max(dm.widthPixels, dm.heightPixels);
    return Math.min(max, 2048);
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    TypefaceUtils.setActionBarTitle(actionBar, "Cropped Image");
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_result);
    TypefaceUtils.applyTypeface((ViewGroup) findViewById(R.id.layout_root));
    setupToolbar();
    resultImage = findViewById(R.id.result_image);
    // A single worker thread runs the submitted load tasks one at a time, in order.
    executor = Executors.newSingleThreadExecutor();

    Uri uri = getIntent().getData();
    executor.submit(new BitmapLoadTask(this, uri, resultImage, computeMaxBitmapSize()));
  }

  @Override
  protected void onDestroy() {
    // shutdown lets an already submitted load finish but accepts no new tasks; it does not
    // interrupt the running one.
    executor.shutdown();
    super.onDestroy();
  }

  @Override
  public boolean onSupportNavigateUp() {
    // The toolbar's up arrow behaves like the back button.
    onBackPressed();
    return super.onSupportNavigateUp();
  }

  /**
   * Static nested class, so it holds no implicit reference to the activity, only the fields passed
   * in.
   */
  public static class BitmapLoadTask implements Runnable {
    /**
     * Bound to the main looper so that view updates and toasts posted from the worker thread run
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    Context context;
    Uri uri;
    ImageView imageView;
    int maxSize;

    public BitmapLoadTask(Context context, Uri uri, ImageView imageView, int maxSize) {
      this.context = context;
      this.uri = uri;
      this.imageView = imageView;
      this.maxSize = maxSize;
    }

    @Override public void run() {
      final int rotateDegree = CropImageUtils.getExifRotation(context, uri);
      int maxSize = CropImageUtils.getMaxTextureSize();
      // The effective cap is the smaller of the caller's limit and the limit CropImageUtils
      // reports, e.g. 1920 and 4096 give 1920.
      maxSize = Math.min(this.maxSize, maxSize);
      try {
        final Bitmap resized = CropImageUtils.decodeSampledBitmap(context, uri, maxSize);
        handler.post(new Runnable() {
          @Override public void run() {
            // The rotation from the image's EXIF data is applied as the view's image matrix before
            // the bitmap is set.
            imageView.setImageMatrix(CropImageUtils.getRotationMatrix(rotateDegree));
            imageView.setImageBitmap(resized);
          }
        });
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
        showLoadError();
      } catch (Exception e) {
        e.printStackTrace();
        showLoadError();
      }
    }

    private void showLoadError() {
      handler.post(new Runnable() {
        @Override public void run() {
          Toast.makeText(context, "Failed to load image", Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
