package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import co.soldario.R;

/**
 * Banner strip shown over the ride matches: the banners of the "MATCHES" banner slot, in a pager;
 * the strip stays hidden while it has none.
 */
public class MatchAdBannerFragment extends Fragment {
    private static final String SECTION = "MATCHES";

    private final List<Banner> bannerItems = new ArrayList<>();
    private BannerPagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.match_banner_ad_list_fragment, container, false);
        ViewPager pager = root.findViewById(R.id.matchBannerPager);
        adapter = new BannerPagerAdapter(requireActivity(), bannerItems, SECTION);
        pager.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String contentId = SessionPreferences.getInstance().getBannerId(SECTION);
        if (TextUtils.isEmpty(contentId)) return;
        StatusViewModel2 viewModel = new ViewModelProvider(this).get(StatusViewModel2.class);
        viewModel.getResults().observe(getViewLifecycleOwner(), response -> {
            bannerItems.clear();
            if (response != null && response.getError() == null && response.getBanners() != null) {
                bannerItems.addAll(response.getBanners());
            }
            adapter.notifyDataSetChanged();
            view.setVisibility(bannerItems.isEmpty() ? View.GONE : View.VISIBLE);
        });
        viewModel.submit(contentId);
    }

    /** The banners shown now; empty until they are loaded. */
    public List<Banner> getBannerItems() {
        return bannerItems;
    }
}
