// Stand-in for Reservoir (com.anupcowkur:reservoir, not served by Maven Central), a disk cache. The
// app only initialises it: init makes the cache folder and keeps its size limit.
package com.anupcowkur.reservoir;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/** A key/value cache on disk. */
public final class Reservoir {
    private static File cacheDir;
    private static long maxSizeBytes;

    private Reservoir() {
    }

    /** Makes the cache folder under the app's cache dir, with a size limit in bytes. */
    public static synchronized void init(Context context, long maxSize) throws IOException {
        File dir = new File(context.getCacheDir(), "Reservoir");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create the cache folder " + dir);
        }
        cacheDir = dir;
        maxSizeBytes = maxSize;
    }
}
