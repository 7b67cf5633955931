/*
 * Runs FileTransferHelper.transferFile for "realm-jni" at most once per process, using a static
 * flag guarded by the class lock.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class RealmLoader {

    private static final String fileSeparator = File.separator;
    private static final String pathSeparator = File.pathSeparator;
    private static final String libraryPath = "lib" + pathSeparator + ".." + fileSeparator + "lib";
    private static boolean initialized = false;

    public static synchronized void loadRealmLibrary(Context context) {
        if (initialized) { return; }
        FileTransferHelper.transferFile(context, "realm-jni", "10.15.1");
        // The flag is set only after the transfer returns, so a transfer that throws is attempted
        // again on the next call.
        initialized = true;
    }

}
