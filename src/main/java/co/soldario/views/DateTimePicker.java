/*
 * A date and time picker that shows one picker at a time inside a ViewSwitcher and keeps the
 * combined choice in a single Calendar. Each picker's change callback writes its part into the
 * Calendar while keeping the other part, so getDateTimeMillis and getSelectedDateTime return both
 * together. Two buttons swap between the pickers, and each disables itself while re-enabling the
 * other.
 */
package co.soldario.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.widget.ViewSwitcher;

import co.soldario.R;

import java.util.Calendar;
import java.util.Date;

public class DateTimePicker extends RelativeLayout implements View.OnClickListener, DatePicker.OnDateChangedListener,
        TimePicker.OnTimeChangedListener {

    private DatePicker datePicker;
    private TimePicker timePicker;
    private ViewSwitcher switcher;
    /**
     * Starts at the moment of construction. Later sets change only year through minute, so its
     * seconds and milliseconds stay from that moment unless setSelectedDateTime replaces them.
     */
    private Calendar calendar;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.datetimepicker, this, true);
        // Inflated without a parent so they can be added to the switcher below.
        LinearLayout dateLayout = (LinearLayout) inflater.inflate(R.layout.datepicker, null);
        LinearLayout timeLayout = (LinearLayout) inflater.inflate(R.layout.timepicker, null);

        calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        switcher = (ViewSwitcher) this.findViewById(R.id.DateTimePickerVS);

        datePicker = (DatePicker) dateLayout.findViewById(R.id.DatePicker);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);

        timePicker = (TimePicker) timeLayout.findViewById(R.id.TimePicker);
        timePicker.setOnTimeChangedListener(this);

        try {
            // Blocks dates before the current moment; any exception is printed and the picker is
            // left without this minimum.
            datePicker.setMinDate(calendar.getTimeInMillis());

        } catch (Exception e) {
            e.printStackTrace();
        }

        Button b;
        b = (Button) findViewById(R.id.SwitchToTime);
        b.setOnClickListener(this);

        b = (Button) findViewById(R.id.SwitchToDate);
        b.setOnClickListener(this);

        // Time is added at index 0 and date at index 1, so showNext moves toward the date and
        // showPrevious back toward the time.
        switcher.addView(timeLayout, 0);
        switcher.addView(dateLayout, 1);
    }

    /**
     * These change only the pickers; the Calendar is written solely in onDateChanged and
     * onTimeChanged.
     */
    public void setDate(int year, int monthOfYear, int dayOfMonth) {
        datePicker.updateDate(year, monthOfYear, dayOfMonth);
    }

    public void setIs24HourView(boolean is24HourView) {
        timePicker.setIs24HourView(is24HourView);
    }

    public void setTime(int hourOfDay, int minute) {
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minute);
    }

    public long getDateTimeMillis() {
        return calendar.getTimeInMillis();
    }

    public Date getSelectedDateTime() {
        return calendar.getTime();
    }

    /**
     * A null date is ignored. Otherwise the Calendar is replaced first and the pickers are then
     * set from its fields, so a Date at 14:30 sets the time picker to hour 14 and minute 30.
     */
    public void setSelectedDateTime(Date dateTime) {
        if (dateTime != null) {
            calendar.setTime(dateTime);
            setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.SwitchToDate:
                v.setEnabled(false);
                findViewById(R.id.SwitchToTime).setEnabled(true);
                switcher.showNext();
                break;
            case R.id.SwitchToTime:
                v.setEnabled(false);
                findViewById(R.id.SwitchToDate).setEnabled(true);
                switcher.showPrevious();
                break;
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Keeps the stored hour and minute, so picking a new day leaves the chosen time in place.
        calendar.set(year, monthOfYear, dayOfMonth, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Keeps the stored date, so changing the time does not move the day.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
    }

}
