/*
 * Hosts a CropFragment that crops the image named by the "sourceUri" intent extra. onCreate reads
 * the extras and, only on a fresh start with no saved state, builds the fragment. It sets the crop
 * mode from the "ratio" extra, or from "origin" when no ratio matches, then adds the fragment to
 * R.id.container. On recreation with saved state no new fragment is created here.
 */
package co.soldario.utils.simplecropview;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import co.soldario.R;

import com.isseiaoki.simplecropview.CropImageView;

import unnamed.CropFragment;
import unnamed.TypefaceUtils;

public class SimpleCropViewActivity extends AppCompatActivity {
    private CropFragment cropFragment;
    private String sourceUri;
    private String origin;

    /**
     * origin stays null when the "origin" extra is absent, which later selects the CUSTOM crop
     * mode.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            sourceUri = intent.getStringExtra("sourceUri");

            if(intent.hasExtra("origin"))
                origin = intent.getStringExtra("origin");
        }
    }

    /**
     * Returns true only when a fragment is already attached; otherwise it builds one and returns
     * false, whether or not it gets committed.
     */
    private boolean showCropFragment() {
        if (cropFragment != null && cropFragment.isAdded()) {
            return true;
        }

        cropFragment = new CropFragment();

        // Must run after cropFragment is assigned, since applyCropRatio calls setCropMode on it.
        applyCropRatio();
        Bundle args = new Bundle();
        if (sourceUri != null) {
            args.putString("sourceUri", sourceUri);
        }

        cropFragment.setArguments(args);
        // No fragment is added once the activity is finishing; commitAllowingStateLoss avoids an
        // exception if state was already saved.
        if (!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, cropFragment)
                    .commitAllowingStateLoss();
        }
        return false;
    }

    /**
     * Maps the "ratio" extra to a CropMode by exact, case-sensitive match on the enum name; e.g.
     * "SQUARE" gives SQUARE, while "square" or an unknown value leaves ratio null.
     */
    private void applyCropRatio(){
        CropImageView.CropMode ratio=null;

        // Guards against an absent, null or empty extra before the string is compared.
        if(getIntent().hasExtra("ratio") &&
                getIntent().getStringExtra("ratio")!=null &&
                !getIntent().getStringExtra("ratio").isEmpty()){

            if(getIntent().getStringExtra("ratio").equals("FIT_IMAGE"))
                ratio = CropImageView.CropMode.FIT_IMAGE;

            if(getIntent().getStringExtra("ratio").equals("RATIO_4_3"))
                ratio = CropImageView.CropMode.RATIO_4_3;

            if(getIntent().getStringExtra("ratio").equals("RATIO_3_4"))
                ratio = CropImageView.CropMode.RATIO_3_4;

            if(getIntent().getStringExtra("ratio").equals("SQUARE"))
                ratio = CropImageView.CropMode.SQUARE;

            if(getIntent().getStringExtra("ratio").equals("RATIO_16_9"))
                ratio = CropImageView.CropMode.RATIO_16_9;

            if(getIntent().getStringExtra("ratio").equals("RATIO_9_16"))
                ratio = CropImageView.CropMode.RATIO_9_16;

            if(getIntent().getStringExtra("ratio").equals("FREE"))
                ratio = CropImageView.CropMode.FREE;

            if(getIntent().getStringExtra("ratio").equals("CUSTOM"))
                ratio = CropImageView.CropMode.CUSTOM;

            if(getIntent().getStringExtra("ratio").equals("CIRCLE"))
                ratio = CropImageView.CropMode.CIRCLE;

            if(getIntent().getStringExtra("ratio").equals("CIRCLE_SQUARE"))
                ratio = CropImageView.CropMode.CIRCLE_SQUARE;

        }

        if (ratio == null) {

            // The sSocial origin gets the FREE mode; any other origin gets CUSTOM.
            if (!TextUtils.isEmpty(origin) && origin.equalsIgnoreCase("sSocial")) {
                cropFragment.setCropMode(CropImageView.CropMode.FREE);
            } else {
                cropFragment.setCropMode(CropImageView.CropMode.CUSTOM);
            }
        } else {
            cropFragment.setCropMode(ratio);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic);
        readIntentExtras();
        // A non-null bundle means recreation, so the fragment is not built again here.
        if (savedInstanceState == null) showCropFragment();
        TypefaceUtils.applyTypeface((ViewGroup) findViewById(R.id.root_layout));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
