// Stand-in for HyperLog (com.hypertrack:hyperlog, not served by Maven Central) and the app's own
// soldaRioLog built on it. Entries go to android.util.Log and an in-memory list; pushLogs() writes
// the list to a file under the app's files dir (there is no log server here) and empties it.
package com.hypertrack.hyperlog.sridelog;

import android.content.Context;
import android.util.Log;

import com.hypertrack.hyperlog.utils.HLDateTimeUtility;
import com.hypertrack.hyperlog.utils.UploadStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/** The app's device log: keeps entries until they are pushed to a file. */
public final class soldaRioLog {
    /** The most entries kept; older ones are dropped first. */
    private static final int MAX_ENTRIES = 1000;
    private static final List<String> entries = new ArrayList<>();

    private soldaRioLog() {
    }

    /** Logs an info entry. */
    public static void i(String tag, String message) {
        Log.i(tag, message);
        synchronized (entries) {
            if (entries.size() == MAX_ENTRIES) {
                entries.remove(0);
            }
            entries.add(HLDateTimeUtility.getCurrentTime() + " | INFO | " + tag + " | " + message);
        }
    }

    /**
     * Pushes the kept entries to files/hyperlog/{fileName} (gzip-compressed when asked) and empties
     * the list, then tells the listener.
     */
    public static void pushLogs(Context context, String fileName, boolean compress, UploadStateListener listener) {
        File file = new File(new File(context.getFilesDir(), "hyperlog"), fileName);
        List<String> pushed;
        synchronized (entries) {
            pushed = new ArrayList<>(entries);
        }
        File dir = file.getParentFile();
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (OutputStream out = compress ? new GZIPOutputStream(new FileOutputStream(file))
                    : new FileOutputStream(file)) {
                for (String entry : pushed) {
                    out.write((entry + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(e);
            }
            return;
        }
        synchronized (entries) {
            entries.subList(0, Math.min(pushed.size(), entries.size())).clear();
        }
        if (listener != null) {
            listener.onSuccess("Logs pushed to " + file.getPath());
        }
    }
}
