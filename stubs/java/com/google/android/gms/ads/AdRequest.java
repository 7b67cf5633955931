// Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): a plain SDK that
// loads no ad. An ad request carries nothing here.
package com.google.android.gms.ads;

/** A request for an ad. */
public class AdRequest {
    protected AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
