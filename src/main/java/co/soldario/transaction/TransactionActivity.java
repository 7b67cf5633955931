/*
 * Hosts a transaction history fragment and passes one result code back to its caller. onCreate
 * runs inside a Firebase Performance trace: it sets the layout, enables the up arrow, reads an
 * optional screenName extra and passes it on as a fragment argument. When any activity started
 * from here returns 500, that result and its data are handed back and this screen closes. The
 * lifecycle callbacks only log.
 */
package co.soldario.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import co.soldario.R;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import unnamed.Logger3;
import unnamed.TransactionHistoryFragment;

public class TransactionActivity extends TransactionBaseActivity {
    private String screenName;

    @Override
    @AddTrace(name = "Transaction_A_onCreate")
    protected void onCreate(Bundle savedInstanceState) {
        // The trace is stopped at the end of onCreate, so it measures the setup steps in between.
        Trace traceA_Oncreate = FirebasePerformance.startTrace("Transaction_A_onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaction);
        // The action bar's up button, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        readScreenName();
        addPaymentHistoryFragment();

        traceA_Oncreate.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void readScreenName() {
        Bundle intentExtras = getIntent().getExtras();

        if (intentExtras != null) {
            // Left null when the activity was started without extras or without this key.
            screenName = intentExtras.getString("screenName");
        }
    }

    private void addPaymentHistoryFragment() {
        Fragment historyFragment = new TransactionHistoryFragment();
        Bundle bundle = new Bundle();
        // The fragment always gets an arguments bundle, which is empty when no screen name was
        // given.
        if (screenName != null) {
            bundle.putString("screenName", screenName);
        }
        historyFragment.setArguments(bundle);

        // commitAllowingStateLoss lets the add go through even after the state has been saved, and
        // the finishing check keeps a fragment off a screen that is closing.
        if (!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.wallet_payment_history_container, historyFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other result codes are ignored. A 500 is copied to this activity's result with the same
        // data, and then this activity closes.
        if (resultCode == 500) {
            setResult(500, data);
            finish();
        }
    }

    @Override
    protected void onStop() {
        Logger3.log("Transaction Activity", "onStop called");
        super.onStop();
    }

    @Override
    protected void onPause() {
        Logger3.log("Transaction Activity", "onPause called");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Logger3.log("Transaction Activity", "onDestroy called");
        super.onDestroy();
    }
}
