// Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): a plain SDK that
// loads no ad. The state of each ad adapter after initialization.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Each adapter's status, by adapter name. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
