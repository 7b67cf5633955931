/*
 * Routes at launch. When a current user exists, a stored deep link URI is handed to
 * DeepLinkRouter. Otherwise a toast asks the user to register, and EnterPhoneActivity is opened
 * while this screen finishes.
 */
package co.soldario.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import co.soldario.application.MainApplication;

import unnamed.DeepLinkRouter;
import unnamed.UserInformationHelper;

public class ScreenNavigationActivity extends BaseAppCompatActivity {
    private Intent enterPhoneActivityIntent;

    private void handleStoredUri() {
        Uri deepLinkUri = DeepLinkRouter.getDeepLinkUri(this);
        // With no stored link nothing is routed, and this branch does not call finish.
        if (deepLinkUri != null) {
            DeepLinkRouter.handleDeepLink(this, deepLinkUri);
        }
    }

    private void openEnterPhone() {
        // The intent is created on first use and reused on later calls.
        if (this.enterPhoneActivityIntent == null) {
            this.enterPhoneActivityIntent = new Intent(this, EnterPhoneActivity.class);
        }
        startActivity(this.enterPhoneActivityIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (UserInformationHelper.getInstance().getCurrentUser() != null) {
            handleStoredUri();
        } else {
            Toast.makeText(MainApplication.getAppContext(), "Please register first.", Toast.LENGTH_SHORT).show();
            openEnterPhone();
        }
    }
}
