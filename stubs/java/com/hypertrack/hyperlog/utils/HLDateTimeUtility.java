// Stand-in for HyperLog (com.hypertrack:hyperlog, not served by Maven Central) and the app's own
// soldaRioLog built on it: the timestamp the log file names and events are stamped with.
package com.hypertrack.hyperlog.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Timestamps for log entries. */
public final class HLDateTimeUtility {
    private HLDateTimeUtility() {
    }

    /** The current time as ISO 8601 in UTC, e.g. 2024-05-01T09:30:00.000Z. */
    public static String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
