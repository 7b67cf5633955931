package unnamed;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * CrashLogger - Logs messages and exceptions to Firebase Crashlytics.
 */
public class CrashLogger {

    /**
     * Logs a message to Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param message The message to log.
     */
    public static void logMessage(String tag, String message) {
        // The message is only a log line kept by Crashlytics and sent with the next recorded crash
        // or non-fatal; it creates no report of its own.
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Logs a message with stack trace information to Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param message The message to log.
     * @param throwable The throwable to log.
     */
    public static void logMessageWithTrace(String tag, String message, Throwable throwable) {
        // The trace is logged before recordException, so the text is already in the log when the
        // non-fatal is recorded.
        String stackTrace = Log.getStackTraceString(throwable);
        // "--" joins message and trace, e.g. "sync failed--java.io.IOException: ...".
        FirebaseCrashlytics.getInstance().log(message + "--" + stackTrace);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Logs the stack trace and records the exception in Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param exception The exception to record.
     */
    public static void logExceptionRecord(String tag, Exception exception) {
        // Same order as above: log the trace first, then record the exception.
        FirebaseCrashlytics.getInstance().log(Log.getStackTraceString(exception));
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    /**
     * Logs a message to Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param message The message to log.
     */
    public static void logDebugMessage(String tag, String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Logs a message with stack trace information to Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param message The message to log.
     * @param throwable The throwable to log.
     */
    public static void logErrorDetails(String tag, String message, Throwable throwable) {
        String stackTrace = Log.getStackTraceString(throwable);
        FirebaseCrashlytics.getInstance().log(message + "--" + stackTrace);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Logs exception trace information to Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param exception The exception to log.
     */
    public static void logExceptionTrace(String tag, Exception exception) {
        FirebaseCrashlytics.getInstance().log(Log.getStackTraceString(exception));
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    /**
     * Logs a message to Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param message The message to log.
     */
    public static void logWarningMessage(String tag, String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Logs a message and records a throwable to Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param message The message to log.
     * @param throwable The throwable to record.
     */
    public static void logThrowableRecord(String tag, String message, Throwable throwable) {
        // Unlike logFailure, only the message is logged; the stack trace goes only with the
        // recorded exception.
        FirebaseCrashlytics.getInstance().log(message);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Logs a message to Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param message The message to log.
     */
    public static void logInfoMessage(String tag, String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Logs a message with stack trace information to Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param messageCode The message to log.
     * @param throwable The throwable to log.
     */
    public static void logFailure(String tag, String messageCode, Throwable throwable) {
        // Same sequence as logMessageWithTrace and logErrorDetails; messageCode is joined to the
        // trace with "--".
        String stackTrace = Log.getStackTraceString(throwable);
        FirebaseCrashlytics.getInstance().log(messageCode + "--" + stackTrace);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Sets the user ID for Crashlytics tracking.
     *
     * @param userId The user ID to associate with crash reports; ignored when null.
     */
    public static void setUserId2(String userId) {
        // A null id leaves any previously set id unchanged; this method cannot clear it.
        if (userId != null) {
            FirebaseCrashlytics.getInstance().setUserId(userId);
        }
    }

    /**
     * Logs a message to Firebase Crashlytics.
     *
     * @param tag Not used.
     * @param eventMessage The message to log.
     */
    public static void logEvent(String tag, String eventMessage) {
        FirebaseCrashlytics.getInstance().log(eventMessage);
    }
}
