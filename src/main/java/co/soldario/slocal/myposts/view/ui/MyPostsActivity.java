/*
 * Shows the user's own posts by hosting a PostsFragment, with origin "My Posts", under a toolbar
 * with an up button and an empty title. The steps in init depend on order: the fragment manager
 * field must be set before addPostsFragment uses it. The binding set in onCreate must also exist
 * before setupToolbar reads its toolbar.
 */
package co.soldario.slocal.myposts.view.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.Logger;
import unnamed.MyPostsBinding;
import unnamed.PostsFragment;

public class MyPostsActivity extends BaseAppCompatActivity {
    private MyPostsBinding binding;
    private Toolbar toolbar;
    private PostsFragment postsFragment;
    private FragmentManager fragmentManager;

    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    private void addPostsFragment() {
        // A fragment restored after recreation is reused with its saved arguments instead of
        // adding another.
        if (fragmentManager.findFragmentById(R.id.myPostContainer) instanceof PostsFragment) {
            postsFragment = (PostsFragment) fragmentManager.findFragmentById(R.id.myPostContainer);
            return;
        }
        postsFragment = new PostsFragment();
        Bundle args = new Bundle();
        // Passed as an argument, so the origin value survives recreation along with the fragment.
        args.putString("origin","My Posts");
        postsFragment.setArguments(args);
        if (!isFinishing()) {
            Logger.logDebug("MyPostsActivity", "Adding FeedFragment to view");
            // Fades in without a back stack entry, so back closes the activity rather than
            // removing the fragment. commitNow attaches it before init returns.
            fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).add(R.id.myPostContainer, postsFragment).disallowAddToBackStack().commitNowAllowingStateLoss();
        }
    }

    private void setupToolbar() {
        // Failures while installing the toolbar are logged so the posts fragment is still added.
        try {
            toolbar = binding.toolbar;
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle("");
            }
        } catch (Exception e) {
            Logger.logError("MyPostsActivity", e);
        }
    }

    private void init() {
        setupToolbar();
        initFragmentManager();
        addPostsFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_posts);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Home finishes the screen and still passes the item to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
