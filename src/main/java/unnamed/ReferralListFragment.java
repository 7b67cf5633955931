/*
 * Lists the user's referrals through a view model, with a shimmer while loading and a referral
 * banner. onCreateView turns both the shimmer and the list on. onViewCreated then wires the child
 * fragment manager, view model, adapter and state observer, and starts a load only when online. It
 * adds the banner last. Each state pushes the referrals into the adapter, and the email too when
 * it is complete.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import co.soldario.R;
import co.soldario.jobsreferral.model.Referral;
import co.soldario.jobsreferral.model.ReferralEmail;

import java.util.ArrayList;
import java.util.List;

public class ReferralListFragment extends BaseFragment4 {
    private ReferralListBinding binding;
    private ReferralViewModel viewModel;
    private FragmentManager fragmentManager;
    private List<Referral> referrals = new ArrayList<>();
    private ReferralAdapter adapter;
    private ReferralEmail referralEmail;


    public ReferralListFragment() {
    }

    private void initData() {
        observeViewModel();
        updateEmptyState();
    }

    /**
     * When offline, nothing is requested and both the shimmer and the list are hidden at once.
     */
    private void updateEmptyState() {
        if (NetworkUtils.isConnected(context)) {
            viewModel.loadReferrals();
        } else {
            binding.setShimmerVisible(false);
            binding.setListVisible(false);
        }
    }

    /**
     * The order matters: handleState calls into the adapter, so the adapter must exist before
     * observing. initData also needs the view model.
     */
    private void setupView() {
        initFragmentManager();
        initViewModel();
        setupAdapter();
        initData();
    }


    private void setupAdapter() {
        adapter = new ReferralAdapter();
        binding.list.setAdapter(adapter);
    }


    /**
     * Relies on fragmentManager, so it must run after setupView. commitNow cannot be combined with
     * adding to the back stack, hence disallowAddToBackStack. The banner replaces any earlier one
     * in the container.
     */
    private void showReferralBanner() {
        String referralCode = SessionPreferences.getInstance().getString("SREFERRAL");
        if (!TextUtils.isEmpty(referralCode)) {
            ReferralBannerFragment frg = new ReferralBannerFragment();
            frg.setContentId(referralCode);
            frg.setSourceName("SREFERRAL");
            fragmentManager.beginTransaction()
                    .replace(R.id.banner_slider_fragmnet_referral, frg).disallowAddToBackStack().commitNowAllowingStateLoss();
        }
    }


    private void initFragmentManager() {
        fragmentManager = getChildFragmentManager();
    }

    private void initViewModel() {
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ReferralViewModel.class);
    }

    private void observeViewModel() {
        // Tied to the view lifecycle, so the observer goes away with each destroyed view and is
        // not doubled when a new view is created.
        viewModel.getReferralState().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<ReferralState>() {
            @Override
            public void onChanged(ReferralState referralState) {
                handleState(referralState);
            }
        });
    }

    private void removeObserver() {
        if (viewModel != null && viewModel.getReferralState() != null && viewModel.getReferralState().hasActiveObservers()) {
            viewModel.getReferralState().removeObservers(getViewLifecycleOwner());
        }
    }


    /**
     * Referrals and email are bound first, then a single notifyDataSetChanged redraws the list.
     * Null states are ignored.
     */
    private void handleState(ReferralState referralState) {
        if (referralState != null) {

            bindReferrals(referralState);
            bindReferralEmail(referralState);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A partly filled email is treated the same as no email.
     */
    private void bindReferralEmail(ReferralState referralState) {
        referralEmail = referralState.getReferralEmail();
        if (referralEmail == null || (referralEmail.getSubject() == null || referralEmail.getBody() == null
                || referralEmail.getNoteText() == null)) {
            adapter.setReferralEmail(null);
        } else {
            adapter.setReferralEmail(referralEmail);
        }
    }

    /**
     * This only ever turns the list off. It was turned on in onCreateView, so an empty or null
     * result leaves it hidden for this view.
     */
    private void bindReferrals(ReferralState referralState) {
        referrals = referralState.getReferrals();
        // Loading is cleared on both the success and the empty branch.
        if (referrals != null && referrals.size() > 0) {
            binding.setShimmerVisible(false);
            adapter.setReferrals(referrals);
        } else {
            binding.setShimmerVisible(false);
            binding.setListVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ReferralListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_referral_list, container, false);
        // Both start visible, so the shimmer shows until the first state or the offline check
        // hides it.
        binding.setShimmerVisible(true);
        binding.setListVisible(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeObserver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        showReferralBanner();
    }
}
