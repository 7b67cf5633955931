/*
 * Declares ad operations: a check whether a request can be shown, building an ad result from a
 * type and a size array, showing an ad, and three LiveDataHolder accessors.
 */
package unnamed;

import android.content.Context;

public interface AdProvider {

    LiveDataHolder getRequestData();

    boolean canShowAd(Context context, AdRequest request);

    AdResult buildAd(Context context, int adType, long[] sizes);

    void showAd(Context context, AdRequest request);

    LiveDataHolder getData();

    LiveDataHolder getLoadingData();
}
