/*
 * Builds a card view for one booked driver. The constructor inflates the layout, looks up its
 * views, fills in vehicle details and a user-type icon from the selected ride, and wires the
 * cancel button to report the booking and its index to the listener. The views must be found
 * before any binding step runs, since each step writes into them. getView hands out the finished
 * card.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import co.soldario.R;

public class BookedDriverCard {

    private View cardView;
    private Context context;
    private TextView cancelButton;
    private LayoutInflater inflater;
    private BookedDriverListener listener;
    private RideMatch booking;
    private RideMatch secondaryBooking;
    private TextView vehicleNumberView;
    private TextView vehicleTypeView;
    private TextView userTypeIcon;
    private int bookingIndex;

    public BookedDriverCard(Context context, RideMatch allRideMatch, RideMatch selectedRide, int index,
                            BookedDriverListener listener) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.booking = selectedRide;
        this.secondaryBooking = allRideMatch;
        this.listener = listener;
        this.bookingIndex = index;

        inflateView();
        findViews();
        bindVehicleInfo(selectedRide);

        bindUserType();

        bindCancelAction();
    }

    private void bindCancelAction() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the ride passed as selectedRide, not allRideMatch, together with the
                // index given at construction.
                listener.onCancelBooking(booking, bookingIndex);
            }
        });
    }

    private void inflateView() {
        // Inflated with no parent, so the caller must add the view from getView to a container
        // itself.
        cardView = inflater.inflate(R.layout.btn_booked_driver, null);
    }

    private void findViews() {
        cancelButton = cardView.findViewById(R.id.btnCancelBookedDriver);
        vehicleNumberView = cardView.findViewById(R.id.textBookedDriverVehicleNumber);
        vehicleTypeView = (TextView) cardView.findViewById(R.id.textBookedDriverVehicleType);
        userTypeIcon = (TextView) cardView.findViewById(R.id.txtuserType);
    }

    private void bindUserType() {
        // The icon is a glyph from a bundled icon font, so the text set below is a single
        // private-use character drawn with this typeface.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf");
        userTypeIcon.setTypeface(tf);
        String userType = booking.getUserTypeValue();
        String vehicleType = booking.getVehicleTypeValue();
        // Only RIDER or DRIVER user types get an icon, compared case-insensitively; a null or
        // other type leaves the text unchanged. A DRIVER whose vehicle type is BIKE gets one
        // glyph, any other driver a different one.
        if (userType != null && "RIDER".equalsIgnoreCase(userType)) {
            userTypeIcon.setText(String.valueOf('\ue939'));
        } else if (userType != null && "DRIVER".equalsIgnoreCase(userType)){
            if (vehicleType != null && vehicleType.equalsIgnoreCase("BIKE")) {
                userTypeIcon.setText(String.valueOf('\ue938'));
            }  else {
                userTypeIcon.setText(String.valueOf('\ue937'));
            }
        }

    }

    private void bindVehicleInfo(RideMatch selectedRide) {
        RideMatch ride = selectedRide;
        if (ride != null) {
            UserProfile user = ride.getUserValue();
            if (user != null) {
                String carMake = user.getCarMakeAlias();
                String carColor = user.getCarColorAlias();
                String plateNmber = user.getPlateNumberAlias();
                // Each field is set only when present; for example make Swift and color Red show
                // Swift(Red). A color without a make is appended to whatever text the view already
                // holds.
                if (carMake != null || carColor != null || plateNmber != null) {
                    if (carMake != null) {
                        vehicleTypeView.setText(carMake);
                    }
                    if (carColor != null) {
                        vehicleTypeView.append("(" +carColor +")");
                    }
                    if (plateNmber != null) {
                        vehicleNumberView.setText(plateNmber);
                    }
                }
            }
        }
    }

    public View getView() {
        return cardView;
    }



}
