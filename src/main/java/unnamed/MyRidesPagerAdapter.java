/*
 * Supplies four ride-list tabs to a view pager. getItem creates the fragment for each position,
 * createTabView builds the custom tab labels, and the tab callbacks recolor the labels and send
 * analytics. The click-enable flag and the card listener reach only the first two tabs' fragments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.soldario.R;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

public class MyRidesPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Positions index this array, so its order must match the cases in getItem, and its length is
     * the page count; out-of-range positions throw in createTabView, logSwipe and getPageTitle.
     */
    private final String[] tabTitles = new String[]{
            "Upcoming",
            "Repeat",
            "Completed",
            "Other"
    };

    /**
     * Copied into each new fragment's arguments under "isItemClickEnable"; changing it later does
     * not update fragments already created.
     */
    private boolean isItemClickEnabled;
    private final Context context;
    private final CardVisibilityListener clickListener;

    public MyRidesPagerAdapter(FragmentManager fm, Context context, CardVisibilityListener listener) {
        super(fm);
        this.context = context;
        clickListener = listener;
    }

    private void logTabEvent(String event) {
        Analytics.getInstance().logEvent(event, null);
        // Each event goes both to Analytics and to the event bus.
        EventBus.instance.post(new AnalyticsEvent(event, null, null, null), null);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putBoolean("isItemClickEnable", isItemClickEnabled);
        switch (position) {
            case 0:
                MyRidesFragment ridesFragment = new MyRidesFragment();
                ridesFragment.setDetailsSheet(clickListener);
                ridesFragment.setArguments(args);
                return ridesFragment;

            case 1:
                RecurringRideFragment recurringRideFragment = new RecurringRideFragment();
                recurringRideFragment.setRideListener(clickListener);
                recurringRideFragment.setArguments(args);
                return recurringRideFragment;

            case 2:
                return new CompletedRidesFragment();

            case 3:
                return new OtherRidesFragment();

        }

        // Positions outside 0 to 3 return null.
        return null;
    }

    public View createTabView(int position) {
        // Inflated without a parent, so the XML root's layout params are not applied until the tab
        // attaches the view.
        View tabView = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView textView = tabView.findViewById(R.id.custom_text);
        textView.setText(tabTitles[position]);
        return tabView;
    }

    public void logSwipe(int position) {
        Map<String, String> eventData = new HashMap<>();
        eventData.put("SwipeTo", tabTitles[position]);
        Analytics.getInstance().logEvent("MyRides_Swipe", eventData);
    }

    public void setItemClickEnabled(boolean isItemClickEnabled) {
        this.isItemClickEnabled = isItemClickEnabled;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    /**
     * Every selection logs a swipe event with the tab title; positions 2 and 3 also send a tap
     * event.
     */
    public void onTabSelected(TabLayout parentTab, int position) {
        TabLayout.Tab tab = parentTab.getTabAt(position);
        TextView tabView = null;
        if (tab != null) {
            View customView = tab.getCustomView();
            tabView = customView != null ? (TextView) customView.findViewById(R.id.custom_text) : null;
            if (tabView != null) {
                tabView.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        logSwipe(position);

        if (position == 2) {
            logTabEvent("Tap_Myrides_Completed");
        } else if (position == 3) {
            logTabEvent("Tap_Myrides_Other");
        }
    }

    public void onTabUnselected(TabLayout parentTab, int position) {
        // A missing tab or a custom view without the text view leaves the colors unchanged.
        TabLayout.Tab tab = parentTab.getTabAt(position);
        View customView = tab != null ? tab.getCustomView() : null;
        TextView textView = customView != null ? (TextView) customView.findViewById(R.id.custom_text) : null;
        if (textView != null) {
            textView.setTextColor(context.getResources().getColor(R.color.unselectedTabText));
        }
    }
}
