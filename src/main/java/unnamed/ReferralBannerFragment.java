/*
 * Shows an auto-scrolling banner carousel with a page indicator, sized to half the screen width.
 * onCreateView inflates the binding, and initViews then runs its steps in a fixed order: compute
 * the height, create StatusViewModel2, bind views and apply the height, attach the pager adapter
 * over the items list, then observe results and submit contentId. Each successful result refills
 * that list, rebuilds the indicator, starts auto-scroll and shows the container; a failed result
 * hides it. setContentId and setSourceName must be called before the view is created, because the
 * fetch and the adapter read them.
 */
package unnamed;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import co.soldario.R;
import co.soldario.views.customviews.AutoScrollViewPager;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

public class ReferralBannerFragment extends BaseFragment3 {
  private AutoScrollViewPager viewPager;
  private List<Banner> items;
  private AutoScrollBinding binding;
  private BannerPagerAdapter adapter;
  private PageIndicatorAdapter indicatorAdapter;
  private String contentId;
  private int bannerHeight;
  private ConstraintLayout bannerContainer;
  private StatusViewModel2 viewModel;
  private String sourceName;

  /*
   * Observers
   * */
  private Observer<BannerResponse> itemsObserver =
      new Observer<BannerResponse>() {
        @Override
        public void onChanged(BannerResponse response) {
          // A null response, or one that carries an error, hides the whole banner container.
          if (items != null && response != null && response.getError() == null) {
            // The list is refilled in place rather than replaced, because this same list object
            // was handed to BannerPagerAdapter.
            items.clear();
            items.addAll(response.getBanners());
            adapter.notifyDataSetChanged();
            setupIndicator();
            attachPageChangeListener();
            bannerContainer.setVisibility(View.VISIBLE);
          } else {
            bannerContainer.setVisibility(View.GONE);
          }
        }
      };

  private void configureViewPager() {
    // Called only from attachPageChangeListener, so auto-scroll starts after banners have loaded,
    // not when the view is created.
    viewPager.startAutoScroll();
    viewPager.setInterval(15000);
    viewPager.setCycle(true);
  }

  private void initViews() {
    // Order matters: bindViews applies the height computed first, setupAdapter needs the viewPager
    // that bindViews found, and fetchBanners observes the view model created earlier.
    computeBannerHeight();
    initViewModel();
    bindViews();
    setupAdapter();
    fetchBanners();
  }

  private void setupAdapter() {
    // An existing list is kept when the view is recreated, so the new adapter starts with the
    // banners loaded earlier.
    if (items == null) {
      items = new ArrayList<>();
    }
    adapter = new BannerPagerAdapter(activity, items, sourceName);
    viewPager.setAdapter(adapter);
  }

  private void computeBannerHeight() {
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // The height is half the display width in pixels; for example, a 1080-pixel-wide screen gives
    // a 540-pixel banner.
    bannerHeight = metrics.widthPixels / 2;
  }

  private void setupIndicator() {
    // A new indicator adapter is built for each result, with one entry per banner and the first
    // one selected.
    indicatorAdapter = new PageIndicatorAdapter(activity, items.size());
    indicatorAdapter.setSelectedPosition(0);
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(indicatorAdapter);
  }

  private void fetchBanners() {
    if (NetworkUtils.isNetworkConnected(activity)) {
      // Observing with the view lifecycle owner ties the observer to this view, so it stops
      // receiving updates once the view is destroyed.
      viewModel.getResults().observe(getViewLifecycleOwner(), itemsObserver);
      viewModel.submit(contentId);
    } else {
      // When offline, nothing is requested and no retry is scheduled here; the container keeps the
      // visibility its layout gives it.
      StaticUtils.showShortToast("Please check your internet connection !!");
    }
  }

  private void bindViews() {
    viewPager = binding.autoScrollPager;
    bannerContainer = binding.rootLayout;
    // The cast requires the root layout's parent to be a FrameLayout; any other parent makes it
    // throw ClassCastException.
    FrameLayout.LayoutParams params =
        (FrameLayout.LayoutParams) bannerContainer.getLayoutParams();
    params.height = bannerHeight;
    bannerContainer.setLayoutParams(params);
  }

  private void initViewModel() {
    // Scoped to this fragment, so the same view model is returned while the fragment lives.
    viewModel = new ViewModelProvider(this).get(StatusViewModel2.class);
  }

  private void attachPageChangeListener() {
    configureViewPager();
    viewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            if (indicatorAdapter != null) {
              // Moves the highlight to the selected page, then redraws the whole indicator list.
              indicatorAdapter.setSelectedPosition(position);
              indicatorAdapter.notifyDataSetChanged();
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

  @AddTrace(name = "Banner_Slider_onCreate")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This manual trace covers only super.onCreate and uses the same name as the annotation.
    Trace myTrace1 = FirebasePerformance.startTrace("Banner_Slider_onCreate");
    super.onCreate(savedInstanceState);
    myTrace1.stop();
  }

  @AddTrace(name = "Banner_Slider_onCreateView")
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    Trace myTrace1 = FirebasePerformance.startTrace("Banner_Slider_onCreateView");
    // The binding is inflated without attaching to container. initViews must run after this line,
    // because every step it runs reads binding or views taken from it.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_banner_slider, container, false);
    initViews();
    View view = binding.getRoot();
    myTrace1.stop();
    return view;
  }
}
