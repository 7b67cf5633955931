/*
 * Shows Advertisement offers in a RecyclerView and, when a session preference is set, a referral
 * banner above them. onCreateView inflates the data-binding layout, gets the OfferListViewModel,
 * observes its offers with the view lifecycle, installs the adapter, asks for a fetch and adds the
 * banner. The observer field pushes each delivered list into the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import co.soldario.R;

import java.util.List;

public class OfferListFragment extends BaseFragment4 {
    private OfferListViewModel viewModel;
    /**
     * A null list is ignored, so the adapter keeps whatever it last showed.
     */
    private Observer<List<Advertisement>> offersObserver = new Observer<List<Advertisement>>() {
        @Override
        public void onChanged(List<Advertisement> offers) {
            if (offers != null) {
                OfferListFragment.getAdapter(OfferListFragment.this).setOffers(offers);
            }
        }
    };

    private OfferListAdapter adapter;

    static OfferListAdapter getAdapter(OfferListFragment fragment) {
        return fragment.adapter;
    }

    private BaseOffersBinding binding;

    private void showNotificationBanner() {
        String notificationState = SessionPreferences.getInstance().getString("NOTIFICATION_UPDATES");
        // A missing or empty preference skips the banner; otherwise its value becomes the banner's
        // content id.
        if (!TextUtils.isEmpty(notificationState)) {
            ReferralBannerFragment bannerFragment = new ReferralBannerFragment();
            bannerFragment.setContentId(notificationState);
            bannerFragment.setSourceName("NOTIFICATION_UPDATES");
            // The replacement runs synchronously, is not added to the back stack, and does not
            // throw if state was already saved.
            getChildFragmentManager().beginTransaction().replace(R.id.bannerSliderFragment, bannerFragment).disallowAddToBackStack().commitNowAllowingStateLoss();
        }
    }

    private void observeOffers() {
        viewModel.getOffers().observe(getViewLifecycleOwner(), offersObserver);
    }

    private void setupAdapter() {
        this.adapter = new OfferListAdapter(activity);
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    private void initViewModel() {
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(OfferListViewModel.class);
    }

    private void refreshOffers() {
        if (viewModel != null) {
            viewModel.fetchOffers();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offerlist, container, false);
        initViewModel();
        // Observing before setupAdapter works because LiveData delivers only once the view
        // lifecycle is at least started, which is after onCreateView returns.
        observeOffers();
        setupAdapter();
        refreshOffers();
        showNotificationBanner();
        return this.binding.getRoot();
    }
}
