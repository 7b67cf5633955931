/*
 * Metadata helpers for ExoPlayer entries that extract nothing: getEntryBytes and getEntryFormat
 * return null for every entry, and populateMediaMetadata leaves the builder untouched, so callers
 * must handle null results.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

/** Utility functions for handling metadata. */
public final class MetadataUtil {
    public static byte[] getEntryBytes(Metadata.Entry entry) {
        return null;
    }

    public static Format getEntryFormat(Metadata.Entry entry) {
        return null;
    }

    public static void populateMediaMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {
        // Do nothing.
    }
}
