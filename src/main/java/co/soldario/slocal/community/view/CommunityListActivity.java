/*
 * Lets the user pick a community and returns it to the caller. An optional "title" extra sets the
 * toolbar title, and a CommunityListFragment in the container reports the choice back through
 * onCommunitySelected. That callback serializes the model to JSON, returns it under "communityStr"
 * with result code 302, and finishes. The title must be read before setupToolbar, and the activity
 * registers itself as listener on both new and restored fragments.
 */
package co.soldario.slocal.community.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import unnamed.CommunityListBinding;
import unnamed.CommunityListFragment;
import unnamed.CommunityListener;
import unnamed.CommunityModel;
import unnamed.Logger;

@Instrumented
public class CommunityListActivity extends BaseAppCompatActivity implements CommunityListener {

    private CommunityListBinding binding;
    private String title;

    private void readTitleExtra() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
    }

    private void addCommunityFragment() {
        // A fragment restored after recreation is reused rather than adding a second list over it.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.content_community);
        if (existing instanceof CommunityListFragment) {
            ((CommunityListFragment) existing).setListener(this);
            return;
        }
        // commitNowAllowingStateLoss below attaches the fragment synchronously, so it is in place
        // when init returns.
        CommunityListFragment fragment = new CommunityListFragment();
        fragment.setListener(this);
        // The listener is set directly rather than through arguments, so a fragment recreated by
        // the system is given it again above.
        getSupportFragmentManager().beginTransaction().add(R.id.content_community,
                fragment).disallowAddToBackStack().commitNowAllowingStateLoss();
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        // A missing or empty title falls back to the communities string.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        } else {
            toolbar.setTitle(R.string.communities);
        }
        // Toolbar setup failures are logged instead of thrown, so init still goes on to add the
        // fragment.
        try {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            toolbar.setElevation(6);
            binding.shadowView.setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.logError("CommunityListActivity", e);
        }
    }

    private void init() {
        readTitleExtra();
        setupToolbar();
        addCommunityFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_community_list);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Home goes through onBackPressed and consumes the event, unlike the handlers that
            // call finish.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onCommunitySelected(CommunityModel model) {
        Intent intent = new Intent();
        // The caller must check for result code 302 and parse the "communityStr" JSON back into a
        // CommunityModel.
        String strModel = GsonInstrumentation.toJson(new Gson(), model, CommunityModel.class);
        intent.putExtra("communityStr", strModel);
        setResult(302, intent);
        finish();
    }
}
