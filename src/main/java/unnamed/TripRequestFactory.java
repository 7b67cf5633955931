/*
 * Process-wide singleton that writes booking request updates into Realm. saveRequest looks up a
 * BookingStatus by requestId, creates one keyed by that id if none exists, and then copies each
 * non-null value from the map onto it.
 */
package unnamed;

import io.realm.Realm;

import java.util.Map;

public class TripRequestFactory {

    /**
     * Created eagerly when the class loads, so the Realm reference is fetched from RealmController
     * on first use of this class.
     */
    private static TripRequestFactory INSTANCE = new TripRequestFactory();
    /**
     * Fetched once in the constructor and reused by every call.
     */
    private Realm realm;

    private TripRequestFactory() {
        realm = RealmController.getInstance().getRealm();
    }

    public static TripRequestFactory getInstance() {
        return INSTANCE;
    }



    /**
     * Returns null when realm or details is null; otherwise returns the updated or newly created
     * record.
     */
    public BookingStatus saveRequest(Map<String,Object> details){
        if (realm == null || details == null) // If invalid requestDetails and realm
            return null;

        BookingStatus bs = null;
        String reqId = (String) details.get("requestId");
        // findFirst returns null when no record has this id, which leads to creation on the next
        // line.
        bs = realm.where(BookingStatus.class).equalTo("requestId", reqId).findFirst();
        if( bs == null) if (reqId != null) bs = realm.createObject(BookingStatus.class, reqId); // Create a record keyed by the request id when none exists


        String requestStatus = (String) details.get("requestStatus");
        if (requestStatus != null) // update or create case
            bs.writeRequestStatus(requestStatus);

        String declineReason = (String) details.get("declineReason");
        if (declineReason != null) // update or create case
            bs.writeDeclineReason(declineReason);

        String type = (String) details.get("type");
        if (type != null)
            bs.writeType(type);

        String bookerUserId = (String) details.get("bookerUserId");
        if (bookerUserId != null)
            bs.writeBookerUserId(bookerUserId);

        // Cast to Boolean, so the map must hold a Boolean under this key, not the text "true".
        Boolean isExpired = (Boolean) details.get("isExpired");
        if (isExpired != null)
            bs.writeExpired(isExpired);

        String paymentSystem = (String) details.get("paymentSystem");
        if (paymentSystem != null)
            bs.writePaymentSystem(paymentSystem);

        String paymentStatus = (String) details.get("paymentStatus");
        if (paymentStatus != null)
            bs.writePaymentStatus(paymentStatus);

        String paymentStatusLabel = (String) details.get("paymentStatusLabel");
        // The label is reset to empty first, so a map without paymentStatusLabel clears any
        // earlier label. The other fields keep their old values when absent. Example: a stored
        // label "Paid" with the key missing becomes empty.
        bs.writePaymentStatusLabel("");
        if (paymentStatusLabel != null)
            bs.writePaymentStatusLabel(paymentStatusLabel);

        return bs;
    }
}
