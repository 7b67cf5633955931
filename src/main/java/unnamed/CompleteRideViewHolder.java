/*
 * Renders one completed ride row in a RecyclerView from a loosely typed map. The caller supplies
 * the activity, payment callback, expand listener and map through setters, then calls bind. bind
 * fills the route, time, user line, role icons, via point and price, and ends with bindRideLists.
 * That step sizes the co-rider ListView to its full content and, only when cancelled requests
 * exist, attaches an expandable section listing them, whose open state comes from the map's
 * isExpanded entry. Views are looked up once in the constructor and reused across binds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import com.skydoves.expandablelayout.ExpandableLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CompleteRideViewHolder
    extends RecyclerView.ViewHolder {
    private final Context context;

    private final View itemView;

    private TextView textUserType;

    private TextView textFrom;

    private TextView textTo;

    private TextView textVia;

    private TextView textTime;

    private TextView textMoney;

    private TextView textMoneyBike;

    private TextView textUserName;

    private LinearLayout layoutVia;

    private LinearLayout bookedSeatsLayout;

    private ListView listCoRiders;

    private Button buttonPay;

    private ImageView imageStartDot;

    private ImageView imageEndDot;

    private TextView textMore;

    /**
     * Created on the first bind that has cancelled requests and then kept, so later binds detach
     * and re-add this same instance.
     */
    private ExpandableLayout expandableLayout;

    private Activity activity;

    /**
     * Raw ride values keyed by strings; numbers must be Double and text must be String, because
     * bind casts them directly.
     */
    private Map<String, Object> rideData;

    /**
     * Passed only to the adapter for cancelled requests; the co-rider adapter gets null.
     */
    private CoRiderViewHolder.PaymentActionListener requestCallback;

    private ExpandListener expandListener;

    /**
     * Seat count from the map's seats entry, used to turn total rider amounts into per-seat
     * prices.
     */
    private double seatCount;

    /**
     * Views are cached before the typeface step because applyTypeface writes into buttonPay,
     * textMore and textUserType.
     */
    public CompleteRideViewHolder(final View itemView) {
        super(itemView);
        context = itemView.getContext();
        this.itemView = itemView;
        bindViews();
        applyTypeface();
    }

    private void hideVia() {
        layoutVia.setVisibility(View.GONE);
    }

    /**
     * Builds the expandable section from a header and a child layout; a click on the header
     * toggles it, and each expand or collapse is forwarded to expandListener.
     */
    private void setupExpandable() {
        expandableLayout = new ExpandableLayout(context);
        expandableLayout.setParentLayoutResource(R.layout.row_completed_cancelled_parent);
        expandableLayout.setSecondLayoutResource(R.layout.row_corider_completed_cancelled_child);
        expandableLayout.setShowSpinner(true);
        expandableLayout.setSpinnerDrawable(
            ColorUtils.getDrawable(context, R.drawable.ic_arrow_down));
        expandableLayout.setSpinnerColor(ColorUtils.getColor(context, R.color.black));
        expandableLayout.setSpinnerAnimate(true);
        expandableLayout.setSpinnerMargin(0.0f);
        expandableLayout.setSpinnerSize(32.0f);
        expandableLayout.parentLayout.setOnClickListener(this::onToggleClicked);
        expandableLayout.setOnExpandListener(this::notifyExpandChanged);
    }

    /**
     * findViewById returns null for an id the inflated layout lacks, and the later setters on that
     * view would then throw.
     */
    private void bindViews() {
        textUserType = itemView.findViewById(R.id.txtuserType);
        textFrom = itemView.findViewById(R.id.txtFrom);
        textTo = itemView.findViewById(R.id.txtTo);
        textVia = itemView.findViewById(R.id.txtVia);
        textTime = itemView.findViewById(R.id.txtTime);
        textMoney = itemView.findViewById(R.id.txtMoney);
        textMoneyBike = itemView.findViewById(R.id.txtMoney1);
        textUserName = itemView.findViewById(R.id.realUserName);
        layoutVia = itemView.findViewById(R.id.viaRelLayout);
        itemView.findViewById(R.id.lnrSeats);
        bookedSeatsLayout = itemView.findViewById(R.id.lnrBookedSeats);
        listCoRiders = itemView.findViewById(R.id.listCoRider);
        itemView.findViewById(R.id.btnFindMatch);
        itemView.findViewById(R.id.btnStartRide);
        buttonPay = itemView.findViewById(R.id.btnPayRide);
        itemView.findViewById(R.id.btnTracking);
        itemView.findViewById(R.id.txtFromTitle);
        itemView.findViewById(R.id.txtToTitle);
        itemView.findViewById(R.id.txtViaTitle);
        imageStartDot = itemView.findViewById(R.id.img_start_dot);
        imageEndDot = itemView.findViewById(R.id.img_end_dot);
        itemView.findViewById(R.id.relMore);
        textMore = itemView.findViewById(R.id.textViewMore);
    }

    private void onToggleClicked(final View v) {
        expandableLayout.toggleLayout();
    }

    /**
     * The listener receives the flag passed to this callback.
     */
    private void notifyExpandChanged(final boolean isExpanded) {
        if (expandListener != null) {
            expandListener.onToggle(isExpanded);
        }
    }

    private static void onCoRiderClicked(AdapterView<?> parent, View view, int position,
        long id) {
        AppLog.d("CompleteRideViewHolder", "coRiderListView setOnItemClickListener");
    }

    /**
     * Restores the normal 300 ms animation after bindRideLists has applied the saved state with
     * zero duration.
     */
    private void setAnimationDuration() {
        expandableLayout.setDuration(300L);
    }

    /**
     * Loads the icon font from assets on every holder construction; textMore's text is a single
     * character from that font.
     */
    private void applyTypeface() {
        Typeface typeFaceIcomoon = Typeface.createFromAsset(context.getAssets(),
            "fonts/icomoon.ttf");
        buttonPay.setTypeface(typeFaceIcomoon);
        textMore.setTypeface(typeFaceIcomoon);
        textUserType.setTypeface(typeFaceIcomoon);
        textMore.setText(String.valueOf('\uE907'));
    }

    private void showVia() {
        layoutVia.setVisibility(View.VISIBLE);
    }

    /**
     * The co-rider part runs on every bind; the cancelled-request part returns early when that
     * list is missing or empty, leaving the expandable section detached.
     */
    private void bindRideLists() {
        Map rides = (Map) rideData.get("co-riders");
        if (rides != null && !rides.isEmpty()) {
            listCoRiders.setVisibility(View.VISIBLE);
            Collection values = rides.values();
            // The map's values are copied into a List for the adapter, in the map's own iteration
            // order.
            List rideList = new ArrayList<>(values);
            CompleteRideAdapter coRiderAdapter = new CompleteRideAdapter(activity, context,
                rideData, rideList, null);
            coRiderAdapter.setSource("completeRides");
            listCoRiders.setAdapter(coRiderAdapter);
            listCoRiders.setOnItemClickListener(
                (parent, view, position, id) -> onCoRiderClicked(parent, view, position, id));
            // The ListView gets a fixed height covering all rows so it shows every co-rider
            // without scrolling on its own; for example, three rows of 100 px with a 2 px divider
            // give 3*100 + 2*2 = 304 px.
            int totalHeight = 0;
            int count = coRiderAdapter.getCount();
            for (int i = 0; i < count; i++) {
                View listItem = coRiderAdapter.getView(i, null, listCoRiders);
                // Each row reports its natural height.
                listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listCoRiders.getLayoutParams();
            params.height = totalHeight + listCoRiders.getDividerHeight() * (count - 1);
            listCoRiders.setLayoutParams(params);
            listCoRiders.requestLayout();
        } else {
            listCoRiders.setVisibility(View.GONE);
        }
        // Detaching first keeps the shared layout from being added twice on a rebind, since
        // ViewGroup.addView throws when the child already has a parent.
        bookedSeatsLayout.removeView(expandableLayout);
        List cancelled = (List) rideData.get("cancelledRequests");
        if (cancelled == null || cancelled.isEmpty()) return;
        if (expandableLayout == null) setupExpandable();
        // A missing isExpanded entry counts as collapsed. The holder never writes this entry back,
        // so an ExpandListener must store the new state for it to survive a rebind.
        Boolean isExpanded =
            rideData.get("isExpanded") != null ? (Boolean) rideData.get("isExpanded") : Boolean.FALSE;
        CompleteRideAdapter cancelledAdapter = new CompleteRideAdapter(activity, context, rideData,
            cancelled, requestCallback);
        cancelledAdapter.setSource("completeRides");
        ListView cancelledList = expandableLayout.secondLayout.findViewById(R.id.cancelledRequestListView);
        cancelledList.setAdapter(cancelledAdapter);
        // Zero duration makes the restored state appear at once instead of animating each time the
        // row is bound.
        expandableLayout.setDuration(0L);
        if (Boolean.TRUE.equals(isExpanded)) {
            expandableLayout.expand();
        } else {
            expandableLayout.collapse();
        }
        bookedSeatsLayout.addView(expandableLayout);
        // One second later the duration returns to 300 ms, so user toggles animate again.
        new Handler().postDelayed(this::setAnimationDuration, 1000);
    }

    @SuppressLint("SetTextI18n")
    public void bind() {
        // Nothing is drawn until setRideData has supplied a non-null map.
        if (rideData == null) return;
        String src = (String) rideData.get("from");
        textFrom.setText(src);
        String dest = (String) rideData.get("to");
        textTo.setText(dest);
        String date = (String) rideData.get("date");
        Date rideTime = StaticUtils.parseDateWithZone(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            true);
        // When parsing returns null, the time view keeps its previous text.
        if (rideTime != null) {
            // A space is inserted before each comma, so "a, b" becomes "a , b".
            String timeString = StaticUtils.formatDateAndTime(rideTime).replace(",", " ,");
            textTime.setText(timeString);
        }
        String na = (String) rideData.get("realUser");
        String dpt = (String) rideData.get("realUserCollege");
        // With name N and college C this gives "N - C"; if only one is present it is shown alone,
        // and if neither is present the view is cleared.
        String userNameCollege = na + " - " + dpt;
        if (na == null) userNameCollege = dpt;
        if (dpt == null) userNameCollege = na;
        if (na == null && dpt == null) {
            textUserName.setText("");
        } else {
            textUserName.setText(userNameCollege);
        }
        String userType = (String) rideData.get("userType");
        String orderStatus = (String) rideData.get("status");
        String apiVehicleType = (String) rideData.get("vehicleType");
        double driveRiderAmount = 0.0;
        double driveRiderBikeAmount = 0.0;
        // Each present amount is unboxed straight from a Double, so a key mapped to null or to a
        // non-Double value throws.
        if (rideData.containsKey("riderAmount"))
            driveRiderAmount = (Double) rideData.get("riderAmount");
        if (rideData.containsKey("bikeRiderAmount"))
            driveRiderBikeAmount = (Double) rideData.get("bikeRiderAmount");
        if (rideData.containsKey("seats"))
            seatCount = (Double) rideData.get("seats");
        PreferenceManager2.getInstance().getUserPhoneNumber();
        if ("RIDER".equalsIgnoreCase(userType)) {
            textUserType.setText(String.valueOf('\uE939'));
            imageStartDot.setImageResource(R.drawable.rider_start_new);
            imageEndDot.setImageResource(R.drawable.rider_end_new);
        } else if ("DRIVER".equalsIgnoreCase(userType)) {
            // Drivers get a bike glyph only when vehicleType is BIKE, ignoring case; any other or
            // missing type gets the car glyph.
            if ((apiVehicleType != null) && (apiVehicleType.equalsIgnoreCase("BIKE"))) {
                textUserType.setText(String.valueOf('\uE938'));
            } else {
                textUserType.setText(String.valueOf('\uE937'));
            }
            imageStartDot.setImageResource(R.drawable.driver_start_new);
            imageEndDot.setImageResource(R.drawable.driver_end_new);
        }
        // Riders never show a via point; drivers show it only when viaAddress holds a non-null
        // value.
        if ("RIDER".equalsIgnoreCase(userType)) {
            hideVia();
        } else if ("DRIVER".equalsIgnoreCase(userType)) {
            String viaPoint = null;
            if (rideData.containsKey("viaAddress"))
                viaPoint = (String) rideData.get("viaAddress");
            if (viaPoint != null) {
                showVia();
                textVia.setText(viaPoint);
            } else {
                hideVia();
            }
        }
        // For an open rider order the totals are split per seat and rounded up. For example,
        // riderAmount 251.0 with seats 2.0 gives 125.5, shown as "Car : <symbol> 126/seat". When
        // seats is zero, no division happens and the whole amount is shown.
        if ("RIDER".equalsIgnoreCase(userType) && "OPEN".equalsIgnoreCase(orderStatus)) {
            if (driveRiderAmount != 0 && seatCount != 0) {
                driveRiderAmount /= seatCount;
            }
            if (driveRiderBikeAmount != 0 && seatCount != 0) {
                driveRiderBikeAmount /= seatCount;
            }
            String currency = DateUtils2.getCurrencySymbol();
            textMoney.setVisibility(View.VISIBLE);
            textMoney.setText("Car : " + currency + " " +
                (int) Math.ceil(driveRiderAmount) + "/seat");
            textMoneyBike.setVisibility(View.VISIBLE);
            textMoneyBike.setText("Bike : " + currency + " " +
                (int) Math.ceil(driveRiderBikeAmount) + "/seat");
        } else if ("DRIVER".equalsIgnoreCase(userType) && "OPEN".equalsIgnoreCase(orderStatus)) {
            textMoneyBike.setVisibility(View.GONE);
            double driverAmount = 0.0;
            if ((apiVehicleType != null) && (apiVehicleType.equalsIgnoreCase("BIKE"))) {
                if (rideData.containsKey("bikeDriverAmount"))
                    driverAmount = (Double) rideData.get("bikeDriverAmount");
            } else {
                if (rideData.containsKey("driverAmount"))
                    driverAmount = (Double) rideData.get("driverAmount");
            }
            String currency = DateUtils2.getCurrencySymbol();
            textMoney.setVisibility(View.VISIBLE);
            textMoney.setText(currency + " " +
                (int) Math.ceil(driverAmount) + "/seat");
        } else {
            // INVISIBLE hides both prices but keeps their space in the layout, unlike GONE.
            textMoney.setVisibility(View.INVISIBLE);
            textMoneyBike.setVisibility(View.INVISIBLE);
        }
        bindRideLists();
    }

    public void setActivity(final Activity activity) {
        this.activity = activity;
    }

    public void setRequestCallback(final CoRiderViewHolder.PaymentActionListener requestCallback) {
        this.requestCallback = requestCallback;
    }

    public void setRideData(final Map<String, Object> rideData) {
        this.rideData = rideData;
    }

    public void setExpandListener(final ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Receives the new expanded state each time the cancelled-request section opens or closes.
     */
    public interface ExpandListener {
        void onToggle(boolean isExpanded);
    }
}
