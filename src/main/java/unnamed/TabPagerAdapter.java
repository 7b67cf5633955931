/*
 * Pager adapter over fragments added in order through addFragment, which also records a Feature
 * for each page in a parallel list so both share indexes. The page count comes from the fragment
 * list, and every page title is null.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private Context context;
    private final List<Feature> pageInfos = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the added fragments throws from ArrayList.get.
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, Feature pageInfo) {
        fragments.add(fragment);
        pageInfos.add(pageInfo);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
