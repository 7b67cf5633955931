/*
 * The activity hosts a route-entry fragment and an address-search fragment and passes the route
 * fragment's events (typed address, cleared route, focused field) on to the address fragment. It
 * also shows or hides a full progress view depending on whether the input is sufficient. onCreate
 * sets the layout and then init runs its steps in a fixed order. Views are bound first, because
 * the animation and the shared progressCallback both use progressAnimation. The callback must
 * exist before the fragments are added, since both fragments receive it.
 */
package co.soldario.search.route.view;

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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import unnamed.SearchAddressFragment;
import unnamed.StaticUtils;
import unnamed.SelectionListener;
import unnamed.ResultCallback;

public class SearchRouteActivity extends SearchRouteBaseActivity implements SearchRouteFragment.RouteSearchCallback {

    public String logTag = "SEARCH";

    private Activity activity;

    public ResultCallback progressCallback;

    public String origin;

    private ImageView progressAnimation;

    private View progressView;

    private String routeInformation;

    private SearchAddressFragment addressFragment;

    private SearchRouteFragment routeFragment;

    /**
     * Missing extras leave routeInformation and origin null, and those nulls are later put into
     * the route fragment's arguments. A null intent shows a toast and finishes the activity.
     */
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

    /**
     * The route fragment is attached before the address fragment, so their transactions are
     * committed in that order.
     */
    private void addFragments() {
        addRouteFragment();
        addAddressFragment();
    }

    private void addAddressFragment() {
        // An attached instance returns at once. A fragment already in the container, such as one
        // restored by the FragmentManager, only gets the callback bound again, so no second
        // instance is added.
        if (addressFragment != null && addressFragment.isAdded()) return;
        if (addressFragment == null) {
            addressFragment = (SearchAddressFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.search_address_container);
            if (addressFragment != null) {
                addressFragment.setResultCallback(progressCallback);
                return;
            }
        }
        // This is reached when no instance exists or the held one is not added, and in both cases
        // a fresh fragment replaces the field.
        addressFragment = new SearchAddressFragment();
        // The transaction is skipped while finishing, but the callback is still set. Allowing
        // state loss lets the commit run even after state has been saved.
        if (!isFinishing())
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.search_address_container, addressFragment)
                    .commitAllowingStateLoss();
        addressFragment.setResultCallback(progressCallback);
    }

    private void addRouteFragment() {
        if (routeFragment != null && routeFragment.isAdded()) return;
        if (routeFragment == null) {
            routeFragment = (SearchRouteFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.search_route_container);
            if (routeFragment != null) {
                routeFragment.setCallback(this);
                routeFragment.setInputListener(progressCallback);
                return;
            }
        }
        // The route fragment gets origin and routeInformation through its arguments bundle, and
        // the activity as its event callback.
        routeFragment = new SearchRouteFragment();
        routeFragment.setCallback(this);
        Bundle args = new Bundle();
        args.putString("routeInformation", routeInformation);
        args.putString("origin", origin);
        routeFragment.setArguments(args);
        routeFragment.setInputListener(progressCallback);
        if (!isFinishing())
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.search_route_container, routeFragment)
                    .commitAllowingStateLoss();
    }

    private void releaseActivity() {
        StaticUtils.hideKeyboard(activity);
    }

    private void bindViews() {
        progressView = findViewById(R.id.searchRouteProgress);
        progressAnimation = findViewById(R.id.ivProgressAnimation);
    }

    private void createProgressCallback() {
        progressCallback = new ResultCallback() {

            @Override
            public void showProgress() {
                // This only toggles the small animated loader, not the full progressView that the
                // loading methods control.
                progressAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideProgress() {
                progressAnimation.setVisibility(View.INVISIBLE);
            }

        };
    }

    private void startProgressAnimation() {
        progressAnimation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_anim_search_address_loader));
        // The cast assumes the drawable resource is Animatable; any other drawable type throws
        // ClassCastException here.
        Animatable progressDrawable = (Animatable) progressAnimation.getDrawable();
        progressDrawable.start();
    }

    private void setupWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }

        // Clear the translucent bar flags and make the status bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            clearWindowFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Set the status bar to dark content if the device supports it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This call replaces the flags set earlier in this method rather than adding to them,
            // so the decor view ends with only light status bar and stable layout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void clearWindowFlags(int flags) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // AND with the complement clears only the given bits and keeps the rest. For example,
        // 0b1010 & ~0b0010 gives 0b1000. setAttributes is what applies the change to the window.
        layoutParams.flags &= ~flags;
        window.setAttributes(layoutParams);
    }

    private void setupActionBar() {
        try {
            // This runs on every onStart and tints the back arrow black. A missing action bar or
            // resource error is caught and printed.
            Drawable upArrow = AppCompatResources.getDrawable(activity, R.drawable.abc_ic_ab_back_material);
            if (upArrow != null) {
                // Apply the color filter to the up arrow drawable
                upArrow.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.black, null), PorterDuff.Mode.SRC_ATOP);

                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        bindViews();
        startProgressAnimation();
        readIntentExtras();
        setupWindow();
        createProgressCallback();
        addFragments();
    }

    @Override
    public void hideLoadingView() {
        // The view change is posted to the UI thread, so callers may be on any thread. Nothing
        // happens while the activity is finishing.
        if (activity != null && !activity.isFinishing())
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (progressView != null) progressView.setVisibility(View.GONE);
                }

            });
    }

    @Override
    public void onInputSufficient() {
        // Sufficient input shows the full loading view, and insufficient input hides it again.
        showLoadingView();
    }

    @Override
    public void onInputInsufficient() {
        hideLoadingView();
    }

    @Override
    public void onAddressTyped(String address, CharSequence s) {
        // Events are dropped while the address fragment has not been created.
        if (addressFragment != null)
            addressFragment.searchAddress(address, s);
    }

    @Override
    public void onRouteCleared() {
        if (addressFragment != null)
            addressFragment.onAddressesChanged();
    }

    @Override
    public void onFieldFocused(SelectionListener selectionListener, int type) {
        if (addressFragment != null)
            addressFragment.setSelectionListener(selectionListener, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_route);
        // The activity reference is set before init, so the loading methods and setupActionBar,
        // which go through activity, do not see null.
        this.activity = this;
        init();
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before teardown.
        releaseActivity();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            releaseActivity();
            // After finishing, the call still falls through to the superclass and returns its
            // result.
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupActionBar();
    }

    @Override
    public void showLoadingView() {
        if (activity != null && !activity.isFinishing())
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (progressView != null) progressView.setVisibility(View.VISIBLE);
                }

            });
    }

}
