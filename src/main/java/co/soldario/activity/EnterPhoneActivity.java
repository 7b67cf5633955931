package co.soldario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.Map;

import co.soldario.Exception.SoldarioException;
import co.soldario.R;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.ErrorReporter;
import unnamed.NetworkUtils;
import unnamed.PhoneVerifier;
import unnamed.SendCodeCallback;
import unnamed.StaticUtils;

/**
 * Phone login: the user picks a country and types a mobile number; a verification pin is
 * requested for it and PhoneVerificationActivity opens to check the pin. A sign-in that finishes
 * there (result 150) closes this screen with 150 as well.
 */
@AndroidEntryPoint
public class EnterPhoneActivity extends EnterPhoneActivityInjectorBase implements View.OnClickListener {

    static final int REQUEST_COUNTRY = 100;
    static final int REQUEST_VERIFY = 150;

    PhoneVerifier phoneVerifier;

    private EditText phoneEditText;
    private TextView countryCodeView;
    private View loadingView;
    private String countryCode;
    private String mobileCode;
    private boolean fromUsNewVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_v2);
        fromUsNewVersion = getIntent().getBooleanExtra("fromUsNewVersion", false);
        // The US sign-up flow asks for a US number; the phone login defaults to India.
        countryCode = fromUsNewVersion ? "US" : "IN";
        mobileCode = fromUsNewVersion ? "+1" : "+91";
        phoneEditText = findViewById(R.id.edtPhone);
        countryCodeView = findViewById(R.id.countryCodeEditText);
        loadingView = findViewById(R.id.loadingLayout);
        countryCodeView.setOnClickListener(this);
        findViewById(R.id.verify_button).setOnClickListener(this);
        showCountry();
        setUpToolbar();
    }

    /** After a logout there is no screen to go back to, so the up arrow shows only otherwise. */
    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(!getIntent().getBooleanExtra("relogin", false));
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void showCountry() {
        countryCodeView.setText(countryCode + " " + mobileCode);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.countryCodeEditText) {
            startActivityForResult(new Intent(this, SelectCountryActivity.class), REQUEST_COUNTRY);
        } else if (id == R.id.verify_button) {
            requestPin();
        }
    }

    private void requestPin() {
        StaticUtils.hideKeyboard(this);
        String number = phoneEditText.getText().toString().replaceAll("[^0-9]", "");
        if (number.isEmpty()) {
            StaticUtils.showAlert(this, "Carpool", "Please enter valid phone number.");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ErrorReporter.reportError(this, new SoldarioException(1000), true);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        phoneVerifier.requestVerificationCode(number, mobileCode, countryCode, new SendCodeCallback() {
            @Override
            public void onResult(Map<String, ?> result, Exception exception) {
                loadingView.setVisibility(View.GONE);
                if (exception == null) {
                    openVerification(number, result != null ? (String) result.get("requestCode") : null);
                } else {
                    ErrorReporter.showErrorMessage(EnterPhoneActivity.this, exception.getMessage());
                }
            }
        });
    }

    /** The number goes on with its dialling code; the verification screen strips it again. */
    private void openVerification(String number, String requestCode) {
        Intent intent = new Intent(this, PhoneVerificationActivity.class);
        intent.putExtra("phoneNumber", mobileCode + number);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("mobileCode", mobileCode);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("fromUsNewVersion", fromUsNewVersion);
        startActivityForResult(intent, REQUEST_VERIFY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUNTRY && resultCode == 100 && data != null) {
            countryCode = data.getStringExtra("CountryCode");
            mobileCode = data.getStringExtra("MobileCode");
            showCountry();
        } else if (requestCode == REQUEST_VERIFY && resultCode == 150) {
            setResult(150, new Intent());
            finish();
        }
    }
}
