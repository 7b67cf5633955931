package co.soldario.slocal.posts.previewlink.view.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.ColorUtils;
import unnamed.PreviewLinkBinding;
import unnamed.PreviewLinkFragment;

/**
 * Shows a link preview for the "url" intent extra; with no such extra the screen stays empty and
 * no toolbar is set up.
 */
public class PreviewLinkActivity extends BaseAppCompatActivity {
    private PreviewLinkFragment previewFragment;
    private PreviewLinkBinding binding;
    private String url;

    /**
     * Adds PreviewFragment on to the view
     */
    private void addPreviewFragment() {
        if (previewFragment == null) {
            previewFragment = new PreviewLinkFragment();
        }

        // Arguments are rebuilt on each call so the fragment always receives the current url,
        // which may be null if the extra held none.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        previewFragment.setArguments(bundle);
        // The finishing and isAdded checks together keep a repeated call from adding the same
        // fragment twice or touching a closing activity.
        if (!isFinishing() && !previewFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.previewLinkContainer, previewFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) binding.toolbar;
        TextView toolbarTitle = toolbar.findViewById(R.id.txtTitle);
        toolbarTitle.setText(getString(R.string.slocal));
        toolbarTitle.setTextColor(ColorUtils.getColor(R.color.progressValueColor));
        toolbar.setBackgroundColor(ColorUtils.getColor(R.color.white));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The navigation icon only exists once the action bar has been configured above, so the
        // tint is applied after setSupportActionBar.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }

        toolbar.setElevation(6);

        // The binding's progress bar starts hidden here; the fragment is left to show its own
        // loading state.
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * init view data.
     */
    private void init() {
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
            setupToolbar();
            addPreviewFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_link);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still passes the item to the superclass, so its handling
        // also runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
