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
     * A missing "start_ymd" becomes an empty string, which getCount turns into 0.
     */
    public static MediaSource3 fromBundle(LiveDataHolder holder) {
        String startYmd = holder.getString("start_ymd", "");
        Uri[] uris = ValueUtils.toUriArray(holder.getArray("urls", true));
        return new DateUrlSet(startYmd, uris);
    }

    @Override
    public int getCount() {
        // The count is start_ymd read as an integer, falling back to 0 when it is not numeric.
        return ValueUtils.toIntegerOrDefault(startYmd, 0);
    }

    @Override
    public Uri[] getUris() {
        return urls;
    }
}
