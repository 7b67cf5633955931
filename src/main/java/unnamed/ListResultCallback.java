/*
 * Callback that hands back a list of PlaceDetails together with an Exception argument.
 */
package unnamed;

import java.util.List;

public interface ListResultCallback {
    public void onResult(List<PlaceDetails> googleResponse, Exception e);
}
