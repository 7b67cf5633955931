/*
 * Binds one ride match card in a RecyclerView list. bind stores the ride, resets visibility and
 * the banner holder, and then fills user and ride details. After that it applies the driver-start
 * state, the cancel banner, the trip and request status, the driver's car and the remind buttons,
 * in that order, so later steps overwrite earlier ones. The partner ride and listener are set from
 * outside and read during bind and on clicks. Status banners call back through handleAction, and
 * taps on chat, contact and remind views reach the listener together with the status text
 * currently shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import co.soldario.R;

import java.util.Map;

public class RideViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Request code given to most status banners; handleAction forwards only this code, to
     * onDefaultAction.
     */
    public final int REQUEST_DEFAULT = 99;
    /**
     * Given only to the banner for a cancelled request in the "sent" direction.
     */
    public final int REQUEST_ALTERNATE = 106;
    /**
     * May be null; every callback site checks it before calling.
     */
    RideActionListener listener;
    private final Context context;
    private TextView pageIndexText, matchTypeText;
    private TextView nameText, membershipText, noCarDetailsText, carNumberText, carModelText, rateText, lastOnlineText;
    private ImageView passIcon, rateIcon, activeStatusIcon, profileImage, moneyIcon, avatarImage;
    private LinearLayout okButtonHolder, contactLayout, checkInLayout, userDetailsLayout;
    private RelativeLayout vehicleDetailsLayout, remindCoriderLayout;
    private LinearLayout reachedPickupLayout, remindRiderLayout, remindLayout;
    private TextView chatButton, contactButton, reviewText, moneyText;
    private TextView confirmedText, informIcon, informText;
    private TextView remindIcon;
    /**
     * ride is the ride from the latest non-null bind; partnerRide comes from setPartnerRide and is
     * read by handleDriverStart and updateRemindButtons.
     */
    private RideMatch ride, partnerRide;
    /**
    * callback handed to the status banners added to the ok button holder
    * */
    private final OkListener defaultActionListener = (ride, requestType) -> handleAction(ride, requestType);

    /**
     * Same body as defaultActionListener; what happens depends only on the request code the banner
     * passes back.
     */
    private final OkListener alternateActionListener = (ride, requestType) -> handleAction(ride, requestType);

    /**
     * bindViews must run before setupView, which touches the views, and context must be set before
     * it too, because setIcons loads the font through it.
     */
    public RideViewHolder2(View itemView) {
        super(itemView);
        bindViews(itemView);
        context = itemView.getContext();
        setupView();
    }

    /**
     * The plain "ON RIDE" text is replaced by the longer variant only when the ride's user exists
     * and does not support tracking.
     */
    private void showOnRide() {
        confirmedText.setVisibility(View.VISIBLE);
        confirmedText.setText("ON RIDE");
        if (ride != null) {
            UserProfile user = ride.getUserValue();
            if (user != null) {
                if (!user.isTrackingSupportedAlias()) {
                    confirmedText.setText("ON RIDE : Corider location unavailable");
                }
            }
        }
        confirmedText.setBackgroundColor(NetworkUtils.getColor(R.color.green_confirmed));
        confirmedText.setTextColor(NetworkUtils.getColor(R.color.white));
    }

    private void updatePassIcon(RideMatch ride) {
        // Hidden by default; shown, with the image from loadPassIcon, only for a rider using a
        // rider pass.
        passIcon.setVisibility(View.GONE);
        if (ride != null) {
            String paymentMode = ride.getPaymentModeValue();
            String userType = ride.getUserTypeValue();
            // Both checks ignore case, so payment mode "RIDER_PASS" with user type "rider" shows
            // the icon.
            if ((paymentMode != null && paymentMode.equalsIgnoreCase("rider_pass")) && (userType != null && userType.equalsIgnoreCase("RIDER"))) {
                passIcon.setVisibility(View.VISIBLE);
                loadPassIcon();
            }
        }
    }

    /**
     * Branches first on the request direction ("received" or "sent") and then on the request
     * status. An accepted request notifies the listener and shows the car, pass icon and
     * driver-start state. Declined, cancel and book-cancel put a banner in okButtonHolder and set
     * the matching status text. A null request or an unknown direction changes nothing.
     */
    private void updateRideStatus(RideMatch ride, String status) {
        BookingStatus request = ride.getRideRequestValue();
        if (request != null) {
            String direction = request.getDirection();
            if (direction != null && direction.equalsIgnoreCase("received")) {
                // Clearing here means an unrecognised request status leaves the holder empty.
                okButtonHolder.removeAllViews();
                String type = request.readRequestStatus();
                showContactLayout(ride);
                if (type != null && type.equalsIgnoreCase("accepted")) {
                    okButtonHolder.removeAllViews();
                    // The listener gets onStartRide only when the trip status is STARTED and
                    // isCancelledStatus is false; every other accepted case gets onOpenRide.
                    if (status != null && status.equalsIgnoreCase("STARTED") && !isCancelledStatus(ride)) {
                        if (listener != null) {
                            listener.onStartRide(ride);
                        }
                    } else {
                        if (listener != null) {
                            listener.onOpenRide(ride);
                        }
                    }
                    showDriverCar(ride);
                    updatePassIcon(ride);
                    // Arguments go partner first, the same order bind uses.
                    handleDriverStart(partnerRide, ride);
                } else if (type != null && type.equalsIgnoreCase("declined")) {
                    okButtonHolder.removeAllViews();
                    RideStatusBanner rideButton = new RideStatusBanner(context, ride, REQUEST_DEFAULT, defaultActionListener);
                    okButtonHolder.addView(rideButton.getView());
                    showDeclined();
                } else if (type != null && type.equalsIgnoreCase("cancel")) {
                    okButtonHolder.removeAllViews();
                    RideStatusBanner rideButton = new RideStatusBanner(context, ride, REQUEST_DEFAULT, defaultActionListener);
                    okButtonHolder.addView(rideButton.getView());
                    showCanceled();
                } else if (type != null && type.equalsIgnoreCase("book-cancel")) {
                    okButtonHolder.removeAllViews();
                    RideStatusBanner rideButton = new RideStatusBanner(context, ride, REQUEST_DEFAULT, defaultActionListener);
                    okButtonHolder.addView(rideButton.getView());
                    showCanceledBooking();
                }
            } else if (direction != null && direction.equalsIgnoreCase("sent")) {
                okButtonHolder.removeAllViews();
                showContactLayout(ride);
                String type = request.readRequestStatus();
                if (type != null && type.equalsIgnoreCase("accepted")) {
                    okButtonHolder.removeAllViews();
                    showContactLayout(ride);
                    if (status != null && status.equalsIgnoreCase("STARTED") && !isCancelledStatus(ride)) {
                        if (listener != null) {
                            listener.onStartRide(ride);
                        }
                    } else {
                        if (listener != null) {
                            listener.onOpenRide(ride);
                        }
                    }
                    showDriverCar(ride);
                    updatePassIcon(ride);
                    handleDriverStart(partnerRide, ride);
                } else if (type != null && type.equalsIgnoreCase("book-cancel")) {
                    okButtonHolder.removeAllViews();
                    RideStatusBanner rideButton = new RideStatusBanner(context, ride, REQUEST_DEFAULT, defaultActionListener);
                    okButtonHolder.addView(rideButton.getView());
                    showCanceledBooking();
                } else if (type != null && type.equalsIgnoreCase("cancel")) {
                    okButtonHolder.removeAllViews();
                    // Unlike the received branch, a cancelled sent request gets the
                    // REQUEST_ALTERNATE banner.
                    RideStatusBanner rideButton = new RideStatusBanner(context, ride, REQUEST_ALTERNATE, alternateActionListener);
                    okButtonHolder.addView(rideButton.getView());
                    showCanceled();
                } else if (type != null && type.equalsIgnoreCase("declined")) {
                    okButtonHolder.removeAllViews();
                    RideStatusBanner rideButton = new RideStatusBanner(context, ride, REQUEST_DEFAULT, defaultActionListener);
                    okButtonHolder.addView(rideButton.getView());
                    showDeclined();
                }
            }
        }
    }

    /**
     * Dispatches on the trip status. CANCEL shows the banner without looking at the request, while
     * OPEN, BOOKED, STARTED and COMPLETED go through updateRideStatus. Any other value leaves only
     * the contact row change made first.
     */
    private void handleRideState(RideMatch ride) {
        if (ride != null) {
            String tripStatus = ride.getTripStatusValue();
            int seatCount = ride.getSeatsValue();
            int seatBooked = ride.getSeatsValue();
            // The contact row is shown before the branch; the OPEN path hides it again, and
            // updateRideStatus may show it once more.
            showContactLayout(ride);
            if (tripStatus != null && tripStatus.equalsIgnoreCase("CANCEL")) {
                okButtonHolder.removeAllViews();
                RideStatusBanner rideButton = new RideStatusBanner(context, ride, REQUEST_DEFAULT, defaultActionListener);
                okButtonHolder.addView(rideButton.getView());
                showCanceled();
            } else if (tripStatus != null && tripStatus.equalsIgnoreCase("OPEN") && (seatCount == seatBooked)) {
                hideConfirmedText();
                hideContactLayout();
                updateRideStatus(ride, tripStatus);
            } else if (tripStatus != null && tripStatus.equalsIgnoreCase("BOOKED")) {
                updateRideStatus(ride, tripStatus);
            } else if (tripStatus != null && tripStatus.equalsIgnoreCase("STARTED")) {
                updateRideStatus(ride, tripStatus);
            } else if (tripStatus != null && tripStatus.equalsIgnoreCase("COMPLETED")) {
                updateRideStatus(ride, tripStatus);
            }
        }
    }

    /**
     * Needs a non-null ride; bind only calls it after its own null check.
     */
    private void showCancelIfCancelled(RideMatch ride) {
        String tripStatus = ride.getTripStatusValue();
        if (tripStatus != null && tripStatus.equalsIgnoreCase("CANCEL")) {
            okButtonHolder.removeAllViews();
            RideStatusBanner rideButton = new RideStatusBanner(context, ride, REQUEST_DEFAULT, defaultActionListener);
            okButtonHolder.addView(rideButton.getView());
            showCanceled();
        }
    }

    /**
     * Reads this.ride rather than a parameter, so it shows the bound ride's user.
     */
    private void showCarDetails() {
        if (ride != null) {
            UserProfile user = ride.getUserValue();
            if (user != null) {
                String carMake = user.getCarMakeAlias();
                String carColor = user.getCarColorAlias();
                String plateNumber = user.getPlateNumberAlias();

                // The texts are cleared first, so a recycled holder does not keep the previous
                // ride's car fields.
                carModelText.setText("");
                carNumberText.setText("");
                // With make "Civic", colour "Red" and no plate, the model text becomes
                // "Civic(Red)" and the number text stays empty.
                if (carMake != null || carColor != null || plateNumber != null) {
                    if (carMake != null) {
                        carModelText.setText(carMake);
                    }
                    if (carColor != null) {
                        // Appends the colour after the car make, if any.
                        carModelText.append("(" + carColor + ")");
                    }
                    if (plateNumber != null) {
                        carNumberText.setText(plateNumber);
                    }
                }
            }
        }
    }

    private void setInformText(String name) {
        informText.setText("Inform " + name);
    }


    /**
     * Shows ON RIDE when the second argument is a driver whose trip is STARTED. If the second
     * argument is not a driver, the first is checked the same way instead. Either way the pass
     * icon is updated from the second argument, and a null second argument does nothing.
     */
    private void handleDriverStart(RideMatch ride, RideMatch ridePartner) {
        if (ridePartner != null) {
            String userType = ridePartner.getUserTypeValue();
            if (userType != null && userType.equalsIgnoreCase("DRIVER")) {
                String tripStatus = ridePartner.getTripStatusValue();
                if (tripStatus != null && tripStatus.equalsIgnoreCase("STARTED")) {
                    showOnRide();
                    updatePassIcon(ridePartner);
                }
            } else {
                if (ride != null) {
                    String userTypeR = ride.getUserTypeValue();
                    if (userTypeR != null && userTypeR.equalsIgnoreCase("DRIVER")) {
                        String tripStatus = ride.getTripStatusValue();
                        if (tripStatus != null && tripStatus.equalsIgnoreCase("STARTED")) {
                            showOnRide();
                            updatePassIcon(ridePartner);
                        }
                    }
                }
            }
        }
    }

    /**
     * For a driver, either the car texts or the no-car text is shown; for any other user type the
     * user details layout is shown. hasCarDetails and showCarDetails read this.ride, not the
     * parameter, and a null user type changes nothing.
     */
    private void showDriverCar(RideMatch ride) {
        if (ride != null) {
            if (ride.getUserTypeValue() != null) {
                if (ride.getUserTypeValue().equalsIgnoreCase("DRIVER")) {
                    if (hasCarDetails()) {
                        showCarDetails();
                        carModelText.setVisibility(View.VISIBLE);
                        carNumberText.setVisibility(View.VISIBLE);
                        noCarDetailsText.setVisibility(View.GONE);
                    } else {
                        carModelText.setVisibility(View.GONE);
                        carNumberText.setVisibility(View.GONE);
                        noCarDetailsText.setVisibility(View.VISIBLE);
                    }
                } else {
                    userDetailsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the row's space in the layout, unlike the GONE used in resetVisibility.
     */
    private void hideContactLayout() {
        contactLayout.setVisibility(View.INVISIBLE);
    }

    private void hideConfirmedText() {
        confirmedText.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs once per holder from the constructor; the click listeners set here serve every later
     * bind.
     */
    private void setupView() {
        resetVisibility();
        setIcons();
        setClickListeners();
        onSetupComplete();
    }

    /**
     * All five views share onClick, which tells them apart by view id.
     */
    private void setClickListeners() {
        chatButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        remindLayout.setOnClickListener(this);
        reachedPickupLayout.setOnClickListener(this);
        remindRiderLayout.setOnClickListener(this);
    }

    /**
     * Called at construction and again at the start of every bind, so a recycled holder starts
     * from the same hidden state.
     */
    private void resetVisibility() {
        contactLayout.setVisibility(View.GONE);
        confirmedText.setVisibility(View.INVISIBLE);
        checkInLayout.setVisibility(View.GONE);
        matchTypeText.setVisibility(View.GONE);
    }

    private void onSetupComplete() {
    }

    /**
     * Each id must exist in the item layout; a missing one leaves its field null, and the first
     * call on it throws.
     */
    private void bindViews(View view) {
        userDetailsLayout = view.findViewById(R.id.userDetailsLayout);
        profileImage = view.findViewById(R.id.img_profile);
        passIcon = view.findViewById(R.id.imgPassIcon);
        rateIcon = view.findViewById(R.id.imgRate);
        activeStatusIcon = view.findViewById(R.id.imgActiveStatus);
        confirmedText = view.findViewById(R.id.txtConfirmed);
        checkInLayout = view.findViewById(R.id.checkInLayout);
        nameText = view.findViewById(R.id.txtName);
        rateText = view.findViewById(R.id.txtRate);
        reviewText = view.findViewById(R.id.txtreview);
        moneyText = view.findViewById(R.id.txtMoney);
        pageIndexText = view.findViewById(R.id.txtPageIndex);
        avatarImage = view.findViewById(R.id.imgMatches);
        moneyIcon = view.findViewById(R.id.imgMoney);
        matchTypeText = view.findViewById(R.id.txtMatchType);
        chatButton = view.findViewById(R.id.txtChat);
        contactButton = view.findViewById(R.id.txtContact);
        contactLayout = view.findViewById(R.id.contactBtnLayout);
        membershipText = view.findViewById(R.id.txt_membership);
        lastOnlineText = view.findViewById(R.id.txtLastOnline);
        noCarDetailsText = view.findViewById(R.id.textNoCarDetails);
        carNumberText = view.findViewById(R.id.textCarNumber);
        carModelText = view.findViewById(R.id.textCarModelColor);
        remindIcon = view.findViewById(R.id.iconRemind);
        informIcon = view.findViewById(R.id.iconInform);
        informText = view.findViewById(R.id.textInform);
        remindCoriderLayout = view.findViewById(R.id.remindCoriderLayout);
        reachedPickupLayout = view.findViewById(R.id.reachedPickupLayout);
        vehicleDetailsLayout = view.findViewById(R.id.layoutVehicleDetails);
        remindRiderLayout = view.findViewById(R.id.layoutRemindRider);
        remindLayout = view.findViewById(R.id.remindLayout);
        okButtonHolder = view.findViewById(R.id.okButtonHolder);
    }

    /**
     * True when any one of make, colour or plate is present; a plate alone is enough.
     */
    private boolean hasCarDetails() {
        if (ride != null) {
            UserProfile user = ride.getUserValue();
            if (user != null) {
                String carMake = user.getCarMakeAlias();
                String carColor = user.getCarColorAlias();
                String plateNumber = user.getPlateNumberAlias();
                return carMake != null || carColor != null || plateNumber != null;
            }
        }
        return false;
    }

    /**
     * True only for request status "book-cancel" or "cancel", ignoring case; a null ride, request
     * or status gives false.
     */
    private boolean isCancelledStatus(RideMatch ride) {
        if (ride != null) {
            if (ride.getRideRequestValue() != null) {
                BookingStatus status = ride.getRideRequestValue();
                if (status != null) {
                    String cStatus = status.readRequestStatus();
                    if (cStatus != null) {
                        if (cStatus.equalsIgnoreCase("book-cancel") || cStatus.equalsIgnoreCase("cancel")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Static helper for the delayed runnable in onClick.
     */
    private static void enableClick(View view) {
        view.setClickable(true);
    }

    /**
     * The URL stays null when "urlConfig" or "passIconUrl" is missing and is handed to the loader
     * unchanged; the voucher drawable serves as both placeholder and error image.
     */
    private void loadPassIcon() {
        String url = null;
        Map<String, Object> configMap = AppConfigStore.getInstance().getConfig();
        if (configMap.containsKey("urlConfig")) {
            // The cast assumes the "urlConfig" entry is a map of string values.
            Map<String, String> urlConfig = (Map<String, String>) configMap.get("urlConfig");
            if (urlConfig != null) {
                if (urlConfig.containsKey("passIconUrl")) {
                    url = urlConfig.get("passIconUrl");
                }
            }
        }

        PicassoLoader.getInstance().loadWithPlaceholder(url, R.drawable.soldario_voucher, R.drawable.soldario_voucher, passIcon);
    }

    /**
     * Only REQUEST_DEFAULT is forwarded, to onDefaultAction, and only when a listener is set.
     */
    private void handleAction(RideMatch ride, int requestCode) {
        switch (requestCode) {
            case REQUEST_DEFAULT:
                if (listener != null) {
                    listener.onDefaultAction(ride);
                }
                break;
        }
    }

    /**
     * The typeface is loaded from assets once per holder, and the code points below are glyphs
     * drawn in that font.
     */
    private void setIcons() {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf");
        chatButton.setTypeface(typeface);
        contactButton.setTypeface(typeface);
        remindIcon.setTypeface(typeface);
        informIcon.setTypeface(typeface);
        chatButton.setText(String.valueOf((char) 0xe90d));
        contactButton.setText(String.valueOf((char) 0xe807));
        remindIcon.setText(String.valueOf((char) 0xe940));
        remindIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
        // Inform uses the same glyph as remind, told apart only by colour.
        informIcon.setText(String.valueOf((char) 0xe940));
        informIcon.setTextColor(ContextCompat.getColor(context, R.color.contact_blue_new_color));
    }

    /**
     * Shows the reached-pickup and remind-rider rows when the partner is a driver, and the
     * co-rider remind row and vehicle details otherwise. A null partner leaves all four rows as
     * they were.
     */
    private void updateRemindButtons() {
        if (partnerRide != null) {
            String userType = partnerRide.getUserTypeValue();
            if (userType != null && userType.equalsIgnoreCase("DRIVER")) {
                remindCoriderLayout.setVisibility(View.GONE);
                reachedPickupLayout.setVisibility(View.VISIBLE);
                remindRiderLayout.setVisibility(View.VISIBLE);
                vehicleDetailsLayout.setVisibility(View.GONE);
            } else {
                remindCoriderLayout.setVisibility(View.VISIBLE);
                reachedPickupLayout.setVisibility(View.GONE);
                remindRiderLayout.setVisibility(View.GONE);
                vehicleDetailsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The status icon changes only when both the display text and the colour are non-null:
     * filled-green shows the online drawable, hollow-green the orange circle, and anything else
     * hides it.
     */
    private void bindRideInfo(RideMatch ride) {
        if (ride != null) {
            matchTypeText.setVisibility(View.GONE);
            String displayText = ride.getDisplayTextValue();
            if (displayText != null) {
                lastOnlineText.setText(displayText);
                String color = ride.getColorValue();
                if (color != null) {
                    if (color.equalsIgnoreCase("filled-green")) {
                        activeStatusIcon.setVisibility(View.VISIBLE);
                        activeStatusIcon.setImageResource(R.drawable.online);
                    } else if (color.equalsIgnoreCase("hollow-green")) {
                        activeStatusIcon.setVisibility(View.VISIBLE);
                        activeStatusIcon.setImageResource(R.drawable.orange_circle);
                    } else {
                        activeStatusIcon.setVisibility(View.GONE);
                    }
                }
            }
            // The match type was hidden above and is shown again only when a value exists.
            String matchType = ride.getMatchTypeValue();
            if (matchType != null) {
                matchTypeText.setText(matchType);
                matchTypeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing for a null user. The initials avatar loads only when both names are present,
     * but the name text is always set by string concatenation.
     */
    private void bindUserInfo(UserProfile user) {
        if (user != null) {
            String firstName = user.getFirstNameAlias();
            String lastName = user.getLastNameAlias();
            String imageFile = user.getImageFileAlias();

            if (firstName != null && lastName != null) {
                loadProfileImage(firstName, lastName, imageFile);
            }

            nameText.setText(user.getFirstNameAlias() + " " + user.getLastNameAlias());
            setInformText(user.getFirstNameAlias());

            String gender = user.getGenderAlias();
            if (gender != null) {
                if ("MALE".equalsIgnoreCase(gender)) {
                    avatarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.man_avatar_img));
                } else {
                    avatarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.woman_avatar_img));
                }
            }

            // The company line is hidden when it is null or contains UNVERIFIED.
            if (user.getCompanyNameAlias() != null && !user.getCompanyNameAlias().contains("UNVERIFIED")) {
                moneyIcon.setVisibility(View.VISIBLE);
                moneyText.setVisibility(View.VISIBLE);
                moneyText.setText(user.getCompanyNameAlias());
            } else {
                moneyText.setVisibility(View.GONE);
                moneyIcon.setVisibility(View.GONE);
            }

            String membership = user.getMembershipAlias();
            // Needs more than one character, so "A" is hidden and "Gold" is shown.
            if (membershipText != null && membership != null && membership.length() > 1) {
                membershipText.setVisibility(View.VISIBLE);
                membershipText.setText(membership);
            } else {
                membershipText.setVisibility(View.GONE);
            }

            rateIcon.setVisibility(View.VISIBLE);
            rateText.setVisibility(View.VISIBLE);

            double reviewPoint = user.getReviewPointAlias();
            int reviewCount = user.getTotalReviewsAlias();

            reviewText.setVisibility(View.GONE);
            // A review point of 4.5 with 12 reviews shows "4.5(12)"; the separate review text is
            // always hidden.
            rateText.setText(String.format("%.1f(%d)", reviewPoint, reviewCount));
            userDetailsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The generated circular initials drawable is used as both placeholder and error image while
     * imageFile loads.
     */
    private void loadProfileImage(String firstName, String lastName, String imageFile) {
        String name_initials = StaticUtils.getInitials(firstName, lastName);
        AvatarBuilder avatar = AvatarBuilder.newBuilder()
                .withDefaults()
                .withTextColor(NetworkUtils.getColor(R.color.profile_name_initial))
                .withCircleShape()
                .build()
                .generate(name_initials, NetworkUtils.getColor(R.color.profile_pic_background));
        PicassoLoader.getInstance().loadWithDrawables(imageFile, avatar, avatar, profileImage);
    }

    /**
     * This and the two status helpers below share the dark background and white text and differ
     * only in wording; onClick reads that wording back as the status.
     */
    private void showCanceledBooking() {
        confirmedText.setVisibility(View.VISIBLE);
        confirmedText.setText("CANCELED BOOKING");
        confirmedText.setBackgroundColor(NetworkUtils.getColor(R.color.dark_font_color));
        confirmedText.setTextColor(NetworkUtils.getColor(R.color.white));
    }

    private void showCanceled() {
        confirmedText.setVisibility(View.VISIBLE);
        confirmedText.setText("CANCELED");
        confirmedText.setBackgroundColor(NetworkUtils.getColor(R.color.dark_font_color));
        confirmedText.setTextColor(NetworkUtils.getColor(R.color.white));
    }

    private void showContactLayout(RideMatch ride) {
        contactLayout.setVisibility(View.VISIBLE);
        if (ride != null) {
            UserProfile user = ride.getUserValue();
            if (user != null) {
                // With no phone number the contact button is greyed and made unclickable.
                if (user.getPhoneNumberAlias() == null) {
                    contactButton.setTextColor(Color.GRAY);
                    contactButton.setClickable(false);
                } else {
                    contactButton.setTextColor(NetworkUtils.getColor(R.color.contact_blue_new_color));
                    contactButton.setClickable(true);
                }
            }
        }
    }

    private void showDeclined() {
        confirmedText.setVisibility(View.VISIBLE);
        confirmedText.setText("DECLINED");
        confirmedText.setBackgroundColor(NetworkUtils.getColor(R.color.dark_font_color));
        confirmedText.setTextColor(NetworkUtils.getColor(R.color.white));
    }

    /**
     * Disables the tapped view, captures the shown status text, and dispatches on the view id
     * before scheduling re-enabling.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        view.setClickable(false);

        String status = null;
        // status is the banner wording, such as "CANCELED", only while the text is visible;
        // otherwise it stays null.
        if (confirmedText.getVisibility() == View.VISIBLE) {
            if (confirmedText.getText() != null) {
                status = confirmedText.getText().toString();
            }
        }

        switch (viewId) {
            case R.id.txtContact:
                if (listener != null) {
                    listener.onContact(ride, status);
                }
                break;

            case R.id.txtChat:
                if (listener != null) {
                    listener.onChat(ride, status);
                }
                break;

            // Both remind views share one callback and need a ride with a request; the booker's
            // user id and the ride's user type are passed on.
            case R.id.layoutRemindRider:
            case R.id.remindLayout:

                if (listener != null && ride != null) {
                    if (ride.getRideRequestValue() != null) {
                        listener.onRemindRider(ride.getRideRequestValue().getBookerUserId(), ride.getUserTypeValue());
                    }
                }

                break;

            case R.id.reachedPickupLayout:
                if (listener != null && ride != null) {
                    if (ride.getRideRequestValue() != null) {
                        listener.onReachedPickup(ride.getRideRequestValue().getBookerUserId(), ride.getUserTypeValue());
                    }
                }
                break;
        }

        // re-enable the view after a short delay to avoid double taps
        view.postDelayed(() -> enableClick(view), 800);
    }

    /**
     * Should be set before bind, because updateRideStatus notifies the listener during binding.
     */
    public void setListener(RideActionListener mListener) {
        this.listener = mListener;
    }

    /**
     * Takes effect only at the next bind, when handleDriverStart and updateRemindButtons read it.
     */
    public void setPartnerRide(RideMatch partnerRide) {
        this.partnerRide = partnerRide;
    }


    /**
     * A null ride is ignored, so the holder keeps showing the previous ride.
     */
    public void bind(RideMatch ride, int pageCount, int listSize) {
        if (ride != null) {
            this.ride = ride;
            resetVisibility();
            okButtonHolder.removeAllViews();
            // Page 2 of 5 shows "2/5".
            pageIndexText.setText("" + pageCount + "/" + listSize);

            bindUserInfo(ride.getUserValue());
            bindRideInfo(ride);
            // Runs before the status steps, so a cancel banner or status text set later replaces
            // ON RIDE.
            handleDriverStart(partnerRide, ride);

            showCancelIfCancelled(ride);
            handleRideState(ride);
            showDriverCar(ride);
            // Runs last, so the partner's role decides the remind rows whatever the status steps
            // did.
            updateRemindButtons();
        }
    }
}
