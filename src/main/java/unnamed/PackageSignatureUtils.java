/*
 * Looks up an installed package's signing certificates and checks them against an expected hex
 * SHA-256 digest. It also trims string values to a maximum length and logs the outcome.
 * getPackageSignatures picks the PackageManager call that fits the API level, and hasSignature
 * hashes each returned certificate through sha256Hex. Both lookup methods turn any failure into an
 * empty array or false instead of throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PackageSignatureUtils {

    @SuppressLint({"PackageManagerGetSignatures"})
    public static Signature[] getPackageSignatures(Context context, String pkgName) {
        try {
            // API 33 and up uses the PackageInfoFlags overload, 28 to 32 the int-flag form, and
            // older releases the legacy signatures field. The newer paths return the certificate
            // history, which can include earlier keys after signing-key rotation.
            if (Build.VERSION.SDK_INT >= 33) {
                SigningInfo signingInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES)).signingInfo;
                if (signingInfo != null) {
                    return signingInfo.getSigningCertificateHistory();
                }
            } else if (Build.VERSION.SDK_INT >= 28) {
                SigningInfo signingInfo2 = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                if (signingInfo2 != null) {
                    return signingInfo2.getSigningCertificateHistory();
                }
            } else {
                return context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures;
            }
            // Reached only when SigningInfo is null on API 28 and up.
            return new Signature[0];
        } catch (Throwable th) {
            return new Signature[0];
        }
    }

    public static boolean hasSignature(Context context, String packageName, String sigSHA256) {
        try {
            Signature[] signatures = getPackageSignatures(context, packageName);
            // A package with no certificates, or one that could not be looked up, never matches.
            if (signatures.length < 1) {
                return false;
            }
            // When TextChecks.isEmpty flags the expected digest, any package with at least one
            // certificate passes.
            if (TextChecks.isEmpty(sigSHA256)) {
                return true;
            }
            for (Signature signature : signatures) {
                // Compares against the hex SHA-256 digest of the certificate bytes.
                if (sigSHA256.equalsIgnoreCase(sha256Hex(signature.toByteArray()))) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    private static String sha256Hex(byte[] data) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
        StringBuilder sb = new StringBuilder(digest.length * 2);
        // Each byte becomes two lowercase hex digits, high nibble first. For example, 0xA3 gives
        // "a3", so the 32-byte digest becomes a 64-character string.
        for (byte b : digest) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * Input flagged by TextChecks.isEmpty is treated as null. A missing optional value is logged
     * as invalid and returned as null, while a missing required value comes back null without that
     * log. A value longer than a positive maxLength keeps its first maxLength characters and the
     * truncation is logged; for example, "abcdef" with 4 gives "abcd". A maxLength of zero or less
     * disables cutting.
     */
    public static String truncateValue(String value, int maxLength, boolean required, Logger logger, String logTag, String valueDescription) {
        if (TextChecks.isEmpty(value)) {
            value = null;
        }
        if (!required && value == null) {
            LoggerFactory.logInvalidValue(logger, logTag, valueDescription, null);
            return null;
        } else if (value == null || maxLength <= 0 || value.length() <= maxLength) {
            return value;
        } else {
            String value2 = value.substring(0, maxLength);
            LoggerFactory.logTruncatedValue(maxLength, logger, logTag, valueDescription);
            return value2;
        }
    }
}
