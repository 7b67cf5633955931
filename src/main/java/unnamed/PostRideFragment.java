/*
 * Inflates the post-ride layout and makes the address area clickable. 100 ms after the view is
 * created, it tells the registered VisibilityListener to show, and tapping the address tells it to
 * hide. Members are injected in onAttach, and the view model is fetched in onActivityCreated.
 * setCallback must be called before onCreateView, because both the delayed show and the click read
 * the callback without checking for null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.R;
import android.content.Context;
import androidx.annotation.NonNull;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class PostRideFragment
extends BaseFragment4
implements View.OnClickListener {
    // Written by PostRideFragmentInjector.
    RouteFetcher routeFetcher;
    GeoLookup geoLookup;

    private ActionCallback navigator;
    private View rootView;
    private PostRideInitialFragmentBinding binding;
    private PostRideInitialViewModel viewModel;
    private View addressView;
    private VisibilityListener callback;

    /** Takes its members from the graph of the screen it is attached to. */
    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs after super.onAttach, so the injected members are set before any later
        // lifecycle callback.
        super.onAttach(context);
        ((FragmentGraph) new FragmentComponentManager(this).generatedComponent()).inject(this);
    }

    private void bindClickListener() {
        this.addressView.setOnClickListener(this);
    }

    private void bindView() {
        // Must run before bindClickListener, which attaches the listener to this view.
        this.addressView = this.binding.addressLayout;
    }

    private void setupViews() {
        this.bindView();
        this.bindClickListener();
        this.runDelayedStart();
    }

    private void onAddressClicked() {
        this.callback.onHide();
    }

    private void runDelayedStart() {
        // Posted to the main looper, so onShow runs on the UI thread 100 ms later, after
        // onCreateView has returned the view.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){

            @Override
            public void run() {
                PostRideFragment.this.callback.onShow();
            }
        }, 100L);
    }

    public void setNavigator(ActionCallback actionCallback) {
        this.navigator = actionCallback;
    }

    public void setCallback(VisibilityListener visibilityListener) {
        this.callback = visibilityListener;
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.viewModel = new ViewModelProvider(this).get(PostRideInitialViewModel.class);
    }

    public void onClick(View view) {
        // Only the address layout is handled here, and clicks from any other view are ignored.
        if (view.getId() == R.id.addressLayout) {
            this.onAddressClicked();
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (PostRideInitialFragmentBinding)DataBindingUtil.inflate(layoutInflater, R.layout.post_ride_initial_fragment, viewGroup, false);
        this.rootView = this.binding.getRoot();
        this.setupViews();
        return this.rootView;
    }

    public void onResume() {
        super.onResume();
    }

}
