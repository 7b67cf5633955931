/*
 * Holds a start date string and URIs read from a LiveDataHolder; instances come only from
 * fromBundle, and getUris returns the stored array itself, not a copy.
 */
package unnamed;

import android.net.Uri;

public final class DateUrlSet implements MediaSource3 {

    private final String startYmd;
    private final Uri[] urls;

    private DateUrlSet(
            String startYmd,
            Uri[] urls
    ) {
        this.startYmd = startYmd;
        this.urls = urls;
    }

    /**
     * A missing "start_ymd" becomes an empty string.
     */
    public static MediaSource3 fromBundle(LiveDataHolder holder) {
        String startYmd = holder.getString("start_ymd", "");
        // The URL array is read with the flag true and turned into Uri objects by ValueUtils.
        Uri[] uris = ValueUtils.toUriArray(holder.getArray("urls", true));
        return new DateUrlSet(startYmd, uris);
    }

    @Override
    public int getCount() {
        // The count is the number of URLs.
        return urls.length;
    }

    @Override
    public Uri[] getUris() {
        return urls;
    }
}
