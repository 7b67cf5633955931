package co.soldario.slocal.viewpost.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.PostDetailsFragment;
import unnamed.AppUtils;
import unnamed.Post;
import unnamed.Logger;
import unnamed.ViewPostBinding;

/**
 * Shows one post, given either as a serialized Post or as notification data, and returns the
 * latest post state to the caller.
 */
public class ViewPostActivity extends BaseAppCompatActivity {
    private PostDetailsFragment postDetailsFragment;
    private String origin;
    private String notificationData;
    private Toolbar toolbar;
    private Post post;
    private FragmentManager fragmentManager;
    private ViewPostBinding binding;

    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                post = (Post) intent.getSerializableExtra("post");
                origin = intent.getStringExtra("origin");
                notificationData = getIntent().getStringExtra("notificationData");
            }
        } catch (Exception e) {
            Logger.logException("ViewPostActivity", e);
        }
    }

    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    private void setupToolbar() {
        try {
            toolbar = binding.toolbar;

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        } catch (Exception e) {
            Logger.logException("ViewPostActivity", e);
        }
    }

    private void showPostFragment() {
        if (fragmentManager.findFragmentById(R.id.postDetailsContainer) instanceof PostDetailsFragment) {
            postDetailsFragment = (PostDetailsFragment) fragmentManager.findFragmentById(R.id.postDetailsContainer);
            return;
        }
        // Either source is enough to build the fragment; with neither, only a toast is shown and
        // the screen stays empty.
        if (post != null || notificationData != null) {
            postDetailsFragment = new PostDetailsFragment();
            Bundle bundle = new Bundle();
            if (post != null) {
                bundle.putSerializable("post", post);
            }
            bundle.putString("origin", origin);
            // The notification string is passed even when null so the fragment can tell which
            // source it got.
            bundle.putSerializable("notificationData", notificationData);
            postDetailsFragment.setArguments(bundle);
            if (!isFinishing()) {
                Logger.debug("ViewPostActivity", "adding fragmentViewPost to view");
                fragmentManager
                        .beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .add(R.id.postDetailsContainer, postDetailsFragment)
                        .disallowAddToBackStack().commitNowAllowingStateLoss();
            }
        } else {
            AppUtils.showToast("post not found");
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The result is always 444; the extras are added after setResult and still reach the
        // caller because the same Intent object is filled before finish.
        setResult(444, intent);
        if (postDetailsFragment != null) {
            Post postDetails = postDetailsFragment.getPost();
            if (postDetails != null) {
                intent.putExtra("post", postDetails);
            }
            // The caller receives the fragment's like flag and post so its list can be updated
            // without reloading.
            intent.putExtra("isLikeUpdated", postDetailsFragment.isLikeUpdated());
        }
        finish();
    }

    private void init() {
        setupToolbar();
        // The fragment manager and intent extras must be ready before showPostFragment, which
        // reads both.
        initFragmentManager();
        readIntentExtras();
        showPostFragment();
    }

    @Override
    public void onBackPressed() {
        // Back and home both route through finishWithResult so the caller always gets the result
        // intent.
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_post);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }
}
