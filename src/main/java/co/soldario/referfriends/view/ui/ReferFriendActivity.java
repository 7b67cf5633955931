package co.soldario.referfriends.view.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.views.SharePromoCodeView;

import unnamed.ShareManager;

/**
 * Refer a friend: the user's referral code with the ways to share the invite.
 */
public class ReferFriendActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setNavigationOnClickListener(view -> finish());
        FrameLayout container = findViewById(R.id.container);
        container.addView(new SharePromoCodeView(this, ShareManager.getUserCode()));
    }
}
