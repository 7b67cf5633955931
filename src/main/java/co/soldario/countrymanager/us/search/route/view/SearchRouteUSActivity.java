/*
 * Hosts the US route search screen as two fragments: SearchRouteUSFragment for route entry and
 * AddressSearchFragment for address results. onCreate runs init. init finds views, starts the
 * loader animation, reads routeInformation and origin from the intent, builds loaderListener, then
 * adds or reattaches both fragments. The activity serves as the route fragment's
 * RouteSearchCallback. It forwards search text, address listeners and picked places to the address
 * fragment, and shows or hides the progress view. loaderListener is shared by both fragments to
 * toggle the animated loader.
 */
package co.soldario.countrymanager.us.search.route.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import co.soldario.R;

import unnamed.AddressFocusListener;
import unnamed.AddressSearchFragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import unnamed.MinLengthListener;
import unnamed.StaticUtils;

public class SearchRouteUSActivity extends SearchRouteHiltActivity implements SearchRouteUSFragment.RouteSearchCallback {

    /**
     * Read from the intent and passed to a newly created route fragment as an argument.
     */
    private String routeInformation;
    /**
     * searchTag starts as "SEARCH". origin stays null until readIntentExtras runs.
     */
    public String origin, searchTag = "SEARCH";
    private SearchRouteUSFragment routeFragment;
    private Activity activity;
    private AddressSearchFragment addressFragment;
    private ImageView progressAnimationView;
    private View shadowLayout;
    private View progressView;
    /**
     * Set by createLoaderListener and handed to both fragments. It is null before init reaches
     * that step.
     */
    public MinLengthListener loaderListener;

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            routeInformation = intent.getStringExtra("routeInformation");
            origin = intent.getStringExtra("origin");
        } else {
            StaticUtils.showShortToast("Technical Issue !!");
            finish();
        }
    }

    private void setupFragments() {
        addRouteFragment();
        addAddressFragment();
    }

    private boolean addAddressFragment() {
        // Returns true when an existing fragment is reused and false when a new one is created.
        // Reuse covers both the fragment already held and one the FragmentManager restored into
        // the container after recreation.
        if (addressFragment != null && addressFragment.isAdded()) {
            return true;
        }
        Fragment restoredAddress = getSupportFragmentManager().findFragmentById(R.id.search_address_container);
        if (restoredAddress instanceof AddressSearchFragment) {
            addressFragment = (AddressSearchFragment) restoredAddress;
            // The restored fragment is given this instance's listener, because loaderListener is
            // built anew on every onCreate.
            addressFragment.setCallback(loaderListener);
            return true;
        }

        addressFragment = new AddressSearchFragment();
        if (!isFinishing()) {
            // commitAllowingStateLoss lets the add go through even after state has been saved. The
            // add is skipped entirely while finishing.
            getSupportFragmentManager().beginTransaction().add(R.id.search_address_container, addressFragment).commitAllowingStateLoss();
        }

        // The callback is set even when no transaction was committed.
        addressFragment.setCallback(loaderListener);

        return false;
    }

    private boolean addRouteFragment() {
        if (routeFragment != null && routeFragment.isAdded()) {
            return true;
        }
        Fragment restoredRoute = getSupportFragmentManager().findFragmentById(R.id.search_route_container);
        // Follows the same reuse rule as addAddressFragment. A restored fragment keeps its
        // original arguments, so only the callback and listener are set again.
        if (restoredRoute instanceof SearchRouteUSFragment) {
            routeFragment = (SearchRouteUSFragment) restoredRoute;
            routeFragment.setRouteSearchCallback(this);
            routeFragment.setRouteListener(loaderListener);
            return true;
        }
        routeFragment = new SearchRouteUSFragment();
        routeFragment.setRouteSearchCallback(this);
        // Arguments carry the intent values, so the fragment can still read them after the system
        // recreates it.
        Bundle bundle = new Bundle();
        bundle.putString("routeInformation", routeInformation);
        bundle.putString("origin", origin);
        routeFragment.setArguments(bundle);
        routeFragment.setRouteListener(loaderListener);

        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().add(R.id.search_route_container, routeFragment).commitAllowingStateLoss();
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code 1000 belongs to the route fragment
        if (requestCode == 1000) {
            routeFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            // Any other request code gets the default handling in the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_route);
        activity = this;
        init();
    }

    private void hideKeyboard(){
        StaticUtils.hideKeyboard(activity);
    }

    @Override
    protected void onDestroy() {
        hideKeyboard();
        super.onDestroy();
    }

    private void findViews() {
        progressView = findViewById(R.id.searchRouteProgress);
        // Both views come from the layout set in onCreate, so this must run after setContentView.
        progressAnimationView = (ImageView) findViewById(R.id.ivProgressAnimation);
    }

    private void createLoaderListener() {
        loaderListener = new MinLengthListener() {
            @Override
            public void onShowProgress() {
                // INVISIBLE keeps the loader's layout space, unlike the GONE used for
                // progressView.
                getAnimationView(SearchRouteUSActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideProgress() {
                getAnimationView(SearchRouteUSActivity.this).setVisibility(View.INVISIBLE);
            }
        };
    }

    /**
     * Static accessor that the anonymous listener and runnables use to reach the field.
     */
    static ImageView getAnimationView(SearchRouteUSActivity activity) {
        return activity.progressAnimationView;
    }

    private void startLoaderAnimation() {
        shadowLayout = findViewById(R.id.shadowLayout);
        // Needs findViews first for progressAnimationView. The cast to Animatable below requires
        // an animated drawable resource.
        progressAnimationView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_anim_search_address_loader));
        Drawable progressDrawable = progressAnimationView.getDrawable();
        ((Animatable) progressDrawable).start();
    }


    private void configureStatusBar2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, lets content lay out behind the navigation bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // clear the translucent status and navigation flags:
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);

            // finally change the color
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility sets the whole flag value rather than adding to it. After this
            // call the decor view has layout-stable plus a light status bar, which draws dark
            // icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void setWindowFlag(final int bits, boolean on) {

        Window win = getWindow();

        WindowManager.LayoutParams winParams = win.getAttributes();

        // Example: with flags 0b1110 and bits 0b0110, on leaves 0b1110 and off gives 0b1000.
        // setAttributes then applies the result to the window.
        if (on) {
            winParams.flags |= bits;

        } else {
            winParams.flags &= ~bits;
        }

        win.setAttributes(winParams);
    }

    private void setBackArrow(){
        try {
            // Tints the stock back arrow black. Any exception, such as one from a missing action
            // bar, is printed and the default indicator stays.
            Drawable upArrow = AppCompatResources.getDrawable(activity, R.drawable.abc_ic_ab_back_material);
            if (upArrow != null) {
                upArrow.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.black, null), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        }catch (Exception e){ e.printStackTrace(); }
    }
    private void init() {
        // Order matters: views come before the animation, and the intent extras and the listener
        // come before the fragments that receive them.
        findViews();
        startLoaderAnimation();
        readIntentExtras();
        configureStatusBar2();
        createLoaderListener();
        setupFragments();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start, once the action bar from the base setup exists.
        setBackArrow();
    }
    @Override
    public void onPlacePicked() {
        // Guarded because the address fragment exists only after setupFragments.
        if (addressFragment != null) {
            addressFragment.reloadAddresses();
        }
    }

    @Override
    public void showLoadingView() {
        // Going through runOnUiThread lets callers on any thread toggle the view. Nothing happens
        // once the activity is finishing.
        if(activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getProgressView(SearchRouteUSActivity.this) != null) {
                        getProgressView(SearchRouteUSActivity.this).setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    static View getProgressView(SearchRouteUSActivity activity) {
        return activity.progressView;
    }

    @Override
    public void hideLoadingView() {
        if(activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getProgressView(SearchRouteUSActivity.this) != null) {
                        // GONE removes the progress view from layout rather than just hiding it.
                        getProgressView(SearchRouteUSActivity.this).setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        // Alias kept for the callback interface. It does the same as hideLoadingView.
        hideLoadingView();
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void onSearchTextChanged(String sorceName, CharSequence s) {
        if (addressFragment != null) {
            addressFragment.searchAddress(sorceName, s);
        }
    }

    @Override
    public void setAddressListener(AddressFocusListener listener, int polyIndex) {
        if (addressFragment != null) {
            addressFragment.setOnAddressSelectedListener(listener, polyIndex);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home hides the keyboard, then finishes. The superclass still runs and supplies the
            // return value.
            hideKeyboard();
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
