/*
 * Builds one inflated view for a booked ride match. It shows an icon-font glyph for the
 * participant's role and a cancel control that reports that booking to a listener. The constructor
 * runs inflate, find and bind in a fixed order because each step reads fields the previous one
 * set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import co.soldario.R;

public class BookedRiderView {
    private View rootView;
    private TextView userTypeText,cancelButton;
    private RideMatch booking;
    private RideMatch otherBooking;
    private Context context;
    private LayoutInflater inflater;
    private BookingActionListener listener;
    private int position;

    /**
     * Both matches, the position and the listener are stored before inflating, since the bind
     * steps called at the end read them.
     */
    public BookedRiderView(Context context,RideMatch otherBooking, RideMatch booking, int pos,    BookingActionListener listener) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.booking = booking;
        this.otherBooking = otherBooking;
        this.position = pos;
        this.listener = listener;
        inflateView();
        findViews();
        bindUserType();
        bindClickListener();
    }

    private void bindClickListener() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at construction, not a position looked up when the
                // click happens.
                listener.onCancelBooking(booking,position);
            }
        });
    }

    private void inflateView() {
        // Inflating with a null parent means the root's layout attributes only take effect once
        // the caller adds getView() to a container.
        rootView = inflater.inflate(R.layout.btn_booked_rider, null);
    }

    private void findViews() {
        cancelButton = (TextView) rootView.findViewById(R.id.btnCancelBookedRider);
        userTypeText = (TextView) rootView.findViewById(R.id.txtuserType);
    }

    private void bindUserType() {
        // The icon font is loaded from assets anew for every view built, so the glyph characters
        // below render as icons.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf");
        userTypeText.setTypeface(typeface);
        String userType = booking.getUserTypeValue();
        String vehicleType = booking.getVehicleTypeValue();
        // icon font glyphs for rider, bike driver and other driver
        if(userType != null && "RIDER".equalsIgnoreCase(userType)){
            userTypeText.setText(String.valueOf('\ue939'));
        } else if(userType!= null && "DRIVER".equalsIgnoreCase(userType)) {
            if(vehicleType != null && vehicleType.equalsIgnoreCase("BIKE")) {
                userTypeText.setText(String.valueOf('\ue938'));
            } else {
                userTypeText.setText(String.valueOf('\ue937'));
            }
        }
    }

    public View getView()    {
        return rootView;
    }
}
