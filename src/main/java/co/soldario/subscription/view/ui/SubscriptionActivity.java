/*
 * Shows the subscription screen by placing a SubscriptionFragment into the layout's container.
 * onCreate inflates the layout, reads the optional origin extra and then attaches the fragment
 * with origin passed as an argument. The whole start-up is timed with a performance trace.
 */
package co.soldario.subscription.view.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import co.soldario.R;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import unnamed.SubscriptionBinding;
import unnamed.SubscriptionFragment;

public class SubscriptionActivity extends BaseSubscriptionActivity {
    private SubscriptionBinding binding;
    private String origin;
    private SubscriptionFragment subscriptionFragment;

    private void readOrigin() {
        this.origin = getIntent().getStringExtra("origin");
    }

    private void showSubscriptionFragment() {
        // The fragment is created once per activity instance and reused on later calls.
        if (this.subscriptionFragment == null) {
            this.subscriptionFragment = new SubscriptionFragment();
        }
        Bundle bundle = new Bundle();
        // When no origin was supplied, the fragment gets an empty bundle.
        if (this.origin != null) {
            bundle.putString("origin", this.origin);
        }
        this.subscriptionFragment.setArguments(bundle);
        // Skips the transaction while finishing or if already added, so the fragment is never
        // added twice. The commit runs immediately and proceeds even after state is saved.
        if (!isFinishing() && !this.subscriptionFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.subscription_container, this.subscriptionFragment).commitNowAllowingStateLoss();
        }
    }

    private void init() {
        showSubscriptionFragment();
    }

    @Override
    @AddTrace(name = "Subscription_A_onCreate")
    protected void onCreate(Bundle bundle) {
        Trace newTrace = FirebasePerformance.startTrace("Subscription_A_onCreate");
        super.onCreate(bundle);
        // The layout must be set before the fragment replace, because it supplies
        // subscription_container.
        this.binding = (SubscriptionBinding) DataBindingUtil.setContentView(this, R.layout.activity_subscription);
        // Runs before init so the fragment arguments include origin.
        readOrigin();
        init();
        newTrace.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Home closes the screen, and the super result is still returned.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
