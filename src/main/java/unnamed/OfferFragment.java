/*
 * Shows one in-app offer as an image on the home screen and reports its lifecycle to a host
 * listener. onAttach takes the listener from the host context. onCreateView binds the views, loads
 * the current user and asks permissionManager for offers, remotely or locally. onOffersLoaded
 * takes the first offer: a video is handed to the listener, and anything else is loaded by
 * showOffer into either a full-height image or a half-width banner. The image-load callbacks slide
 * the image in. Taps, swipes and the close button lead to openOfferAction or closeOffer, which
 * record analytics and call onOfferFinished on the listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import co.soldario.R;

import com.hypertrack.hyperlog.utils.HLDateTimeUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfferFragment extends BaseFragment5 implements View.OnClickListener, OfferLoadListener {

    /**
     * Source of offers; this fragment passes itself as the OfferLoadListener. It must be non-null
     * by the time onCreateView runs, since requestPermissionIfNeeded calls it.
     */
    OfferRepository permissionManager;
    protected FragmentActivity activity;
    private final String logTag = getClass().getSimpleName();
    private AppCompatImageView offerImage, offerImageFull;
    private RelativeLayout offerMainLayout, contentLayout;
    private LinearLayout closeImageViewLayout;
    private AppCompatImageView slideUpIcon;
    private AppCompatTextView slideUpText;
    private View rootView;
    private BannerContent offer;
    /**
     * Set true in onOffersLoaded when the offer layout was GONE. The image-load callbacks only
     * animate the offer in when it is set, and isOfferHidden returns it.
     */
    private boolean layoutHidden = false;
    /**
     * Bitmap taken from the displayed image when the offer's destination is SHARE.
     */
    private Bitmap shareBitmap;
    /**
     * Host callback, taken from the context in onAttach and cleared in onDetach. Every use is
     * null-checked, so events are dropped while no host listener is set.
     */
    private OfferFragmentListener listener;

    /**
     * Callback for the top banner image. A failed load hides the whole offer layout and tells
     * the listener the offer finished.
     */
    private final ImageLoadCallback topImageCallback = new ImageLoadCallback() {
        @Override
        public void onError() {
            offerMainLayout.setVisibility(View.GONE);
            notifyOfferFinished();
        }

        @Override
        public void onSuccess() {
            if (layoutHidden) {
                animateOfferIn(offerImage, false);
            }
        }
    };

    /**
     * Same as topImageCallback but for the full-height image. It passes fullImage true, so the
     * slide-up hint stays hidden after the animation.
     */
    private final ImageLoadCallback fullImageCallback = new ImageLoadCallback() {
        @Override
        public void onError() {
            offerMainLayout.setVisibility(View.GONE);
            notifyOfferFinished();
        }

        @Override
        public void onSuccess() {
            if (layoutHidden) {
                animateOfferIn(offerImageFull, true);
            }
        }
    };

    private UserProfile user = null;

    /**
     * Shared by both image views through OfferTouchListener. Only single tap and swipe up act.
     * Swipe up clicks the close button, so it runs the same close animation and closeOffer path as
     * a real click.
     */
    private final GestureCallback gestureListener = new GestureCallback() {
        @Override
        public void onSwipeLeft() {

        }

        @Override
        public void onSingleTap() {
            openOfferAction();
        }

        @Override
        public void onSwipeRight() {

        }

        @Override
        public void onSwipeUp() {
            closeImageViewLayout.performClick();
        }

        @Override
        public void onSwipeDown() {

        }

        @Override
        public void onDoubleTap() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached host activity. showOffer checks it for null, and it feeds the touch listeners,
        // intents and file saving.
        activity = getActivity();
        Logger3.debug(logTag, "onCreate: ");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment system.
        rootView = inflater.inflate(R.layout.fragment_home_offer, container, false);
        // Views must be found before the offer request, because onOffersLoaded and the image
        // callbacks read offerMainLayout and the other views.
        setUpView();
        requestPermissionIfNeeded();
        Logger3.debug(logTag, "onCreateView: ");
        return rootView;
    }

    private void setUpView() {
        findViews();
        bindClickListeners();
        // The user is read once here. trackOfferEvent only uses it to add the user id and name to
        // analytics.
        loadUser();
    }

    private void loadUser() {
        user = UserInformationHelper.getInstance().getCurrentUser();
    }

    private void findViews() {
        offerImage = rootView.findViewById(R.id.offerImage);
        offerImageFull = rootView.findViewById(R.id.offerImageFull);
        offerMainLayout = rootView.findViewById(R.id.offer_main_layout);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        closeImageViewLayout = rootView.findViewById(R.id.closeImageViewLayout);
        slideUpIcon = rootView.findViewById(R.id.slideUpIcon);
        slideUpText = rootView.findViewById(R.id.slideUpText);
    }

    private void bindClickListeners() {
        closeImageViewLayout.setOnClickListener(this);
        offerImage.setOnClickListener(this);
        offerImageFull.setOnClickListener(this);
        setTouchListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListeners() {
        offerImage.setOnTouchListener(new OfferTouchListener(activity, gestureListener));
        offerImageFull.setOnTouchListener(new OfferTouchListener(activity, gestureListener));
    }


    /**
     * Offers are fetched remotely only when the repository is enabled and the device is connected.
     * Both other cases fall back to the local request.
     */
    private void requestPermissionIfNeeded() {
        if (permissionManager.isEnabled()) {
            if (NetworkUtils.isConnected(activity)) {
                permissionManager.requestRemote(this);
            } else {
                requestPermission();
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Only the first offer of the list is used. An empty or null list hides the layout and
     * finishes. Exceptions are logged and not rethrown.
     */
    @Override
    public void onOffersLoaded(List<? extends BannerContent> baseOffers, Exception e) {
        try {
            if (baseOffers != null && !baseOffers.isEmpty()) {
                // Records whether the layout started hidden, before the image loads, so the load
                // callbacks know to slide it in.
                if (offerMainLayout.getVisibility() == View.GONE)
                    layoutHidden = true;
                offer = baseOffers.get(0);

                if (offer != null && offer.isValid()) {
                    // A video offer goes to the listener and stops here. If no listener is set, it
                    // falls through to showOffer, where a URL without an image extension just
                    // finishes the offer.
                    if (offer.getContentType().equals("video")) {
                        if (listener != null) {
                            listener.onVideoOffer(offer);
                            return;
                        }
                    }
                    showOffer();
                } else {
                    notifyOfferFinished();
                }
            } else {
                offerMainLayout.setVisibility(View.GONE);
                notifyOfferFinished();
            }


        } catch (Exception exception) {
            exception.printStackTrace(System.err);
            Logger3.error(logTag, exception);
        }
    }

    /**
     * Ends the offer early when the activity or URL is null or the URL has no image extension. The
     * view event is tracked before the extension check, so such offers still log a view. A height
     * ratio of 1 sizes the full image to the screen height. Any other ratio makes a banner half
     * the screen width tall, for example 540 px on a 1080 px wide screen.
     */
    private void showOffer() {
        String offerUrl = offer.getContentUrl();
        int heightRatio = offer.getHeightRatio();
        if (!(activity != null && offerUrl != null)) {
            notifyOfferFinished();
            return;
        }
        trackOfferEvent("In_App_Offer_View",
                offer.getDestinationUrl(), offerUrl);
        // Substring test, so an image URL followed by query parameters also passes.
        if (!(offerUrl.contains(".jpg") || offerUrl.contains(".jpeg") ||
                offerUrl.contains(".png") || offerUrl.contains(".gif"))) {
            notifyOfferFinished();
            return;
        }
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            if (heightRatio == 1) {
                // Images are made INVISIBLE rather than GONE, so they keep their size while
                // loading; animateOfferIn makes them VISIBLE.
                offerImageFull.setVisibility(View.INVISIBLE);
                offerImage.setVisibility(View.GONE);
                slideUpText.setVisibility(View.GONE);
                slideUpIcon.setVisibility(View.GONE);
                offerImageFull.getLayoutParams().height = height;
                PicassoLoader.getInstance()
                        .loadWithCallback(offerUrl, offerImageFull, fullImageCallback);
            } else {
                offerImage.setVisibility(View.INVISIBLE);
                slideUpText.setVisibility(View.INVISIBLE);
                slideUpIcon.setVisibility(View.INVISIBLE);
                offerImageFull.setVisibility(View.GONE);
                offerImage.getLayoutParams().height = width / 2;
                PicassoLoader.getInstance()
                        .loadWithCallback(offerUrl, offerImage, topImageCallback);
            }
        } catch (Exception exception) {
            Logger3.exception(logTag, exception);
            notifyOfferFinished();
        }
    }

    /**
     * Slides the image from one image-height above its place down to its place over 700 ms.
     * fillAfter keeps the end position. The close button is hidden while it runs and shown at the
     * end, and the slide-up hint is shown only for the banner.
     */
    private void animateOfferIn(AppCompatImageView offerImage, boolean fullImage) {
        closeImageViewLayout.setVisibility(View.GONE);
        offerMainLayout.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                -offerImage.getLayoutParams().height,
                0);
        animate.setDuration(700L);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentLayout.setVisibility(View.VISIBLE);
                offerImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                offerMainLayout.setVisibility(View.VISIBLE);
                closeImageViewLayout.setVisibility(View.VISIBLE);
                if (!fullImage) {
                    slideUpText.setVisibility(View.VISIBLE);
                    slideUpIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        offerImage.startAnimation(animate);
    }

    /**
     * Reverse of animateOfferIn: the image slides up by its own height. At the end the content and
     * main layouts become GONE.
     */
    private void animateOfferOut(AppCompatImageView offerImage) {
        contentLayout.setVisibility(View.VISIBLE);
        offerImage.setVisibility(View.VISIBLE);
        slideUpIcon.setVisibility(View.GONE);
        slideUpText.setVisibility(View.GONE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                -offerImage.getLayoutParams().height);
        animate.setDuration(700L);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                closeImageViewLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLayout.setVisibility(View.GONE);
                offerMainLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        offerImage.startAnimation(animate);
    }

    private void openOfferAction() {
        String redirectUrl = offer.getDestinationUrl();
        if (redirectUrl != null) {

            trackOfferEvent("In_App_Offer_Tap", redirectUrl, offer.getContentUrl());
        }
        if (redirectUrl != null) {
            try {
                if (redirectUrl.contains("http") || redirectUrl.contains("https") || redirectUrl.contains("www.")) {
                    if (!redirectUrl.contains("http")) {
                        redirectUrl = "http://" + redirectUrl;
                    }
                    redirectUrl = UrlNormalizer.normalize(redirectUrl);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(redirectUrl));
                    startActivity(browserIntent);
                } else if (redirectUrl.equalsIgnoreCase("SHARE")) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    // Chooses the same view showOffer filled, based on the height ratio. Its
                    // drawable is cast to BitmapDrawable to get the bitmap.
                    AppCompatImageView sharedImage = offer.getHeightRatio() == 1 ? offerImageFull : offerImage;
                    shareBitmap = ((BitmapDrawable) sharedImage.getDrawable()).getBitmap();
                    Uri fileUri = saveShareImage(shareBitmap, activity);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } else {
                    // The link is built with an empty second argument, while the handler is chosen
                    // from the raw redirect value.
                    String evaluatedRedirect = DeepLinkRouter.buildDeepLink(redirectUrl, "");

                    DeepLinkRouter.getHandler(redirectUrl).open(
                            activity,
                            evaluatedRedirect
                    );
                }


            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }
        // Hides the layout at once, with no slide-out, before closing.
        offerMainLayout.setVisibility(View.GONE);
        closeOffer();
    }

    private void notifyOfferFinished() {
        if (null != listener) {
            listener.onOfferFinished();
        }
    }

    /**
     * Reads the offer id, so offer must be set. The offer is marked closed through
     * NotificationRepository with a null second argument, then the close is logged and the
     * listener told.
     */
    private void closeOffer() {
        String offerId = offer.getId();
        NotificationRepository.getInstance().markAsClosed(offerId, null);
        trackOfferClosed(offerId);
        notifyOfferFinished();
    }

    /**
     * The OfferId key is left out when the id is null. Logging failures go to ErrorReporter
     * instead of being thrown.
     */
    private void trackOfferClosed(String offerId) {
        try {
            Map<String, String> eventData = new HashMap<>();
            if (offerId != null) {
                eventData.put("OfferId", offerId);
            }
            Analytics.getInstance().logEvent(
                    "Clossed_All_Offers",
                    eventData);
        } catch (Exception e) {
            ErrorReporter.report(activity, e, false);
        }
    }

    private void requestPermission() {
        permissionManager.requestLocal(this);
    }

    /**
     * Replaces the process VmPolicy with one built from an empty builder before a file Uri is
     * created for the share intent. Each call writes a new PNG named with the current time into
     * the app's external Pictures directory. PNG is lossless, so the quality value 90 has no
     * effect. Returns null when compress reports failure or an IOException occurs.
     */
    private Uri saveShareImage(Bitmap image, Context context) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image_" + System.currentTimeMillis() + ".png");
            boolean written;
            try (FileOutputStream out = new FileOutputStream(file)) {
                written = image.compress(Bitmap.CompressFormat.PNG, 90, out);
            }
            if (written) {
                bmpUri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            e.printStackTrace(System.err);
        }
        return bmpUri;
    }


    /**
     * The host context must implement OfferFragmentListener. Otherwise only a warning is logged
     * and the listener keeps its current value.
     */
    void initListener() {
        if (getContext() instanceof OfferFragmentListener) {
            listener = (OfferFragmentListener) getContext();
        } else {
            Logger3.warn(
                    logTag,
                    "Screen must implement OnFragmentInteractionListener");
        }
    }

    public boolean isOfferHidden() {
        return layoutHidden;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initListener();
    }

    /**
     * The close button slides out the image the offer uses, full when the height ratio is 1 and
     * banner otherwise, then closes the offer at once. A tap on either image runs the offer
     * action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeImageViewLayout:
                if (offer != null && offer.getHeightRatio() == 1) {//full image
                    animateOfferOut(offerImageFull);
                } else {
                    animateOfferOut(offerImage);
                }
                closeOffer();
                break;
            case R.id.offerImage:
            case R.id.offerImageFull:
                openOfferAction();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so no callback reaches a detached host.
        listener = null;
    }

    /**
     * Builds the event map and adds the link and image URL only when non-null, always with the
     * current time. The user id and full name are added only when the user is valid and all three
     * aliases are non-null. The event is posted to EventBus under the "home" screen name.
     */
    private void trackOfferEvent(String eventName, String redirectLink, String imageUrl) {
        Map<String, String> eventData = new HashMap<>();

        if (redirectLink != null) {
            eventData.put("redirect_link", redirectLink);
        }
        if (imageUrl != null) {
            eventData.put("offer_image_url", imageUrl);
        }

        eventData.put("time", HLDateTimeUtility.getCurrentTime());
        if (user != null && user.isValid() && user.getUserIdAlias() != null &&
                user.getFirstNameAlias() != null &&
                user.getLastNameAlias() != null) {
            eventData.put("user_id", user.getUserIdAlias());

            eventData.put("user_name", user.getFirstNameAlias() + " " +
                    user.getLastNameAlias());

        }
        AnalyticsEvent event = new AnalyticsEvent(eventName,
                "home", eventData, null);


        EventBus.INSTANCE.post(event, null);


    }

}
