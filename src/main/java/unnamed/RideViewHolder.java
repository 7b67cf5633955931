/*
 * Binds one ride row of a RecyclerView from a PaymentModel into a data-binding layout and turns
 * taps on that row into calls on a RideActionListener. The constructor wires the views and builds
 * one callback object per button layout. bind then pushes the model into the layout, fills the
 * header button container with a layout picked by the detail model's button name, shows or hides a
 * promo card, sets up the footer profile and contact links, and styles a footer label. Button
 * callbacks funnel into performAction, which maps integer action ids onto listener methods, while
 * chat, contact and promotion-link taps arrive through onClick. setListener, setSelectedRide and
 * setActivity are supplied by the caller: the listener is read at tap time, selectedRide when
 * buttons are built, and the activity when a link is opened.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

@Instrumented
public class RideViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Used as the host passed to LinkOpener.openLink; stays null until setActivity is called.
     */
    private Activity activity;
    private LayoutInflater inflater;
    private LinearLayout buttonContainer;
    private LinearLayout promoContainer;
    /**
     * Read at each tap rather than captured, so replacing it with setListener affects views
     * already built; every dispatch checks it for null and does nothing without it.
     */
    RideActionListener listener;
    /**
     * Ride of the last bound item, passed to onChat and onContact; null until bind runs with a
     * non-null item.
     */
    private Ride currentRide;
    /**
     * Last model given to bind; the helpers called from bind and the profile tap handler read it
     * without a null check, so they rely on bind having stored it first.
     */
    private PaymentModel rideData;
    /**
     * Ride supplied by the caller and handed to the booked-driver, booked-rider, confirm and
     * cancel-pay-confirm layouts alongside the row's own ride; it is read when bindButtons runs,
     * so it must be set before bind to reach those layouts.
     */
    private Ride selectedRide;
    /**
     * Account data parsed in bindRide from the promotion's account JSON; onClick passes it to
     * onPromoClick when the promotion link is tapped, and it is null when the row has no
     * promotion.
     */
    AccountModel promoInfo;
    /**
     * Action ids 99 to 110 that the button layouts hand back to performAction. Each selects one
     * listener method, except actionRequest, which selects none, and actionPending, which fires
     * onPending and then onAlternate.
     */
    public final int actionRespond = 99;
    public final int actionOpen = 100;
    public final int actionRequest = 101;
    public final int actionDecline = 102;
    public final int actionStart = 103;
    public final int actionCancelRide = 104;
    public final int actionPending = 105;
    public final int actionDone = 106;
    public final int actionAlternate = 107;
    public final int actionRefuse = 108;
    public final int actionComplete = 109;
    public final int actionInfo = 110;
    /**
     * Callback objects created once in the constructor and reused across binds; which one is
     * handed out depends on the button name matched in bindButtons.
     */
    private RequestVoucherListener requestVoucherListener;
    private BookedDriverListener bookedDriverListener;
    private ConfirmListener confirmListener;
    private BookedRiderListener bookedRiderListener;
    private CancelListener cancelListener;
    private ReferListener referListener;
    private AcceptDeclineRiderListener acceptDeclineRiderListener;
    private DeclinePayAcceptListener declinePayAcceptListener;
    private CancelPayConfirmListener cancelPayConfirmListener;
    private AcceptDeclineDriverListener acceptDeclineDriverListener;
    private OfferRideListener offerRideListener;
    private OkListener okListener;
    private OkListener singleListener;
    private RequestListener requestListener;
    private NoOpListener noOpListener;
    /**
     * Public so the adapter can reach the layout; bind assigns its view-model variables on every
     * call.
     */
    public RideViewBinding binding;
    private final Context context;

    public RideViewHolder(RideViewBinding binding) {
        super(binding.getRoot());
        // Single-action callbacks forward whatever id their layout reports, so the id is fixed by
        // the constant bindButtons passes when building that layout, for example actionOpen for
        // the request-voucher layout.
        this.requestVoucherListener = new RequestVoucherListener() {
            @Override
            public void onAction(Ride ride, int actionId) {
                RideViewHolder.this.performAction(ride, actionId);
            }
        };
        this.bookedDriverListener = new BookedDriverListener() {
            @Override
            public void onAction(Ride ride, int actionId) {
                RideViewHolder.this.performAction(ride, actionId);
            }
        };
        this.confirmListener = new ConfirmListener() {
            @Override
            public void onAction(Ride ride, int actionId) {
                RideViewHolder.this.performAction(ride, actionId);
            }
        };
        this.bookedRiderListener = new BookedRiderListener() {
            @Override
            public void onAction(Ride ride, int actionId) {
                RideViewHolder.this.performAction(ride, actionId);
            }
        };
        this.cancelListener = new CancelListener() {
            @Override
            public void onAction(Ride ride, int actionId) {
                RideViewHolder.this.performAction(ride, actionId);
            }
        };
        // Used by the promo card. Picks and records the footer-tap analytics event, opens the
        // card's deep link through the activity, then logs the refer tap to two analytics sinks; a
        // null info does nothing.
        this.referListener = new ReferListener() {
            @Override
            public void onRefer(RideInfo info) {
                if (info != null) {
                    RideViewHolder.this.handleFooterTap(info);
                    LinkOpener.openLink(RideViewHolder.this.activity, info.getDeepLink());
                    Analytics.getTracker().trackEvent("Tap_refer_button", new HashMap<>());
                    EventBus.instance.track(new AnalyticsEvent("Tap_refer_button", "RideViewHolder", null, null), null);
                }

            }
        };
        // Two-button layouts pass no id, so the mapping is fixed here: accept sends actionStart
        // (103, reaching onStart) and decline sends actionDecline (102, reaching onDecline).
        this.acceptDeclineRiderListener = new AcceptDeclineRiderListener() {
            @Override
            public void onAccept(Ride ride) {
                RideViewHolder.this.performAction(ride, actionStart);
            }

            @Override
            public void onDecline(Ride ride) {
                RideViewHolder.this.performAction(ride, actionDecline);
            }
        };
        // Primary sends actionStart (onStart); secondary sends actionRefuse, 108, which reaches
        // onRefuse.
        this.declinePayAcceptListener = new DeclinePayAcceptListener() {
            @Override
            public void onPrimary(Ride ride) {
                RideViewHolder.this.performAction(ride, actionStart);
            }

            @Override
            public void onSecondary(Ride ride) {
                RideViewHolder.this.performAction(ride, actionRefuse);
            }
        };
        // Primary sends actionComplete, 109, reaching onComplete; secondary sends actionDone, 106,
        // reaching onDone.
        this.cancelPayConfirmListener = new CancelPayConfirmListener() {
            @Override
            public void onPrimary(Ride ride) {
                RideViewHolder.this.performAction(ride, actionComplete);
            }

            @Override
            public void onSecondary(Ride ride) {
                RideViewHolder.this.performAction(ride, actionDone);
            }
        };
        // Same mapping as the rider accept/decline callback: primary goes to onStart, secondary to
        // onDecline.
        this.acceptDeclineDriverListener = new AcceptDeclineDriverListener() {
            @Override
            public void onPrimary(Ride ride) {
                RideViewHolder.this.performAction(ride, actionStart);
            }

            @Override
            public void onSecondary(Ride ride) {
                RideViewHolder.this.performAction(ride, actionDecline);
            }
        };
        this.offerRideListener = new OfferRideListener() {
            @Override
            public void onAction(Ride ride, int actionId) {
                RideViewHolder.this.performAction(ride, actionId);
            }
        };
        this.okListener = new OkListener() {
            @Override
            public void onAction(Ride ride, int actionId) {
                RideViewHolder.this.performAction(ride, actionId);
            }
        };
        this.singleListener = new OkListener() {
            @Override
            public void onAction(Ride ride, int actionId) {
                RideViewHolder.this.performAction(ride, actionId);
            }
        };
        this.requestListener = new RequestListener() {
            @Override
            public void onAction(Ride ride, int actionId) {
                RideViewHolder.this.performAction(ride, actionId);
            }
        };
        this.noOpListener = new NoOpListener() {
        };
        this.binding = binding;
        this.bindView(binding.getRoot());
        // context must be assigned before setupViews, which loads the icon font and the layout
        // inflater through it.
        this.context = binding.getRoot().getContext();
        this.setupViews();
    }

    /**
     * The promo container starts GONE in initViews. It is shown here when the row has promo
     * text, and cleared and hidden otherwise.
     */
    private void showPromoCard() {
        RideInfo promoData = this.parseRideInfo();
        if (promoData != null && !TextUtils.isEmpty(promoData.getPromoText())) {
            this.promoContainer.setVisibility(View.VISIBLE);
            this.promoContainer.removeAllViews();
            PromoCard card = new PromoCard(this.context, promoData, this.referListener);
            this.promoContainer.addView(card.getView());
        } else {
            this.promoContainer.removeAllViews();
            this.promoContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Styles titleText from the footer label in the summary detail. The label's visibility value
     * is passed straight to setVisibility, hence the suppressed lint check for visibility
     * constants. With no label the text becomes INVISIBLE and keeps its space; with no detail
     * model or summary, titleText keeps whatever state it already had.
     */
    @SuppressLint("WrongConstant")
    private void bindFooterLabel() {
        DetailViewModel detailModel = this.rideData.getDetailViewModel();
        if (detailModel != null && detailModel.getSummaryDetail() != null) {
            RideSummaryDetail detail = detailModel.getSummaryDetail();
            if (detail != null) {
                FooterLabel label = detail.getFooterLabel();
                if (label != null) {
                    this.binding.titleText.setVisibility(label.getVisibility());
                    this.binding.titleText.setText(label.getText());
                    this.binding.titleText.setBackgroundColor(NetworkUtils.resolveColor(label.getBackgroundColor()));
                    this.binding.titleText.setTextColor(NetworkUtils.resolveColor(label.getTextColor()));
                } else {
                    this.binding.titleText.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    /**
     * Sets the footer avatar from the route model and installs the profile tap handler. The
     * initials avatar is requested only when both names are present; a non-null gender then sets a
     * fixed drawable, "MALE" in any case giving the man avatar and every other value the woman
     * avatar. The handler reads rideData at tap time, so it reports the ride of the most recent
     * bind.
     */
    private void bindProfile(DetailViewModel model) {
        if (model != null && model.getRouteModel() != null) {
            RideRouteModel ride = model.getRouteModel();
            String sex = ride.getGender();
            String firstName = ride.getFirstName();
            String lastName = ride.getLastName();
            String profileUrl = ride.getProfileImage() != null && ride.getProfileImage().getUrl() != null ? ride.getProfileImage().getUrl() : "";
            if (firstName != null && lastName != null) {
                this.loadProfileImage(firstName, lastName, profileUrl);
            }

            if (sex != null) {
                if ("MALE".equalsIgnoreCase(sex)) {
                    this.binding.footer.profileImage.setImageDrawable(this.context.getResources().getDrawable(R.drawable.man_avatar_img));
                } else {
                    this.binding.footer.profileImage.setImageDrawable(this.context.getResources().getDrawable(R.drawable.woman_avatar_img));
                }
            }
        }

        this.binding.footer.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RideActionListener currentListener = RideViewHolder.this.listener;
                if (currentListener != null) {
                    currentListener.onProfileTap(RideViewHolder.this.rideData.getRide());
                }

            }
        });
    }

    /**
     * Builds a bold initials drawable on the profile background colour and passes that same
     * drawable twice to the loader, together with the URL and the footer image view.
     */
    private void loadProfileImage(String firstName, String surname, String profileUrl) {
        String initial = StaticUtils.getInitials(firstName, surname);
        AvatarDrawable avatarDrawable = AvatarDrawable.newBuilder().beginConfig().setTextColor(NetworkUtils.resolveColor(R.color.profile_name_initial)).bold().endConfig().draw(initial, NetworkUtils.resolveColor(R.color.profile_pic_background));
        PicassoLoader.getInstance().loadWithDrawables(profileUrl, avatarDrawable, avatarDrawable, this.binding.footer.profileImage);
    }

    /**
     * Shows the profile layout, then greys out and disables the contact link when the user has no
     * phone number alias, or colours and enables it when one exists; a null ride or user value
     * leaves the link as it was.
     */
    private void bindContactLinks(Ride ride) {
        this.binding.footer.profileLayout.setVisibility(View.VISIBLE);
        if (ride != null) {
            UserProfile userValue = ride.getUserValue();
            if (userValue != null) {
                if (userValue.getPhoneNumberAlias() == null) {
                    this.binding.footer.contactLink.setTextColor(Color.GRAY);
                    this.binding.footer.contactLink.setClickable(false);
                } else {
                    this.binding.footer.contactLink.setTextColor(NetworkUtils.resolveColor(R.color.contact_blue_new_color));
                    this.binding.footer.contactLink.setClickable(true);
                }
            }
        }

    }

    /**
     * Reports the booking state to the listener on each bind. Only a valid ride whose request
     * status equals "accepted" in any case triggers a call: trip status "STARTED" gives onStarted,
     * any other trip status including null gives onAccepted. Example: status "Accepted" with trip
     * "started" calls onStarted; status "pending" calls nothing.
     */
    private void routeRideStatus() {
        Ride ride = this.rideData.getRide();
        if (ride != null && ride.isValid() && ride.getRideRequestValue() != null) {
            BookingStatus status = ride.getRideRequestValue();
            String statusValue = status.getStatusValue();
            if (statusValue != null && statusValue.equalsIgnoreCase("accepted")) {
                String tripStatus = ride.getTripStatusValue();
                if (tripStatus != null && tripStatus.equalsIgnoreCase("STARTED") && !this.isCancelled(ride)) {
                    if (this.listener != null) {
                        this.listener.onStarted(ride);
                    }
                } else if (this.listener != null) {
                    this.listener.onAccepted(ride);
                }
            }
        }

    }

    /**
     * Builds the promo card data by parsing the promotion's ride info JSON with Gson into
     * RideInfo, then stamping in the ride's match type and the seat count. Any exception along the
     * way is logged and yields null, which showPromoCard treats as no promo.
     */
    private RideInfo parseRideInfo() {
        RideInfo rideInfo = null;

        try {
            Promotion order = this.findOrder(this.rideData);
            if (order != null) {
                String json = order.getRideInfoJson();
                rideInfo = GsonInstrumentation.fromJson(new Gson(), json, RideInfo.class);
                if (rideInfo != null) {
                    rideInfo.setRideRef(this.getRideRef());
                    rideInfo.setSeatCount(this.getSeatCount());
                }
            }
        } catch (Exception e) {
            AppLogger.logError("RideViewHolder", e);
        }

        return rideInfo;
    }

    /**
     * Falls back to 0 seats when the model has no detail view model.
     */
    private int getSeatCount() {
        DetailViewModel detailModel = this.rideData.getDetailViewModel();
        return detailModel != null ? detailModel.getSeats() : 0;
    }

    /**
     * Returns the ride's match type, or null when the ride is missing or not valid.
     */
    private String getRideRef() {
        String ref = null;
        Ride ride = this.rideData.getRide();
        if (ride != null && ride.isValid()) {
            ref = ride.getMatchTypeValue();
        }

        return ref;
    }

    /**
     * Walks detail view model, then summary detail, to its promotion; a missing link anywhere
     * gives null. Shared by bindRide and parseRideInfo, which read different JSON fields of the
     * same promotion.
     */
    private Promotion findOrder(PaymentModel paymentModel) {
        Promotion promotion = null;
        DetailViewModel detailModel = paymentModel.getDetailViewModel();
        if (detailModel != null && detailModel.getSummaryDetail() != null) {
            RideSummaryDetail summaryDetail = detailModel.getSummaryDetail();
            if (summaryDetail != null) {
                promotion = summaryDetail.getPromotion();
            }
        }

        return promotion;
    }

    /**
     * INVISIBLE rather than GONE, so the footer keeps its space while the contact links are
     * hidden.
     */
    private void hideFooter() {
        this.binding.footer.profileLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs once from the constructor; initViews must run before any bind because bindButtons and
     * showPromoCard use the containers it caches.
     */
    private void setupViews() {
        this.setupFonts();
        this.setClickListeners();
        this.initViews();
    }

    /**
     * The holder itself handles these three views; onClick tells them apart by view id.
     */
    private void setClickListeners() {
        this.binding.footer.chatLink.setOnClickListener(this);
        this.binding.footer.contactLink.setOnClickListener(this);
        this.binding.header.promoLink.setOnClickListener(this);
    }

    /**
     * Caches the header containers; the promo container starts hidden until a bind finds promo
     * text.
     */
    private void initViews() {
        this.inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        this.buttonContainer = this.binding.header.buttonContainer;
        this.promoContainer = this.binding.header.promoContainer;
        this.promoContainer.setVisibility(View.GONE);
    }

    private void bindView(View view) {
    }

    /**
     * True only when the status text equals "book-cancel" or "cancel", ignoring case; a null ride,
     * status or text gives false.
     */
    private boolean isCancelled(Ride ride) {
        boolean isCancelled = false;
        if (ride != null && ride.getRideRequestValue() != null) {
            BookingStatus bookingStatus = ride.getRideRequestValue();
            if (bookingStatus != null) {
                String statusText = bookingStatus.getStatusValue();
                if (statusText != null && (statusText.equalsIgnoreCase("book-cancel") || statusText.equalsIgnoreCase("cancel"))) {
                    isCancelled = true;
                }
            }
        }

        return isCancelled;
    }

    /**
     * Logs a footer-tap event carrying the full deep link URL under the voucher key, plus an info
     * log line.
     */
    private void trackBuyVoucher(String deepLinkUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("Buy_Voucher", deepLinkUrl);
        Analytics.getTracker().trackEventWithParams("Footer_Tap", params);
        AppLogger.logInfo("RideViewHolder", "Footer_Tap");
    }

    /**
     * Chooses the analytics event for a promo card tap: a URL containing the scheme string checked
     * here counts as a promotion tap carrying match type and card number, any other URL as a
     * voucher purchase. Nothing is tracked when the card has no deep link.
     */
    private void handleFooterTap(RideInfo rideInfo) {
        DeepLinkData deepLinkData = rideInfo.getDeepLink();
        if (deepLinkData != null) {
            String url = deepLinkData.getUrl();
            if (url.contains("soldario://")) {
                this.trackPromoTap(rideInfo);
            } else {
                this.trackBuyVoucher(url);
            }

        }
    }

    /**
     * Sends the promotion link URL with a price-note tap event; called from onPromoClick before
     * the link opens.
     */
    private void trackReferFriend(String deepLinkUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("Refer_Friend", deepLinkUrl);
        Analytics.getTracker().trackEventWithParams("PriceNote_Tap", params);
    }

    /**
     * Records the card's match type and match card number with the promotion footer event, then
     * logs an info line.
     */
    private void trackPromoTap(RideInfo rideInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("Match_Type", rideInfo.getMatchType());
        params.put("Match_Card_Number", rideInfo.getMatchCardNumber());
        Analytics.getTracker().trackEventWithParams("Footer_Tap_xPoolPromotion", params);
        AppLogger.logInfo("RideViewHolder", "Footer_Tap_xPoolPromotion");
    }

    /**
     * Central dispatch from action id to listener method; each case checks the listener for null,
     * so taps before setListener are dropped. Example: an accept tap from the rider layout arrives
     * as 103 and calls onStart; 105 calls onPending and then onAlternate; 101 or any id outside 99
     * to 110 calls nothing.
     */
    private void performAction(Ride ride, int actionId) {
        switch(actionId) {
            case actionRespond:
                if (this.listener != null) {
                    this.listener.onRespond(ride);
                }
                break;
            case actionOpen:
                if (this.listener != null) {
                    this.listener.onOpen(ride);
                }
                break;
            case actionRequest:
            // actionRequest is grouped with default, so it and any unknown action id
            // are silently ignored; no listener method fires.
            default:
                break;
            case actionDecline:
                if (this.listener != null) {
                    this.listener.onDecline(ride);
                }
                break;
            case actionStart:
                if (this.listener != null) {
                    this.listener.onStart(ride);
                }
                break;
            case actionCancelRide:
                if (this.listener != null) {
                    this.listener.onCancelRide(ride);
                }
                break;
            case actionPending:
                if (this.listener != null) {
                    this.listener.onPending(ride);
                }
                // falls through to actionAlternate
            case actionAlternate:
                if (this.listener != null) {
                    this.listener.onAlternate(ride);
                }
                break;
            case actionDone:
                if (this.listener != null) {
                    this.listener.onDone(ride);
                }
                break;
            case actionRefuse:
                if (this.listener != null) {
                    this.listener.onRefuse(ride);
                }
                break;
            case actionComplete:
                if (this.listener != null) {
                    this.listener.onComplete(ride);
                }
                break;
            case actionInfo:
                if (this.listener != null) {
                    this.listener.onInfo(ride);
                }
                break;
        }

    }

    /**
     * Assumes the detail model is non-null. promoInfo is cleared when no promotion exists.
     */
    private void bindRide(PaymentModel model) {
        this.binding.setViewModel(model);
        this.binding.setDetailModel(model.getDetailViewModel());
        this.binding.setSummaryModel(model.getDetailViewModel().getRouteModel());
        // The holder itself is handed to the layout as a binding variable, so layout expressions
        // can reach its public members.
        this.binding.setHistoryModel(this);
        Promotion promotion = this.findOrder(model);
        if (promotion != null) {
            // The parsed account model backs both the layout's account variable and the
            // promotion-link tap in onClick.
            this.promoInfo = GsonInstrumentation.fromJson(new Gson(), promotion.getAccountJson(), AccountModel.class);
            this.binding.setAccountModel(this.promoInfo);
        } else {
            this.promoInfo = null;
            this.binding.setAccountModel(null);
        }

    }

    // Fills the button container with the layout named by the detail model
    private void bindButtons() {
        // Rebuilds the container on every bind: each recognised name clears it and adds one
        // freshly built layout, and an unrecognised name only clears it. A string switch compares
        // exactly and case-sensitively, so the button name must equal a case label character for
        // character, spaces included.
        if (this.rideData != null) {
            Ride ride = this.rideData.getRide();
            String action = this.rideData.getDetailViewModel().getButtonName();
            // direction comes from the request status and matters only to the cancel layout; a
            // null status leaves it null.
            BookingStatus status = ride.getRideRequestValue();
            String direction = null;
            if (status != null) {
                direction = status.getDirectionValue();
            }

            View view;
            RequestSingleView singleView;
            BookedDriverView driverView;
            RideStatusBanner banner;
            switch(action) {
                case " BtnRequestSingle":
                    // The request layout reports actionOpen, 100, which reaches onOpen.
                    singleView = new RequestSingleView(this.context, ride, actionOpen, this.requestListener);
                    this.buttonContainer.removeAllViews();
                    view = singleView.getView();
                    this.buttonContainer.addView(view);
                    break;
                case "BtnOkSingle":
                    // The status banner reports actionInfo, 110, which reaches onInfo.
                    banner = new RideStatusBanner(this.context, ride, actionInfo, this.okListener);
                    this.buttonContainer.removeAllViews();
                    view = banner.getView();
                    this.buttonContainer.addView(view);
                    break;
                case " BtnDeclinePayAccept":
                    DeclinePayAcceptView declineAcceptPayView = new DeclinePayAcceptView(this.context, ride, this.declinePayAcceptListener);
                    this.buttonContainer.removeAllViews();
                    view = declineAcceptPayView.getView();
                    this.buttonContainer.addView(view);
                    break;
                case " BtnBookedDriver":
                    // Booked, confirm and booked-rider layouts report actionDone, 106, reaching
                    // onDone, and also receive the caller's selectedRide.
                    driverView = new BookedDriverView(this.context, this.selectedRide, ride, actionDone, this.bookedDriverListener);
                    this.buttonContainer.removeAllViews();
                    view = driverView.getView();
                    this.buttonContainer.addView(view);
                    break;
                case " BtnLayoutAcceptDeclineDriver":
                    AcceptDeclineDriverView driverButtons = new AcceptDeclineDriverView(this.context, ride, this.acceptDeclineDriverListener);
                    this.buttonContainer.removeAllViews();
                    view = driverButtons.getView();
                    this.buttonContainer.addView(view);
                    break;
                case " BtnCancelSingle":
                    // Defaults to actionRespond; only a "sent" direction switches the cancel button
                    // to actionCancelRide. "received", null or any other direction keeps actionRespond.
                    int ideal = actionRespond;
                    if (direction != null && direction.equalsIgnoreCase("sent")) {
                        ideal = actionCancelRide;
                    } else if (direction != null) {
                        direction.equalsIgnoreCase("received");
                    }

                    CancelSingleView singleView2 = new CancelSingleView(this.context, ride, ideal, this.cancelListener);
                    this.buttonContainer.removeAllViews();
                    view = singleView2.getView();
                    this.buttonContainer.addView(view);
                    break;
                case " BtnLayoutReqVoucher":
                    RequestVoucherView requestVoucher = new RequestVoucherView(this.context, ride, actionOpen, this.requestVoucherListener);
                    this.buttonContainer.removeAllViews();
                    view = requestVoucher.getView();
                    this.buttonContainer.addView(view);
                    break;
                case " BtnConfirm":
                    ConfirmView confirmView = new ConfirmView(this.context, this.selectedRide, ride, actionDone, this.confirmListener);
                    this.buttonContainer.removeAllViews();
                    view = confirmView.getView();
                    this.buttonContainer.addView(view);
                    break;
                case " BtnOfferRideSingle":
                    OfferRideView offerRideView = new OfferRideView(this.context, ride, actionOpen, this.offerRideListener);
                    this.buttonContainer.removeAllViews();
                    view = offerRideView.getView();
                    this.buttonContainer.addView(view);
                    break;
                case " BtnLayoutAcceptDeclineRider":
                    AcceptDeclineRiderView layoutAcceptDeclineRider = new AcceptDeclineRiderView(this.context, ride, this.acceptDeclineRiderListener);
                    this.buttonContainer.removeAllViews();
                    view = layoutAcceptDeclineRider.getView();
                    this.buttonContainer.addView(view);
                    break;
                case " BtnCancelPayConfirm":
                    CancelPayConfirmView cancelConfirm = new CancelPayConfirmView(this.context, ride, this.selectedRide, this.cancelPayConfirmListener);
                    this.buttonContainer.removeAllViews();
                    view = cancelConfirm.getView();
                    this.buttonContainer.addView(view);
                    break;
                case " BtnBookedRider":
                    BookedRiderView bookedRiderView = new BookedRiderView(this.context, this.selectedRide, ride, actionDone, this.bookedRiderListener);
                    this.buttonContainer.removeAllViews();
                    view = bookedRiderView.getView();
                    this.buttonContainer.addView(view);
                    break;
                default:
                    this.buttonContainer.removeAllViews();
                    break;
            }
        }

    }

    /**
     * Hides the footer profile first, then shows it again through bindContactLinks only for a
     * valid booking whose direction is "sent" or "received" in any case; every other row keeps it
     * invisible, which also resets a recycled row that showed contacts before.
     */
    private void updateContactVisibility(Ride ride) {
        this.hideFooter();
        if (ride != null) {
            BookingStatus bookingStatus = ride.getRideRequestValue();
            if (bookingStatus != null && bookingStatus.isValid()) {
                String direction = bookingStatus.getDirectionValue();
                if (!TextUtils.isEmpty(direction) && (direction.equalsIgnoreCase("sent") || direction.equalsIgnoreCase("received"))) {
                    this.bindContactLinks(ride);
                }
            }
        }

    }

    /**
     * Loads the icon font from assets once per holder and sets single private-use code points as
     * the chat and contact link text, which that font draws as glyphs.
     */
    private void setupFonts() {
        Typeface iconFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/icomoon.ttf");
        this.binding.footer.chatLink.setTypeface(iconFont);
        this.binding.footer.contactLink.setTypeface(iconFont);
        this.binding.footer.chatLink.setText(String.valueOf('\ue90d'));
        this.binding.footer.contactLink.setText(String.valueOf('\ue807'));
    }

    /**
     * Can be set or replaced at any time; taps read the current value.
     */
    public void setListener(RideActionListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set before bind for the booked, confirm and cancel-pay-confirm layouts to receive
     * it.
     */
    public void setSelectedRide(Ride selectedRide) {
        this.selectedRide = selectedRide;
    }

    /**
     * Called per adapter bind; a null item is ignored and the row keeps its previous content.
     * rideData and currentRide are stored before any helper reads them, and bindRide runs first so
     * promoInfo matches this item before any tap.
     */
    public void bind(PaymentModel item) {
        if (item != null) {
            this.rideData = item;
            this.currentRide = item.getRide();
            DetailViewModel detailViewModel = item.getDetailViewModel();
            this.bindRide(item);
            this.bindProfile(detailViewModel);
            this.routeRideStatus();
            this.bindButtons();
            this.showPromoCard();
            this.updateContactVisibility(this.currentRide);
            this.bindFooterLabel();
        }
    }

    /**
     * Dispatches chat, contact and promotion-link taps by view id, disabling the tapped view at
     * once. Chat and contact receive the current ride plus the footer title text, which is sent
     * only when titleText is VISIBLE and is null otherwise.
     */
    @Override
    public void onClick(final View view) {
        int id = view.getId();
        view.setClickable(false);
        String title = null;
        if (this.binding.titleText.getVisibility() == View.VISIBLE && this.binding.titleText.getText() != null) {
            title = this.binding.titleText.getText().toString();
        }

        if (id == R.id.txtChat) {
            if (this.listener != null) {
                this.listener.onChat(this.currentRide, title);
            }
        } else if (id == R.id.txtContact) {
            if (this.listener != null) {
                this.listener.onContact(this.currentRide, title);
            }
        } else if (id == R.id.txt_link_promotion) {
            this.onPromoClick(view, this.promoInfo);
        }

        // Re-enable the view after a short delay to block double taps
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 800L);
    }

    /**
     * Does nothing without account data or a deep link; otherwise tracks the link URL and opens it
     * through the activity set by setActivity.
     */
    public void onPromoClick(View v, AccountModel accountJson) {
        if (accountJson != null && accountJson.getDeepLink() != null) {
            this.trackReferFriend(accountJson.getDeepLink().getUrl());
            LinkOpener.openLink(this.activity, accountJson.getDeepLink());
        }

    }

    /**
     * Needed before any link opens, whether from the promo card or the promotion link.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
