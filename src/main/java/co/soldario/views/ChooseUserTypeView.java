/*
 * A three-way picker for rider, driver with bike, or driver with car, each drawn as an icon-font
 * glyph in a circle with a title. The clickable option containers are separate from the inner
 * circle layouts that receive the highlight. layoutFor, iconFor and titleFor translate a user type
 * and vehicle type pair into the matching views. refreshSelection and onClick both clear every
 * option with resetColors before highlighting one, so at most one option looks selected, and a
 * click reports the option as a 0-based index.
 */
package co.soldario.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldario.R;

import unnamed.NetworkUtils;

public class ChooseUserTypeView extends FrameLayout implements View.OnClickListener {
    /**
     * Click targets; their ids differ from the highlighted circles held in riderLayout, bikeLayout
     * and carLayout.
     */
    private LinearLayout riderOption, driverBikeOption, driverCarOption;
    private LinearLayout riderLayout, bikeLayout, carLayout;
    private TextView riderIcon, bikeIcon, carIcon;
    private TextView riderTitle, bikeTitle, carTitle;
    /**
     * Neither field is assigned here, so both stay null and refreshSelection at init highlights
     * nothing.
     */
    private String userType;
    private String vehicleType;


    public ChooseUserTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChooseUserTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void bindClickListeners() {
        riderOption.setOnClickListener(this);
        driverBikeOption.setOnClickListener(this);
        driverCarOption.setOnClickListener(this);
    }

    /**
     * Matching ignores case. RIDER ignores the vehicle type, DRIVER needs BIKE or CAR, and any
     * other pair, including nulls, gives null; for example DRIVER with bike returns bikeIcon.
     */
    private TextView iconFor(String userType, String vehicleType) {
        if (userType != null && userType.equalsIgnoreCase("RIDER")) {
            return riderIcon;
        }

        if (userType != null && userType.equalsIgnoreCase("DRIVER")) {

            if (vehicleType != null && vehicleType.equalsIgnoreCase("BIKE")) {
                return bikeIcon;
            } else if (vehicleType != null && vehicleType.equalsIgnoreCase("CAR")) {
                return carIcon;
            }
        }
        return null;
    }

    private TextView titleFor(String userType, String vehicleType) {
        if (userType != null && userType.equalsIgnoreCase("RIDER")) {
            return riderTitle;
        }

        if (userType != null && userType.equalsIgnoreCase("DRIVER")) {

            if (vehicleType != null && vehicleType.equalsIgnoreCase("BIKE")) {
                return bikeTitle;
            } else if (vehicleType != null && vehicleType.equalsIgnoreCase("CAR")) {
                return carTitle;
            }
        }
        return null;
    }

    /**
     * Same mapping as iconFor and titleFor, so the three lookups agree on which option a pair
     * means.
     */
    private View layoutFor(String userType, String vehicleType) {
        if (userType != null && userType.equalsIgnoreCase("RIDER")) {
            return riderLayout;
        }

        if (userType != null && userType.equalsIgnoreCase("DRIVER")) {

            if (vehicleType != null && vehicleType.equalsIgnoreCase("BIKE")) {
                return bikeLayout;
            } else if (vehicleType != null && vehicleType.equalsIgnoreCase("CAR")) {
                return carLayout;
            }
        }
        return null;
    }

    /**
     * Views must be bound before listeners, fonts and colors are applied, since each of those
     * steps dereferences the bound fields.
     */
    private void init() {
        View v = inflate(getContext(), R.layout.usertype_selection_view, null);
        bindViews(v);
        addView(v);
        bindClickListeners();
        applyIconFont();
        refreshSelection();
    }

    private void bindViews(View v) {
        riderOption = (LinearLayout) v.findViewById(R.id.first_selection_layout);
        driverBikeOption = (LinearLayout) v.findViewById(R.id.second_selection_layout);
        driverCarOption = (LinearLayout) v.findViewById(R.id.third_selection_layout);

        riderLayout = (LinearLayout) v.findViewById(R.id.first_layout);
        bikeLayout = (LinearLayout) v.findViewById(R.id.second_layout);
        carLayout = (LinearLayout) v.findViewById(R.id.third_layout);

        riderIcon = (TextView) v.findViewById(R.id.txtFirst);
        bikeIcon = (TextView) v.findViewById(R.id.txtSecond);
        carIcon = (TextView) v.findViewById(R.id.txtThird);

        riderTitle = (TextView) v.findViewById(R.id.txtRiderTitle);
        bikeTitle = (TextView) v.findViewById(R.id.txtBikeTitle);
        carTitle = (TextView) v.findViewById(R.id.txtCarTitle);
    }

    private void onOptionSelected(int selectedOption) {
    }

    /**
     * Loads the icon font from assets on every call; the three characters are glyph codes in that
     * font rather than readable text.
     */
    private void applyIconFont() {
        Typeface iconFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/icomoon.ttf");

        riderIcon.setTypeface(iconFont);
        bikeIcon.setTypeface(iconFont);
        carIcon.setTypeface(iconFont);

        riderIcon.setText(String.valueOf('\uE92C'));
        bikeIcon.setText(String.valueOf('\uE92A'));
        carIcon.setText(String.valueOf('\uE92B'));
    }

    private void resetColors() {
        riderLayout.setBackgroundResource(R.drawable.circle_dark_grey_border_white_background);
        bikeLayout.setBackgroundResource(R.drawable.circle_dark_grey_border_white_background);
        carLayout.setBackgroundResource(R.drawable.circle_dark_grey_border_white_background);

        riderIcon.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
        bikeIcon.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
        carIcon.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));

        riderTitle.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
        carTitle.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
        bikeTitle.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
    }

    /**
     * Clears all three options, then highlights the one named by the userType and vehicleType
     * fields, if there is one.
     */
    private void refreshSelection() {
        resetColors();
        highlightSelection(layoutFor(userType, vehicleType), iconFor(userType, vehicleType),
                titleFor(userType, vehicleType));
    }

    /**
     * Nothing is styled unless both the circle and the icon are present; the title is then styled
     * along with them.
     */
    private void highlightSelection(View layout, TextView label, TextView title) {
        if (layout != null && label != null) {
            layout.setBackgroundResource(R.drawable.circle_dark_grey_border_grey_background);
            label.setTextColor(NetworkUtils.getColor(R.color.app_color));
            title.setTextColor(NetworkUtils.getColor(R.color.app_color));
        }
    }

    @Override
    public void onClick(View view) {
        // Resetting first removes the previous option's highlight before the new one is applied.
        resetColors();
        switch (view.getId()) {
            case R.id.first_selection_layout:
                // layoutFor gets literal type strings here, and a click leaves the userType and
                // vehicleType fields unchanged.
                highlightSelection(layoutFor("RIDER", null), riderIcon, riderTitle);
                // The option is passed as a 0-based index: rider 0, bike 1, car 2.
                onOptionSelected(1 - 1);
                break;
            case R.id.second_selection_layout:
                highlightSelection(layoutFor("DRIVER", "BIKE"), bikeIcon, bikeTitle);
                onOptionSelected(2 - 1);
                break;
            case R.id.third_selection_layout:
                highlightSelection(layoutFor("DRIVER", "CAR"), carIcon, carTitle);
                onOptionSelected(3 - 1);
                break;
        }
    }
}
