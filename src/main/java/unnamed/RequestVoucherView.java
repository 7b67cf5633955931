/*
 * Builds a standalone request button for one ride match: the constructor inflates the layout,
 * looks up its views, sets an icon and label from the match's user and vehicle type, and wires a
 * click handler. The steps must run in that order, since each one uses fields that the one before
 * sets. A tap reports the match and its list position to the listener; callers add the view from
 * getView to their own layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.soldario.R;

public class RequestVoucherView {
    private LayoutInflater inflater;
    private View view;

    private TextView btnRequest;
    private TextView txtUserType;

    private Context context;
    private RequestVoucherListener listener;
    private int position;
    private RideMatch data;
    private RelativeLayout requestForRide;

    public RequestVoucherView(Context context, RideMatch data, int position, RequestVoucherListener listener) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.position = position;
        this.listener = listener;
        this.data = data;

        inflateView();
        findViews();
        bindData();
        bindClickListener();
    }

    private void bindClickListener() {
        requestForRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener a tap does nothing.
                if (listener != null)
                    listener.onRequest(data, position);
            }
        });
    }

    private void inflateView() {
        // Inflated without a parent, so the root's layout params are not applied until a caller
        // adds the view to a container.
        view = inflater.inflate(R.layout.btn_layout_req_voucher, null);
    }

    private void findViews() {
        btnRequest = (TextView) view.findViewById(R.id.btnRequest);
        txtUserType = (TextView) view.findViewById(R.id.txtuserType);
        requestForRide = (RelativeLayout) view.findViewById(R.id.requestForRide);
    }

    private void bindData() {
        // The icon font is loaded from assets on each construction; the characters set below are
        // glyphs in that font.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + "icomoon.ttf");
        txtUserType.setTypeface(tf);
        String userType = data.getUserTypeValue();
        String vehicleType = data.getVehicleTypeValue();

        // A rider gets only the icon and keeps the layout's default button text; a null or any
        // other user type changes neither icon nor text.
        if (userType != null && "RIDER".equalsIgnoreCase(userType)) {
            txtUserType.setText(String.valueOf('\uE939'));
        } else if (userType != null && "DRIVER".equalsIgnoreCase(userType)) {
            // Only BIKE, in any letter case, picks the bike icon and text; a null or any other
            // vehicle type is treated as a car.
            if (vehicleType != null && vehicleType.equalsIgnoreCase("BIKE")) {
                txtUserType.setText(String.valueOf('\uE938'));
                btnRequest.setText("Request for bike ride");
            } else {
                txtUserType.setText(String.valueOf('\uE937'));
                btnRequest.setText("Request for car ride");
            }
        }
    }

    public View getView() {
        return view;
    }
}
