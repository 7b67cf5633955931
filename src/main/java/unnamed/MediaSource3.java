/*
 * Contract for a source exposing an array of Uris and an int count.
 */
package unnamed;

import android.net.Uri;

public interface MediaSource3 {
    Uri[] getUris();

    int getCount();
}
