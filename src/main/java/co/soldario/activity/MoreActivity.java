/*
 * Shows a "Help & Support" screen that hosts a HelpFragment under a white toolbar. The toolbar's
 * up arrow is tinted black, and tapping it closes the screen. onCreate sets up the toolbar first
 * and then adds the fragment to the home container.
 */
package co.soldario.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.soldario.R;

import unnamed.HelpFragment;
import unnamed.NetworkUtils;

public class MoreActivity extends BaseAppCompatActivity {

    private Toolbar toolbar;
    private View fakeShadowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Help & Support");
        toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(toolbar);
        // The up arrow enabled here is what gives the toolbar a navigation icon, so the tint on
        // the next lines must stay after this call or getNavigationIcon has nothing to tint.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        fakeShadowView = findViewById(R.id.fakeShadowView);
        // setElevation takes pixels, so 6 is six pixels of real shadow; the layout's fake shadow
        // view is hidden so only the elevation shadow shows.
        toolbar.setElevation(6);
        fakeShadowView.setVisibility(View.GONE);
        Fragment homeFragment = new HelpFragment();
        // commitAllowingStateLoss is used, and the transaction is skipped when the activity is
        // already finishing, so no fragment is attached to a screen that is closing.
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.home_container, homeFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; after finishing, the item is still passed
        // to super, whose return value is used.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
