package unnamed;

import android.text.TextUtils;

/**
 * Makes a link typed or sent without a scheme ("www.example.org/jobs") openable by adding
 * "https://"; other links are returned trimmed.
 */
public final class UrlNormalizer {

    private UrlNormalizer() {
    }

    public static String normalize(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String trimmed = url.trim();
        if (!trimmed.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return "https://" + trimmed;
        }
        return trimmed;
    }
}
