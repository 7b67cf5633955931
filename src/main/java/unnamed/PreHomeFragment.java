package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import co.soldario.R;
import java.util.ArrayList;
import java.util.List;

/**
 * The sMeet welcome shown before the neighbour tabs: lists the user's activities and, on
 * continue, hands them on as the tabs to show.
 */
public class PreHomeFragment extends Fragment {

    /** Told the tabs (the user's activities) the neighbour screen is to show. */
    public interface TabsListener {
        void onTabsReceived(List<String> tabs);
    }

    private TabsListener tabsListener;

    public void setTabsListener(TabsListener tabsListener) {
        this.tabsListener = tabsListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        List<String> activities = userActivities();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.smeet_prehome_title);
        title.setTextSize(18);
        root.addView(title);

        TextView list = new TextView(inflater.getContext());
        list.setText(android.text.TextUtils.join(", ", activities));
        root.addView(list);

        Button next = new Button(inflater.getContext());
        next.setText(R.string.smeet_prehome_continue);
        next.setOnClickListener(v -> {
            if (tabsListener != null) {
                tabsListener.onTabsReceived(activities);
            }
        });
        root.addView(next);
        return root;
    }

    private static List<String> userActivities() {
        List<String> activities = new ArrayList<>();
        UserProfile profile = UserInformationHelper.getInstance().getUserProfile();
        if (profile != null && profile.getActivities() != null) {
            activities.addAll(profile.getActivities());
        }
        return activities;
    }
}
