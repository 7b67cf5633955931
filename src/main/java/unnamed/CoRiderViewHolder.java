/*
 * Binds one co-rider row from two maps, ride data and user data, to the name, cost, payment status
 * and profile views, and drives the payment button. Callers set both maps, and optionally the
 * activity and listener, before calling bind; bind does nothing while either map is null. A button
 * tap either starts the pay-later flow through RidePaymentHandler when the ride's userType is
 * RIDER, or enqueues a payment reminder whose JSON reply is turned into a toast. Both paths report
 * loading through the PaymentActionListener and log analytics events.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import co.soldario.R;
import co.soldario.home.HomeActivity;
import co.soldario.utils.CircleImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewHolder for co-rider list items
 * Handles user profile display, payment status, and payment request functionality
 */
public class CoRiderViewHolder implements View.OnClickListener {
    
    /**
     * Tag shared by log lines and analytics exception reports from this holder.
     */
    private final String logTag = "CoRiderListV2ViewHolder";
    private final View itemView;
    private final Context context;
    
    // Data
    private Map<String, Object> rideData;
    /**
     * The co-rider's fields, read at bind time and again on every button tap, so later changes to
     * this map reach the payment requests.
     */
    private Map<String, Object> userData;
    private Activity activity;
    /**
     * May be null, in which case loading changes are simply not shown.
     */
    private PaymentActionListener listener;

    
    // Views
    private AppCompatButton requestPayButton;
    TextView nameText;
    TextView rideCostText;
    TextView rideCostSuffixText;
    TextView paymentModeText;
    CircleImageView profileImage;
    LinearLayout paymentModeLayout;
    ImageView paymentModeIcon;
    ImageView paymentTypeIcon;
    View loadingLayout;
    /**
     * Original status text colors, captured before any red is applied, so a recycled row can be
     * reset to neutral.
     */
    private ColorStateList defaultModeTextColors;

    // Trip IDs
    String tripId;
    String matchedTripId;
    
    /**
     * bindViews must run first, because every other method touches the view fields it fills; init
     * does nothing.
     */
    public CoRiderViewHolder(View itemView) {
        this.itemView = itemView;
        this.context = itemView.getContext();
        bindViews();
        init();
    }
    /**
     * One callback shared by every reminder request from this holder; both outcomes clear loading
     * before anything else.
     */
    private final ApiCalls.ResponseCallback<JsonObject> responseCallback = new ApiCalls.ResponseCallback<JsonObject>() {

        @Override
        public void onResponse(JsonObject responseObject) {
            // Hide progress dialog by calling setLoadingState(false)
            setLoadingState(false);
            // The reply is serialized back to a string and parsed into BookingResponse2; this
            // parse sits outside the try below.
            String jsonStr = GsonInstrumentation.toJson(new Gson(), responseObject);

            Gson paymentRemiderResponseGeson = new Gson();
            BookingResponse2 responseDTO = GsonInstrumentation.fromJson(paymentRemiderResponseGeson,jsonStr,new TypeToken<BookingResponse2>(){}.getType());

            Logger3.info(logTag,"sendPaymentReminderRequest API Response Received");
            String message;
            // An error object wins and its message is toasted. Otherwise a toast appears only for
            // status 1 with a String "message" in data, so any other reply shows nothing.
            // Exceptions here are logged, reported and toasted.
            try{
                ApiError apiError = responseDTO.getError();
                if(apiError!=null){
                    message = apiError.getErrorMessage();
                    StaticUtils.showShortToast(message);
                }else {
                    Map<String, Object> data = responseDTO.getData();
                    if(responseDTO.getStatus()==1 && data!=null && data.containsKey("message") && data.get("message")!=null && (data.get("message") instanceof String)) {
                        StaticUtils.showShortToast((String)data.get("message"));
                    }
                }

            } catch (Exception e) {
                Logger3.error(logTag, e);
                Analytics.getInstance().logException(e, logTag, "sendPaymentReminderRequest");
                message = e.getMessage();
                StaticUtils.showShortToast(message);
            }
        }

        /** This method will be called in case there is exception occurred */
        @Override
        public void onError(Exception exception) {
            // Hide progress dialog by calling setLoadingState(false)
            setLoadingState(false);
            // Log the exception to Analytics 
            Analytics.getInstance().logException(exception, logTag, "sendPaymentReminderRequest");
            String error = exception.getMessage();
            StaticUtils.showShortToast(error);
        }
    };
    public void setListener(PaymentActionListener listener) {
        this.listener = listener;
    }
    private void init() {
    }
    
    /**
     * Both payment icons start hidden, and the button's clicks route to onClick.
     */
    private void bindViews(){
        profileImage = itemView.findViewById(R.id.imgBookedProfile1);
        nameText = itemView.findViewById(R.id.txtName);
        rideCostText = itemView.findViewById(R.id.txtMoney);
        rideCostSuffixText = itemView.findViewById(R.id.txtMoney1);
        paymentModeText = itemView.findViewById(R.id.txtPaymentMode);
        paymentModeIcon = itemView.findViewById(R.id.paymentModeIcon);
        paymentTypeIcon = itemView.findViewById(R.id.paymentTypeIcon);
        loadingLayout = itemView.findViewById(R.id.loadingLayout);
        paymentModeLayout = itemView.findViewById(R.id.paymentModeLayout);
        defaultModeTextColors = paymentModeText.getTextColors();
        paymentModeIcon.setVisibility(View.GONE);
        paymentTypeIcon.setVisibility(View.GONE);
        requestPayButton = itemView.findViewById(R.id.btnRequestPay);
        requestPayButton.setOnClickListener(this);
    }
    @SuppressLint("SetTextI18n")
    public void bind() {
        if (rideData != null && userData != null) {
            tripId = (String) rideData.get("tripId");
            matchedTripId = (String) userData.get("tripId");

            String userType = (String) rideData.get("userType");

            // Bind user data
            loadProfileImage();

            //Bind name
            String firstName = (String) userData.get("firstName");
            String lastName = (String)userData.get("lastName");
            // The name is written only when both parts are present.
            if(firstName!=null && lastName!=null){
                String name = firstName + " " + lastName;
                nameText.setText(name);
            }

            // Bind payment status
            String paymentStatusText = (String) userData.get("paymentStatusText");
            String paymentStatus = (String) userData.get("paymentStatus");
            Number rideCostNumber = (Number) userData.get("rideCost");

            // The currency prefix is taken from getCurrencySymbol.
            String currencySymbol=  StaticUtils.getCurrencySymbol();
            // A missing cost becomes 0.0, and the cost is rounded to whole units. For example,
            // 149.5 shows as the symbol followed by 150, while a negative cost hides the amount.
            Double rideCost = rideCostNumber!=null?rideCostNumber.doubleValue():0.0;
            if(rideCost>=0){
                rideCostText.setText(currencySymbol+((int)Math.round(rideCost)));
                rideCostSuffixText.setVisibility(View.VISIBLE);
                rideCostText.setVisibility(View.VISIBLE);
            }else{
                rideCostText.setVisibility(View.GONE);
            }


            if (paymentStatusText != null) {
                // "Pass" in any case shows only the pass icon, hiding the status text, button,
                // cost and suffix.
                if (paymentStatusText.equalsIgnoreCase("Pass")) {
                    paymentTypeIcon.setVisibility(View.VISIBLE);
                    paymentModeText.setVisibility(View.GONE);
                    paymentModeLayout.setVisibility(View.GONE);
                    requestPayButton.setVisibility(View.GONE);
                    this.rideCostText.setVisibility(View.GONE);
                    this.rideCostSuffixText.setVisibility(View.GONE);
                    loadPassIcon();
                }else {
                    // Any other status starts in neutral colors with the button hidden; the two
                    // checks below may then override this.
                    paymentModeText.setText(paymentStatusText);
                    paymentModeText.setTextColor(defaultModeTextColors);
                    paymentModeLayout.setVisibility(View.VISIBLE);
                    paymentModeText.setVisibility(View.VISIBLE);
                    paymentTypeIcon.setVisibility(View.GONE);
                    paymentModeIcon.setVisibility(View.GONE);
                    requestPayButton.setVisibility(View.GONE);
                    rideCostText.setVisibility(View.VISIBLE);

                    // "Unpaid" or a "Due" paymentStatus turns the text red and reveals the button.
                    // Its label follows the same userType test that onClick uses to choose the
                    // action.
                    if (paymentStatusText.equalsIgnoreCase("Unpaid") || (paymentStatus != null && paymentStatus.equalsIgnoreCase("Due"))) {
                        paymentModeText.setTextColor(ContextCompat.getColor(context, R.color.color_like_red));
                        requestPayButton.setVisibility(View.VISIBLE);
                        String requestPayText;
                        if(userType!=null && userType.equalsIgnoreCase("RIDER")) {
                            requestPayText = "Pay";
                        }else {
                            requestPayText = "Request Payment";
                        }
                        requestPayButton.setText(requestPayText);
                    }


                    // Independent of the check above, so a "Not Checked-in" row can show both the
                    // red crossmark and the button.
                    if (paymentStatusText.equalsIgnoreCase("Not Checked-in")) {
                        paymentModeText.setTextColor(NetworkUtils.getColor(R.color.red_not_checked_in));
                        paymentModeIcon.setVisibility(View.VISIBLE);
                        paymentModeLayout.setVisibility(View.VISIBLE);
                        paymentModeIcon.setImageDrawable(NetworkUtils.getDrawable(R.drawable.crossmark));
                        paymentModeIcon.setColorFilter(ContextCompat.getColor(context, R.color.red_not_checked_in));
                    }

                }
            } else {
                // With no status text, all status views are hidden and only the cost stays
                // visible.
                paymentModeText.setVisibility(View.GONE);
                paymentTypeIcon.setVisibility(View.GONE);
                paymentModeIcon.setVisibility(View.GONE);
                paymentModeLayout.setVisibility(View.GONE);
                this.rideCostText.setVisibility(View.VISIBLE);
            }
        }
    }
        
    public void  setActivity(Activity activity){
        this.activity = activity;
    }
    /**
     * passIconUrl stays null when urlConfig or its key is missing; the voucher drawable serves as
     * both placeholder and error image.
     */
    private void loadPassIcon(){
        Map<String,Object> config = AppConfigStore.getInstance().getConfig();
        String passIconUrl = null;
        if(config.containsKey("urlConfig")){
            Map<String,Object> urlConfig = (Map<String,Object>) config.get("urlConfig");
            if(urlConfig!=null && urlConfig.containsKey("passIconUrl")){
                passIconUrl = (String)urlConfig.get("passIconUrl");
            }
        }
        PicassoLoader.getInstance().loadWithPlaceholder(passIconUrl, R.drawable.soldario_voucher, R.drawable.soldario_voucher, paymentTypeIcon);
    }

    /**
     * Initials come from the first letter of each name, so "Asha" and "Rao" give "AR". Either name
     * being null or empty gives empty initials. The round avatar is used as placeholder and error
     * image, with default_profile_new when the builder returns null.
     */
    private void loadProfileImage() {
        String firstName = (String) userData.get("firstName");
        String lastName = (String)userData.get("lastName");

        String profileUserNameInitials = "";
        if(!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
            profileUserNameInitials = firstName.charAt(0) + String.valueOf(lastName.charAt(0));
        }
        Drawable avatarDrawable = AvatarBuilder.builder().beginConfig()
                .textColor(NetworkUtils.getColor(R.color.profile_name_initial))
                .bold()
                .endConfig()
                .buildRound(profileUserNameInitials, NetworkUtils.getColor(R.color.profile_pic_background));

        String imageUrl = (String) userData.get("imageUrl");
        com.bumptech.glide.Glide.with(context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(avatarDrawable==null ? ContextCompat.getDrawable(context, R.drawable.default_profile_new) : avatarDrawable)
                .error(avatarDrawable==null ? ContextCompat.getDrawable(context, R.drawable.default_profile_new) : avatarDrawable)
                .into(profileImage);


        profileImage.setAdjustViewBounds(false);
        profileImage.setCropToPadding(false);
    }

    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnRequestPay) {
            String userType = (String) rideData.get("userType");
            if(userType!=null && userType.equalsIgnoreCase("RIDER")) {
                // Initiating payment flow for rider to pay for passenger ride
                startPayLaterFlow();
            }else {
                // Creating and sending payment request to passenger for paying his ride charge
                sendPaymentRequest();
            }
        }
    }
    
    /**
     * Only non-null ids are sent, and tripRequestId travels under the key "id".
     */
    private Map<String, Object> buildRequestParams(){
        Map<String, Object> params = new HashMap<>();
        String userId = (String) userData.get("userId");
        if(userId != null) {
            params.put("userId", userId);
        }
        String userTripId = (String) userData.get("userTripId");
        if(userTripId != null) {
            params.put("userTripId", userTripId);
        }
        String matchedUserTripId = (String) userData.get("matchedUserTripId");
        if(matchedUserTripId != null) {
            params.put("matchedUserTripId", matchedUserTripId);
        }
        String matchedUserId = (String) userData.get("matchedUserId");
        if(matchedUserId != null) {
            params.put("matchedUserId", matchedUserId);
        }

        String tripRequestId = (String) userData.get("tripRequestId");
        if(tripRequestId != null) {
            params.put("id", tripRequestId);
        }

        return params;
    }
    
    /**
     * Offline, only a toast is shown and loading never starts. Online, the event is tracked right
     * after enqueueing, before any reply arrives.
     */
    private void sendPaymentRequest() {
        if (NetworkUtils.isConnected(context)) {
            setLoadingState(true);
            Map<String, Object> requestParams = buildRequestParams();
            RequestManager.enqueue(PaymentRequests.sendPaymentReminder(requestParams, responseCallback));
            String eventName = getTrackingEventName();
            trackEvent(eventName);
        } else {
            Toast.makeText(context, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Start pay later flow
     */
    private void startPayLaterFlow() {
        // The flow needs a HomeActivity for its fragment manager and messages launcher; otherwise
        // a generic error toast is shown. "Tap_Other_Pay" is tracked whenever the device is
        // online, even on that error path.
        if (NetworkUtils.isConnected(context)) {
            // Check if activity is available
            if(activity != null && (activity instanceof HomeActivity)) {
                // Show loading
                setLoadingState(true);

                RidePaymentHandler paymentHandler = RidePaymentHandler.INSTANCE;
                RideMatch matchedData = buildMatchedUserTrip();
                // This local userData is a RideMatch and shadows the map field of the same name.
                RideMatch userData = buildUserTrip();

                // Loading is shown here and again in onStart, and it is hidden only in onFinish.
                paymentHandler.startPayment(matchedData, userData, null, (HomeActivity) activity, "Tap_Other_Pay", "trip_soldario_pay_later", ((HomeActivity) activity).getMessagesLauncher(), new RidePaymentResponseListener() {
                    @Override
                    public void onStart() {
                        setLoadingState(true);
                    }

                    @Override
                    public void onSuccess() {
                        // Only the first other-rides list found is refreshed.
                        for (Fragment fr : ((HomeActivity) activity).getSupportFragmentManager().getFragments()) {
                            if (fr instanceof OtherRidesFragment) {
                                ((OtherRidesFragment) fr).refresh();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        setLoadingState(false);
                    }
                });


            } else {
                StaticUtils.showShortToast(context.getString(R.string.error_something_went_wrong_message));
            }

            trackEvent("Tap_Other_Pay");

        } else {
            StaticUtils.showShortToast(context.getString(R.string.internet_not_available));
        }
    }
    /**
     * The profile and booking status are always attached, but each id is filled only when its key
     * is present in userData.
     */
    private RideMatch buildMatchedUserTrip(){
        RideMatch rideMatch = new RideMatch();

        UserProfile userProfile = new UserProfile();
        String matchedUserId = (String) userData.get("matchedUserId");
        if(matchedUserId != null) {
            userProfile.setUserIdAlias(matchedUserId);
        }

        rideMatch.setUserValue(userProfile);

        BookingStatus bookingStatus = new BookingStatus();
        String tripRequestId = (String) userData.get("tripRequestId");
        if(tripRequestId!=null){
            bookingStatus.writeRequestId(tripRequestId);
        }
        rideMatch.setRideRequestValue(bookingStatus);

        String matchedUserTripId = (String) userData.get("matchedUserTripId");
        if(matchedUserTripId!=null){
            rideMatch.setTripIdValue(matchedUserTripId);
        }
        return rideMatch;
    }

    /**
     * Builds the current user's side from userId and userTripId, leaving either one unset when it
     * is missing.
     */
    private RideMatch buildUserTrip() {
        RideMatch userTrip = new RideMatch();

        UserProfile userProfile = new UserProfile();
        String userId = (String) userData.get("userId");
        if(userId != null) {
            userProfile.setUserIdAlias(userId);
        }

        userTrip.setUserValue(userProfile);

        // Set the trip ID for the user
        String userTripId = (String) userData.get("userTripId");
        if(userTripId != null) {
            userTrip.setTripIdValue(userTripId);
        }

        return userTrip;
    }

    /**
     * Falls back to the "Completed" name when the activity is null or not a HomeActivity.
     */
    private String getTrackingEventName(){
        Activity activity =  this.activity;
        String returnString = "Tap_Completed_Requestpayment";
        if(activity instanceof HomeActivity) {
            // The "Other" event name is used only when the current rides fragment is the other-rides
            // list; otherwise it is "Completed".
            if(((HomeActivity) activity).getMyRidesFragment()!=null && ((HomeActivity) activity).getMyRidesFragment().getCurrentFragment()!=null && ((HomeActivity) activity).getMyRidesFragment().getCurrentFragment() instanceof OtherRidesFragment){
                returnString = "Tap_Other_Requestpayment";
            }
        }
        return returnString;
    }
    /**
     * Each event goes to two places: the Analytics log and an AnalyticsEvent posted on the
     * EventBus.
     */
    private void trackEvent(String eventName){
        Analytics.getInstance().logEventWithJson(eventName, null);

        AnalyticsEvent event = new AnalyticsEvent(eventName, null, null, null);
        EventBus bus = EventBus.INSTANCE;
        bus.post(event, null);
    }
    /**
     * Set loading state for this ViewHolder
     * @param loading true to show loading, false to hide
     */
    private void setLoadingState(boolean loading) {
        // Show/hide progress dialog via listener
        if (listener != null) {
            // Has no effect when no listener has been set.
            if (loading) {
                listener.onShowLoading();
            } else {
                listener.onHideLoading();
            }
        }
    }
    
    /**
     * Stored as given, not copied.
     */
    public void setUserData(Map<String, Object> userData) {
        this.userData = userData;
    }
    
    public void setRideData(Map<String, Object> rideData) {
        this.rideData = rideData;
    }
    

    
    /**
     * Listener interface for payment actions in co-rider list
     */
    public interface PaymentActionListener {
        /**
         * Show loading progress dialog during API calls
         */
        void onShowLoading();
        
        /**
         * Hide loading progress dialog after API completion
         */
        void onHideLoading();
    }

}
