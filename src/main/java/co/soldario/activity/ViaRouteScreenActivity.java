/*
 * Hosts a ViaRouteFragment and hands the route it reports as selected back to the caller. onCreate
 * reads origin, routes, startPlace, endPlace and wayPoint from the launching intent and passes
 * them to the fragment as arguments. It then sets up the toolbar and a white status bar. On back
 * or up, the fragment's selected route is serialised to JSON and returned with the route count and
 * an alternate-route flag under RESULT_OK. Activity results are routed to the fragment when one is
 * held.
 */
package co.soldario.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;

import unnamed.JsonUtils;
import unnamed.Route;
import unnamed.StaticUtils;
import unnamed.NetworkUtils;
import unnamed.ViaRouteFragment;

public class ViaRouteScreenActivity extends ViaRouteScreenActivityInjectorBase {

    private String origin;
    private String routes;
    private String startPlace;
    private String endPlace;
    private String wayPoint;
    private ViaRouteFragment routeFragment;
    private Toolbar toolBar;
    private View fakeShadowView;

    private void configureStatusBar() {
        int SDK_INT = Build.VERSION.SDK_INT;
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.WHITE);
        if (SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Extras may be individually null; they are passed to the fragment unchanged.
     */
    private void readIntentExtras() {

        final Intent intent = getIntent();
        if (intent != null) {
            origin = intent.getStringExtra("origin");
            routes = intent.getStringExtra("routes");
            startPlace = intent.getStringExtra("startPlace");
            endPlace = intent.getStringExtra("endPlace");
            wayPoint = intent.getStringExtra("wayPoint");
        } else {
            // With no intent the screen finishes; showRouteFragment then skips its transaction
            // because isFinishing is true.
            StaticUtils.showShortToast("Technical Issue !!");
            finish();
        }
    }

    private boolean showRouteFragment() {
        // Returns true when a fragment is already shown. That is either the one held here, or one
        // the FragmentManager put back in home_container after recreation, which is adopted
        // instead of adding a second copy.
        if (routeFragment != null) {
            if (routeFragment.isAdded()) {
                return true;
            }
        }
        if (getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof ViaRouteFragment) {
            routeFragment = (ViaRouteFragment) getSupportFragmentManager().findFragmentById(R.id.home_container);
            return true;
        }
        // Otherwise a new fragment is built from the intent fields, so readIntentExtras must run
        // first; false means a new one was created.
        routeFragment = new ViaRouteFragment();
        Bundle args = new Bundle();
        args.putString("origin", origin);
        args.putString("routes", routes);
        args.putString("startPlace", startPlace);
        args.putString("endPlace", endPlace);
        args.putString("wayPoint", wayPoint);
        routeFragment.setArguments(args);
        if (!isFinishing()) {
            // commitAllowingStateLoss lets the add go through even if state has already been
            // saved, at the cost of the transaction being lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, routeFragment).commitAllowingStateLoss();
        }
        return false;
    }

    private void setUpToolbar() {
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        fakeShadowView = findViewById(R.id.fakeShadowView);
        // Everything below assumes the layout contains tool_bar, txtTitle and fakeShadowView.
        if (toolBar != null) {
            TextView title = (TextView) this.toolBar.findViewById(R.id.txtTitle);
            title.setText("Via Routes");
            this.toolBar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
            setSupportActionBar(toolBar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The navigation icon exists because home-as-up was enabled just above.
            toolBar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

            this.toolBar.setElevation(6f);
            fakeShadowView.setVisibility(View.GONE);
        }
    }

    public ViaRouteScreenActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_via_route_screen);

        // Order matters: the fields read here become the fragment's arguments in
        // showRouteFragment.
        readIntentExtras();
        showRouteFragment();
        setUpToolbar();
        configureStatusBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up goes through onBackPressed, so it also returns the selected route.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (routeFragment != null) {
            // Get the selected route
            Route selectedRoute = routeFragment.getSelectedRoute();
            int routeCount = routeFragment.getRouteCount();
            boolean isRouteChanged = routeFragment.isAlternateRouteSelected();
            // With no selected route no result is set, so the caller receives the default
            // RESULT_CANCELED.
            if (selectedRoute != null) {
                // Return the selected route to the caller
                Intent returnIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("selectedRouteKey", JsonUtils.toJsonString(selectedRoute));
                bundle.putInt("routeCount", routeCount);
                // isRouteChanged comes from isAlternateRouteSelected, while the route itself
                // travels as a JSON string under selectedRouteKey.
                bundle.putBoolean("isRouteChanged", isRouteChanged);
                returnIntent.putExtras(bundle);
                setResult(Activity.RESULT_OK, returnIntent);
            }
        }
        // Finishes directly rather than calling super.onBackPressed.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (routeFragment != null) {
            // Results go only to the held fragment when one exists; the activity's own super
            // handler runs only when there is no fragment.
            routeFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
