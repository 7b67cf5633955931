package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import co.soldario.R;

/**
 * The my-rides tab of home: MyRidesPagerAdapter's pages (Upcoming, Repeat, Completed, Other)
 * under their tabs; the home listener reaches the Upcoming and Repeat lists.
 */
public class MyRidesMainFragment extends Fragment {
    private CardVisibilityListener listener;
    private ViewPager viewPager;
    private int selectedTab;

    public void setListener(CardVisibilityListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myrides_main_v3, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyRidesPagerAdapter adapter = new MyRidesPagerAdapter(getChildFragmentManager(), requireContext(), listener);
        TabLayout tabs = view.findViewById(R.id.myrides_tabs);
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.getTabAt(i).setCustomView(adapter.createTabView(i));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                adapter.onTabSelected(tabs, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                adapter.onTabUnselected(tabs, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.setCurrentItem(selectedTab, false);
        adapter.onTabSelected(tabs, selectedTab);
    }

    /** Shows the page at the given position (0 Upcoming, 1 Repeat, 2 Completed, 3 Other). */
    public void selectTab(int position) {
        selectedTab = position;
        if (viewPager != null) viewPager.setCurrentItem(position, false);
    }

    /** The page shown now, or null before the pages exist. */
    public Fragment getCurrentFragment() {
        if (viewPager == null) return null;
        return getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem());
    }
}
