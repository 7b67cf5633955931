package unnamed;

/**
 * Phone sign-in as the phone screens use it: request a pin for a number, then submit the pin the
 * user typed. Results arrive on the main thread.
 */
public interface PhoneVerifier {

    /**
     * Asks for a pin for the number (without its dialling code); the callback gets a map with the
     * answer ("requestCode" when the backend gives one) or the exception.
     */
    void requestVerificationCode(String phoneNumber, String mobileCode, String countryCode,
            SendCodeCallback callback);

    /**
     * Submits the pin; the callback gets the signed-in user or the exception.
     */
    void submitVerificationCode(String phoneNumber, String mobileCode, String pin, String requestCode,
            String pushToken, String deviceId, ProfileResultCallback callback);
}
