/*
 * Binds one filter row of a list from a string-keyed map holding a title, an optional description,
 * an "enable" flag, an icon URL and an optional disable flag with its own text. bind fills the
 * views, sets the check box, loads the icon and then applies disabled or enabled styling. A tap on
 * the row container flips the box through onClick. The resulting onCheckedChanged keeps
 * checkedState in step, reports the row's map to the FilterItemListener and recolours both texts.
 * The clickable flag, cleared only for a disabled row, decides whether container taps do anything.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.Map;

public class FilterDialogHelper extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private RelativeLayout container;
    private TextView titleView;
    private TextView descriptionView;
    private ImageView filterImage;
    private AppCompatCheckBox checkBox;
    /**
     * False only while the bound row is disabled; onClick ignores container taps then.
     */
    private boolean clickable;
    /**
     * Map from the latest bind, passed unchanged to the listener on each check change.
     */
    private Map<String, Object> filterData;
    /**
     * Mirror of the box, written only in onCheckedChanged and read by onClick to pick the next
     * value.
     */
    private boolean checkedState;
    private FilterItemListener listener;
    private Context context;

    public FilterDialogHelper(View v, FilterItemListener listener) {
        super(v);
        // Views are looked up before listeners are attached, because bindListeners dereferences
        // container and checkBox.
        bindViews(v);
        context = v.getContext();
        this.listener = listener;
        bindListeners();
    }

    /**
     * Only disables when "disable" is present and true; a present key holding null throws on unboxing.
     * Otherwise the row is re-enabled and its colours follow the checked state.
     */
    private void applyDisabledState() {
        if (filterData.containsKey("disable") && ((Boolean) filterData.get("disable"))) {
            // disableText replaces the description only when present; otherwise the text from bind
            // stays.
            String message = (String) filterData.get("disableText");

            if (message != null) {
                descriptionView.setText(message);
            }

            titleView.setTextColor(NetworkUtils.getColor(R.color.light_grey));
            descriptionView.setTextColor(NetworkUtils.getColor(R.color.light_grey));

            // A disabled row ignores container taps, and its box can't be toggled directly either.
            clickable = false;
            checkBox.setEnabled(false);
            checkBox.setClickable(false);

        } else {
            enableItem();
            // These colours match the ones onCheckedChanged picks for the same state.
            boolean on = checkBox.isChecked();
            titleView.setTextColor(NetworkUtils.getColor(on ? R.color.black : R.color.dark_font_color_new));
            descriptionView.setTextColor(NetworkUtils.getColor(on ? R.color.dark_font_color : R.color.light_font_color_new));
        }
    }

    private void bindCheckListener() {
        checkBox.setOnCheckedChangeListener(this);
    }

    private void bindClickListener() {
        container.setOnClickListener(this);
    }

    private void bindListeners() {
        bindClickListener();
        bindCheckListener();
        // Every holder starts clickable and enabled until a bind marks its row disabled.
        enableItem();
    }

    private void bindViews(View v) {
        container = (RelativeLayout) v.findViewById(R.id.txtLayout);
        filterImage = (ImageView) v.findViewById(R.id.filterImage);
        titleView = (TextView) v.findViewById(R.id.txtTitle);
        descriptionView = (TextView) v.findViewById(R.id.txtDescription);
        checkBox = (AppCompatCheckBox) v.findViewById(R.id.checkBox);
    }

    private void enableItem() {
        clickable = true;
        checkBox.setEnabled(true);
        checkBox.setClickable(true);
    }

    public void bind(Map<String, Object> filterData) {
        // Assigned first, so a listener call fired by setChecked below already carries the new
        // map.
        this.filterData = filterData;

        // With a null map nothing is updated, so the views keep their last contents.
        if (filterData != null) {
            String title = (String) filterData.get("title");

            if (title != null) {
                titleView.setText(title);

                // Matched case-insensitively, so "Select All" also counts as the select-all row.
                if (title.equalsIgnoreCase("select all")) {
                    checkBox.setTag("all");
                    filterImage.setVisibility(View.GONE);
                } else {
                    filterImage.setVisibility(View.VISIBLE);
                }
            }

            String desc = (String) filterData.get("desc");

            if (desc != null) {
                descriptionView.setText(desc);
                descriptionView.setVisibility(View.VISIBLE);
            } else {
                // The description is hidden until a later bind supplies one.
                descriptionView.setVisibility(View.GONE);
            }

            // The map must hold a Boolean under "enable"; a missing key unboxes null and throws.
            boolean isChecked = (Boolean) filterData.get("enable");

            // setChecked fires onCheckedChanged only when the value differs, so binding a recycled
            // row can report a change to the listener.
            checkBox.setChecked(isChecked);

            final String imageIconUrl = (String) filterData.get("iconUrl");
            PicassoLoader.getInstance().loadWithPlaceholder(imageIconUrl, R.drawable.push_icon,
                    R.drawable.push_icon, filterImage);

            // Runs after setChecked because the enabled branch colours the texts from
            // checkBox.isChecked().
            applyDisabledState();
        }

    }

    /**
     * checkedState always tracks the box; the listener, when present, is told of each change.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkedState = isChecked;
        if (listener != null) {
            listener.onFilterChanged(filterData, isChecked);
        }

        if (isChecked) {
            titleView.setTextColor(NetworkUtils.getColor(R.color.black));
            descriptionView.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
        } else {
            titleView.setTextColor(NetworkUtils.getColor(R.color.dark_font_color_new));
            descriptionView.setTextColor(NetworkUtils.getColor(R.color.light_font_color_new));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the container is registered here; taps on the box itself reach onCheckedChanged
        // directly.
        if (view.getId() == R.id.txtLayout && clickable) {
            // Going through setChecked (for example false to true) makes onCheckedChanged run as
            // for a direct tap.
            checkBox.setChecked(!checkedState);
        }
    }

    /**
     * Listener for call back filter item state change
     */
    public interface FilterItemListener {
        /**
         * Receives the bound row's map and the box's new checked state.
         */
        void onFilterChanged(Map<String, Object> filterData, boolean isSelected);
    }
}
