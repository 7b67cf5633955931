package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hypertrack.hyperlog.sridelog.soldaRioLog;

/**
 * The app's logging facade: writes to logcat at or above the set level and, in file mode, keeps
 * the entries in the device log (soldaRioLog) so writeLogFile can save them; exceptions also go to
 * crash reporting once initCrashReporting has run.
 */
public class Logger3 {

    /** Entries go to logcat only. */
    public static final int MODE_CONSOLE = 0;
    /** Entries also go to the device log that writeLogFile saves. */
    public static final int MODE_FILE = 1;

    private static final Logger3 INSTANCE = new Logger3();

    private static Context context;
    private static Application application;
    private static int logLevel = Log.VERBOSE;
    private static int mode = MODE_CONSOLE;
    private static String remoteEndpoint;
    private static String remoteApiKey;
    private static String remoteAppId;
    private static String remoteSecret;
    private boolean crashReporting;

    protected Logger3() {
    }

    public static Logger3 getInstance() {
        return INSTANCE;
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    /** Entries below this android.util.Log priority are dropped. */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setMode(int logMode) {
        mode = logMode;
    }

    /** Remembers where the saved log files are sent and with which credentials. */
    public static void configureRemote(String endpoint, String apiKey, String appId, String secret) {
        remoteEndpoint = endpoint;
        remoteApiKey = apiKey;
        remoteAppId = appId;
        remoteSecret = secret;
    }

    /** From now on exceptions logged here are also recorded by crash reporting. */
    public void initCrashReporting(Context appContext) {
        if (context == null && appContext != null) {
            init(appContext);
        }
        crashReporting = true;
    }

    /** Saves the kept device log entries to files/hyperlog/{fileName}, gzip-compressed if asked. */
    public static void writeLogFile(Context ctx, String fileName, boolean compress) {
        soldaRioLog.pushLogs(ctx, fileName, compress, null);
    }

    public static void v(String tag, Object message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void verbose(String tag, Object message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void d(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void debug(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logDebug(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void info(Object message) {
        write(Log.INFO, "soldaRio", message, null);
    }

    public static void info(String tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void log(String tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logInfo(String tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logMessage(String tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void warn(String tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        write(Log.WARN, tag, message, throwable);
    }

    public static void logWarning(String tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void error(String tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void error(String tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void logError(String tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void exception(String tag, Throwable throwable) {
        write(Log.ERROR, tag, null, throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        write(Log.ERROR, tag, null, throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    /**
     * A Throwable given as the message is logged with its stack trace and, like any throwable,
     * recorded by crash reporting when that is on.
     */
    private static void write(int priority, String tag, Object message, Throwable throwable) {
        if (throwable == null && message instanceof Throwable) {
            throwable = (Throwable) message;
            message = null;
        }
        if (throwable != null && INSTANCE.crashReporting) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        if (priority < logLevel) {
            return;
        }
        String text = message == null ? "" : String.valueOf(message);
        if (throwable != null) {
            text = (text.isEmpty() ? "" : text + "\n") + Log.getStackTraceString(throwable);
        }
        String safeTag = tag == null ? "soldaRio" : tag;
        if (mode == MODE_FILE) {
            soldaRioLog.i(safeTag, levelName(priority) + " " + text);
        } else {
            Log.println(priority, safeTag, text);
        }
    }

    private static String levelName(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            default:
                return "E";
        }
    }
}
