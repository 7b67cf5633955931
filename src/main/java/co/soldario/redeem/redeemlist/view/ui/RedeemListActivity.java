/*
 * Shows the payment selection list. onCreate inflates the layout through data binding and styles
 * the toolbar with a fixed title and a tinted up arrow. It then places a RedeemListFragment built
 * with default RedeemListArgs into the container, all inside a performance trace. The binding must
 * exist before init, because setupToolbar reads the toolbar and shadow view from it.
 */
package co.soldario.redeem.redeemlist.view.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import unnamed.ColorUtils;
import unnamed.RedeemListArgs;
import unnamed.RedeemListBinding;
import unnamed.RedeemListFragment;

public class RedeemListActivity extends BaseAppCompatActivity {
    private RedeemListBinding binding;

    private void addPaymentFragment() {
        RedeemListFragment fragment = new RedeemListFragment();
        fragment.setListArgs(new RedeemListArgs().toBundle());
        // Using replace rather than add swaps out any fragment the system restored into the
        // container after recreation, so only one list is shown.
        if (!isFinishing() && !fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.redeemContainer, fragment).commitAllowingStateLoss();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        TextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.initiate_payment));
        toolbar.setBackgroundColor(ColorUtils.getColor(R.color.white));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tinting works here only because the up button was just enabled, which supplies the
        // navigation icon.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

        toolbar.setElevation(6);
        binding.fakeShadowView.setVisibility(View.GONE);
    }

    private void init() {
        setupToolbar();
        addPaymentFragment();
    }

    @AddTrace(name = "RedeemList_A_onCreate")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("RedeemList_A_onCreate");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_list);
        init();
        // The fragment commit is only queued at this point, so the fragment's creation is not
        // inside the trace.
        myTrace.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes the screen and still hands the item to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
