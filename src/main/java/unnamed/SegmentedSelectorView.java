package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import co.soldario.activity.BaseAppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A titled row of mutually exclusive options (e.g. the registration form's gender choice). A tap
 * selects that option, deselects the others and tells the listener the option's key.
 */
public class SegmentedSelectorView {
    private final BaseAppCompatActivity activity;
    private final SegmentConfig config;
    private final LinearLayout root;
    private final TextView titleView;
    private final LinearLayout row;
    private final List<Button> buttons = new ArrayList<>();

    public SegmentedSelectorView(BaseAppCompatActivity activity, SegmentConfig config, String title) {
        this.activity = activity;
        this.config = config;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setText(title);
        row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(titleView);
        root.addView(row);
    }

    public SegmentedSelectorView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /** Shows the options, the selected one highlighted; listener gets (key, config) on each tap. */
    public SegmentedSelectorView setOptions(final List<SegmentOption> options,
            final Function2<String, SegmentConfig, Unit> listener) {
        row.removeAllViews();
        buttons.clear();
        for (final SegmentOption option : options) {
            Button button = new Button(activity);
            button.setText(option.getLabel());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            button.setOnClickListener(v -> {
                for (SegmentOption other : options) {
                    other.setSelected(other == option);
                }
                config.setSelectedKey(option.getKey());
                showSelection(options);
                if (listener != null) {
                    listener.invoke(option.getKey(), config);
                }
            });
            buttons.add(button);
            row.addView(button, params);
        }
        showSelection(options);
        return this;
    }

    private void showSelection(List<SegmentOption> options) {
        for (int i = 0; i < buttons.size(); i++) {
            boolean selected = Boolean.TRUE.equals(options.get(i).getSelected());
            buttons.get(i).setSelected(selected);
            buttons.get(i).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public View getView() {
        return root;
    }
}
