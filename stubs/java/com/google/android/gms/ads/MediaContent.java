// Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): a plain SDK that
// loads no ad. The media of a native ad.
package com.google.android.gms.ads;

/** A native ad's image or video. */
public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();
}
