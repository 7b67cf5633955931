package unnamed;

import android.util.Log;

/**
 * Turns an android.util.Log priority into the letter (V, D, I, W, E, A) or the word logcat shows.
 */
public final class LogLevelFormatter {

    private LogLevelFormatter() {
    }

    public static String format(int level, boolean longForm) {
        switch (level) {
            case Log.VERBOSE:
                return longForm ? "VERBOSE" : "V";
            case Log.DEBUG:
                return longForm ? "DEBUG" : "D";
            case Log.INFO:
                return longForm ? "INFO" : "I";
            case Log.WARN:
                return longForm ? "WARN" : "W";
            case Log.ERROR:
                return longForm ? "ERROR" : "E";
            case Log.ASSERT:
                return longForm ? "ASSERT" : "A";
            default:
                return String.valueOf(level);
        }
    }
}
