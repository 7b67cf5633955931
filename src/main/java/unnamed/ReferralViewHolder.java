/*
 * View holder for a referral row. The constructor finds its views, reads the current user once,
 * and registers itself as the click listener for both share buttons. showReferralText reveals the
 * layout only for a valid user, and clicks hand the set activity to ShareManager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class ReferralViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    /**
     * Passed to ShareManager on click; it stays null until setActivity is called.
     */
    public Activity activity;
    private ConstraintLayout noMatchLayout;
    private AppCompatButton referFriendButton;
    private AppCompatButton shareWhatsAppButton;
    private AppCompatTextView referralTextView;
    private UserProfile referralInfo;

    public ReferralViewHolder(@NonNull View view) {
        super(view);
        bindViews(view);
        loadReferralInfo();
        setClickListeners();
    }

    private void loadReferralInfo() {
        // Read once at construction, so later changes to the current user are not seen by this
        // holder.
        referralInfo = UserInformationHelper.getInstance().getCurrentUser();
    }

    private void setClickListeners() {
        referFriendButton.setOnClickListener(this);
        shareWhatsAppButton.setOnClickListener(this);
    }

    private void bindViews(View view) {
        this.noMatchLayout = view.findViewById(R.id.noMatchFoundLayout);
        this.referFriendButton = view.findViewById(R.id.btnReferFriend);
        this.shareWhatsAppButton = view.findViewById(R.id.btnShareOnWhatsApp);
        this.referralTextView = view.findViewById(R.id.tvReferralText);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void showReferralText() {
        // With a null or invalid user nothing changes, and the layout keeps whatever visibility it
        // had.
        if (referralInfo != null && referralInfo.isValid()) {
            noMatchLayout.setVisibility(View.VISIBLE);
            referralTextView.setText(R.string.referral_title);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each button passes its own fixed code to ShareManager; clicks on other ids do nothing.
        if (id == R.id.btnReferFriend) {
            ShareManager.getInstance().share(activity, "NMO");
        } else if (id == R.id.btnShareOnWhatsApp) {
            ShareManager.getInstance().shareWhatsApp(activity, "NMW");
        }
    }
}
