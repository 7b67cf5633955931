/*
 * Bottom sheet introducing the pooled-ride feature. It inflates an intro layout, fills in a
 * highlighted description, binds the subscription flag and itself as action handler, and embeds a
 * YouTube player for the video id held by SessionManager2. Callers set isSubscribed and fromHome
 * before the view is created, because both are read only then. The three actions open the
 * subscription screen for a result, save the don't-show-again preference and dismiss, or just
 * dismiss.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.subscription.view.ui.SubscriptionActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WhatsXpoolSheet extends BottomSheetDialogFragment implements RideActions2 {

    private XPoolBindingBase binding;
    private Activity activity;

    /**
     * Bound to the layout only in setupViews, so changes made after the view exists do not reach
     * it.
     */
    private boolean isSubscribed = false;

    public void setSubscribed(boolean isSubscribed){
        this.isSubscribed = isSubscribed;
    }

    /** Opened from the home screen; the subscription screen is told so. */
    private boolean fromHome;

    public void setFromHome(boolean fromHome) {
        this.fromHome = fromHome;
    }

    @Override
    public void onCreate(Bundle savedBundleInstance){
        super.onCreate(savedBundleInstance);
        // Kept so openSubscriptionScreen has a context for its intent.
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (XPoolBindingBase) DataBindingUtil.inflate(inflater,R.layout.fragment_whats_xpool_intro,container,false);
        setupViews();
        addPlayerFragment();
        return binding.getRoot();

    }

    private void setupViews(){
        setDescriptionText();
        binding.setIsSubscribed(this.isSubscribed);
        // The layout's buttons call back into this sheet through the RideActions2 methods below.
        binding.setActions(this);
    }

    private void addPlayerFragment() {

        // Read from SessionManager
        SessionManager2 sessionManager = SessionManager2.getInstance();
        String videoId = sessionManager.getVideoId();

        YoutubePlayerFragment playerFragment = new YoutubePlayerFragment(videoId);

        // Replaces whatever sits in the player container; commitAllowingStateLoss lets the
        // transaction run even after state has been saved, at the cost of it possibly not being
        // restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.player_fragment, playerFragment)
                .commitAllowingStateLoss();
    }

    private void setDescriptionText(){
        // Html.fromHtml renders the font color and bold tags as styled text.
        String actionText = "Find riders going along your route to split cab fare with and <font color=#EF4139><b>save upto 75% on cab rides.</b></font>";
        binding.descriptionText.setText(Html.fromHtml(actionText));
    }

    private void openSubscriptionScreen() {
        Intent intent = new Intent(this.activity, SubscriptionActivity.class);
        intent.putExtra("origin", "Whats Cabpool");
        intent.putExtra("fromHome", fromHome);
        // Started from the fragment, so the result comes back to this fragment under request code
        // 199.
        startActivityForResult(intent, 199);
    }

    @Override
    public void onSubscribeClicked() {
        openSubscriptionScreen();
    }

    @Override
    public void onDontShowAgainClicked() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        // The flag is saved before dismissing, so it is stored even though the sheet closes right
        // away.
        preferenceStore.putBoolean("dontShowXPoolDialog", true);
        dismiss();
    }

    @Override
    public void onDismissClicked() {
        dismiss();
    }


}
