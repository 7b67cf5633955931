/*
 * Converts a ride booking response into a payment request, and moves payment data between models,
 * JSON and maps. toPaymentModel takes the user's booking, pays its booker the per-head price and
 * stores the trip ids as metadata. It then builds the transfer screen model from the booker's
 * trip, which buildPaymentTransfer looks up in RideRepository. The other methods are separate
 * conversions that each return null on null input.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class PaymentTransferDataAdapter {
    private Map<String, Object> buildTripMetadata(String tripId, String bookerTripId) {
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("bookerTripId", bookerTripId);
        metadata.put("tripId", tripId);
        return metadata;
    }

    /**
     * Returns null when the booking, the trip id, the looked-up trip or either user is missing or
     * invalid. Amounts are cut to int, so 49.9 shows as 49. If an exception occurs after the model
     * is created, it is logged and the partly filled model is still returned.
     */
    private RideState buildPaymentTransfer(RideMatch item, double amount, String tripId,
                                           List<RideMatch> rides) {
        if (item == null || !item.isValid() || tripId == null) {
            return null;
        }
        RideState transferModel = null;

        try {
            RideMatch trip = RideRepository.getInstance().getTripById(tripId);
            if (trip == null || !trip.isValid()) {
                return null;
            }

            // The looked-up trip's user is shown as the driver on the transfer, while the
            // booking's own user supplies the balance.
            UserProfile driver = trip.getUserValue();
            UserProfile currentUser = item.getUserValue();

            if (driver == null || !driver.isValid() || currentUser == null || !currentUser.isValid()) {
                return null;
            }

            String driverFirstName = driver.getFirstNameAlias();
            String driverLastName = driver.getLastNameAlias();
            String driverImageFile = driver.getImageFileAlias();
            transferModel = new RideState();
            transferModel.setAmount((int) amount);
            transferModel.setFirstName(driverFirstName);
            transferModel.setLastName(driverLastName);
            transferModel.setImageFile(driverImageFile);
            transferModel.setBalance((int) currentUser.getCurrentRechargedBalanceAlias());
            // Only the first ride in the list supplies the currency symbol; a null symbol leaves
            // the model's default in place.
            if (rides != null && rides.size() > 0) {
                RideMatch rideBooking = rides.get(0);
                if (rideBooking != null && rideBooking.isValid()) {
                    String currencySymbol = rideBooking.getCurrencySymbolValue();
                    if (currencySymbol != null) {
                        transferModel.setCurrencySymbol(currencySymbol);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error("PaymentTransferDataAdapter", e);
        }

        return transferModel;
    }

    /**
     * Returns null for a null response or an invalid booking; otherwise it always returns a
     * request, though its transfer model may be null.
     */
    public PaymentRequest toPaymentModel(RideBookingResponse response) {
        if (response == null) {
            return null;
        }

        RideMatch bookingAlias = response.getUserRide();
        if (bookingAlias == null || !bookingAlias.isValid()) {
            return null;
        }

        // Booker fields feed the payee and driver trip.
        String driverUserId = bookingAlias.getBookerUserIdValue();
        String driverTripId = bookingAlias.getBookerTripIdValue();
        double fareAmount = bookingAlias.getCabpoolPricePerHeadValue();
        String tripId = bookingAlias.getTripIdValue();

        PaymentRequest paymentModel = new PaymentRequest();
        paymentModel.setPayeeId(driverUserId);
        paymentModel.setAmount(fareAmount);
        // The metadata map carries the booking's own trip id under "tripId" and the booker's trip
        // id under "bookerTripId".
        paymentModel.setData(buildTripMetadata(tripId, driverTripId));
        // buildPaymentTransfer looks up the booker's trip id, not the booking's own, as the
        // driver's trip.
        paymentModel.setPaymentTransferUIModel(buildPaymentTransfer(bookingAlias, fareAmount,
                driverTripId, response.getRidesList()));

        return paymentModel;
    }

    public PaymentRequest fromJson(String jsonData) {
        // Null and empty strings both give null rather than a parse error.
        if (jsonData == null || TextUtils.isEmpty(jsonData)) {
            return null;
        }

        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, jsonData, PaymentRequest.class);
    }

    public String toJson(PaymentRequest paymentModel) {
        if (paymentModel == null) {
            return null;
        }

        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, paymentModel);
    }

    public Map<String, Object> toPayeeMap(PaymentRequest paymentModel) {
        Map<String, Object> payeeDataMap = null;
        if (paymentModel != null) {
            String payeeId = paymentModel.getPayeeId();
            double amount = paymentModel.getAmount();
            Map<String, Object> data = paymentModel.getData();
            payeeDataMap = new HashMap<>();
            payeeDataMap.put("payeeId", payeeId);
            // The amount is stored as a boxed Double, so any fraction is kept.
            payeeDataMap.put("amount", amount);
            payeeDataMap.put("data", data);
        }
        return payeeDataMap;
    }

    public RideStatus fromMap(Map<String, Object> userMap) {
        if (userMap != null) {
            // The map is turned into JSON and parsed again, so its keys must match the serialized
            // field names of RideStatus; a null JSON result gives null.
            String userDetailsJson = StaticUtils.toJson(userMap);
            if (userDetailsJson != null) {
                Gson gson = new Gson();
                return GsonInstrumentation.fromJson(gson, userDetailsJson, RideStatus.class);
            }
        }

        return null;
    }

    public Map<String, Object> toUserMap(RideStatus userModel) {
        if (userModel != null) {
            // Needs a valid current user from UserRepository; without one the result is null even
            // when userModel is set.
            UserProfile userItem = UserRepository.getInstance().getCurrentUser();
            if (userItem != null && userItem.isValid()) {
                String userId = userItem.getUserIdAlias();
                Map<String, Object> details = userModel.getDetails();
                Map<String, Object> userMap = new HashMap<>();
                userMap.put("userId", userId);
                userMap.put("userDetails", details);
                return userMap;
            }
        }

        return null;
    }
}
