package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Computes the 11-character app hash that an SMS must end with for the SMS Retriever to hand it to
 * this app: SHA-256 of "package signature", Base64, first 11 characters.
 */
public class AppSignatureGenerator {

    private static final int HASH_LENGTH = 11;

    private final Context context;
    private final List<String> signatures = new ArrayList<>();

    public AppSignatureGenerator(Context context) {
        this.context = context;
    }

    /** Computes the hashes of the app's signing certificates and logs them. */
    @SuppressWarnings("deprecation")
    public List<String> generate() {
        signatures.clear();
        try {
            String packageName = context.getPackageName();
            Signature[] signs = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signs != null) {
                for (Signature signature : signs) {
                    String hash = hash(packageName, signature.toCharsString());
                    signatures.add(hash);
                    Logger3.debug("AppSignatureGenerator", "App hash: " + hash);
                }
            }
        } catch (Exception e) {
            Logger3.logException("AppSignatureGenerator", e);
        }
        return signatures;
    }

    static String hash(String packageName, String signature) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = digest.digest((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
        String base64 = Base64.encodeToString(bytes, 0, 9, Base64.NO_PADDING | Base64.NO_WRAP);
        return base64.substring(0, HASH_LENGTH);
    }
}
