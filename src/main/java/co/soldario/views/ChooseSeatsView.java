/*
 * A row of six tappable seat circles in which one at a time is highlighted. Each seat has a layout
 * and a text label, both found by id in the inflated seats_selection_view layout, and seatLayout
 * and seatLabel map a 1-based seat number to them. A tap first repaints every seat in its plain
 * colors through applyColors and then highlights only the tapped one, so exactly one seat looks
 * selected after any seat click. The chosen seat is also passed on as a 0-based index.
 */
package co.soldario.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldario.R;

import unnamed.NetworkUtils;

public class ChooseSeatsView extends FrameLayout implements View.OnClickListener {
    /**
     * Read only in init and never assigned here, so it keeps its default 0, which seatLayout and
     * seatLabel map to null, and no seat is highlighted at start.
     */
    private int selectedSeat;
    private LinearLayout firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout;
    private TextView firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel;


    public ChooseSeatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChooseSeatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void bindClickListeners() {
        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);
        fourthLayout.setOnClickListener(this);
        fifthLayout.setOnClickListener(this);
        sixthLayout.setOnClickListener(this);
    }


    /**
     * Returns null for any number outside 1 to 6, which highlightSelection tolerates.
     */
    private TextView seatLabel(int seat) {
        switch (seat) {
            case 1:
                return firstLabel;
            case 2:
                return secondLabel;
            case 3:
                return thirdLabel;
            case 4:
                return fourthLabel;
            case 5:
                return fifthLabel;
            case 6:
                return (sixthLabel);
            default:
                return null;
        }
    }

    private View seatLayout(int seat) {
        switch (seat) {
            case 1:
                return (firstLayout);
            case 2:
                return (secondLayout);
            case 3:
                return (thirdLayout);
            case 4:
                return (fourthLayout);
            case 5:
                return (fifthLayout);
            case 6:
                return (sixthLayout);
            default:
                return null;
        }
    }

    /**
     * bindViews must run first, because bindClickListeners, applyColors and highlightSelection all
     * dereference the fields it fills. Inflating without a parent drops the root's own layout
     * attributes, so addView gives it the frame's default parameters.
     */
    private void init() {
        View v = inflate(getContext(), R.layout.seats_selection_view, null);
        bindViews(v);

        addView(v);
        bindClickListeners();
        applyColors();
        highlightSelection(seatLayout(selectedSeat), seatLabel(selectedSeat));

    }

    /**
     * The casts assume these ids name LinearLayouts and TextViews in seats_selection_view; an id
     * that is absent leaves its field null, and init then fails on first use.
     */
    private void bindViews(View v) {
        firstLayout = (LinearLayout) v.findViewById(R.id.first_layout);
        secondLayout = (LinearLayout) v.findViewById(R.id.second_layout);
        thirdLayout = (LinearLayout) v.findViewById(R.id.third_layout);
        fourthLayout = (LinearLayout) v.findViewById(R.id.fourth_layout);
        fifthLayout = (LinearLayout) v.findViewById(R.id.fifth_layout);
        sixthLayout = (LinearLayout) v.findViewById(R.id.sixth_layout);

        firstLabel = (TextView) v.findViewById(R.id.txtFirst);
        secondLabel = (TextView) v.findViewById(R.id.txtSecond);
        thirdLabel = (TextView) v.findViewById(R.id.txtThird);
        fourthLabel = (TextView) v.findViewById(R.id.txtFourth);
        fifthLabel = (TextView) v.findViewById(R.id.txtFifth);
        sixthLabel = (TextView) v.findViewById(R.id.txtSixth);
    }

    private void onSeatChanged(int seat) {
    }

    /**
     * setBackgroundColor replaces any drawable that highlightSelection set, so this also removes
     * the previous selection's circle background.
     */
    private void applyColors() {

        firstLayout.setBackgroundColor(NetworkUtils.getColor(R.color.transparent));
        secondLayout.setBackgroundColor(NetworkUtils.getColor(R.color.transparent));
        thirdLayout.setBackgroundColor(NetworkUtils.getColor(R.color.transparent));
        fourthLayout.setBackgroundColor(NetworkUtils.getColor(R.color.transparent));
        fifthLayout.setBackgroundColor(NetworkUtils.getColor(R.color.transparent));
        sixthLayout.setBackgroundColor(NetworkUtils.getColor(R.color.transparent));
        firstLabel.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
        secondLabel.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
        thirdLabel.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
        fourthLabel.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
        fifthLabel.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
        sixthLabel.setTextColor(NetworkUtils.getColor(R.color.dark_font_color));
    }

    /**
     * Either argument may be null, for example when the seat number was out of range, and each is
     * styled independently.
     */
    private void highlightSelection(View layout, TextView label) {
        if (layout != null) {
            layout.setBackgroundResource(R.drawable.circle_dark_grey_border_grey_background);
        }
        if (label != null) {
            label.setTextColor(NetworkUtils.getColor(R.color.app_color));
        }
    }

    @Override
    public void onClick(View view) {
        // Resetting all seats first is what keeps the earlier selection from staying highlighted.
        applyColors();
        switch (view.getId()) {
            case R.id.first_layout:
                highlightSelection(view, firstLabel);
                // This index is 0-based while seatLayout takes 1-based numbers: the first seat
                // passes 0 and the sixth passes 5.
                onSeatChanged(1 - 1);
                break;
            case R.id.second_layout:
                highlightSelection(view, secondLabel);
                onSeatChanged(2 - 1);
                break;
            case R.id.third_layout:
                highlightSelection(view, thirdLabel);
                onSeatChanged(3 - 1);
                break;
            case R.id.fourth_layout:
                highlightSelection(view, fourthLabel);
                onSeatChanged(4 - 1);
                break;
            case R.id.fifth_layout:
                highlightSelection(view, fifthLabel);
                onSeatChanged(5 - 1);
                break;
            case R.id.sixth_layout:
                highlightSelection(view, sixthLabel);
                onSeatChanged(6 - 1);
                break;

        }
    }

}
