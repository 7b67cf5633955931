// Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): a plain SDK that
// loads no ad. Details of an ad response; the app reads them only through the SDK's minified name zzd().
package com.google.android.gms.ads;

/** Details of the response an ad came in. */
public interface ResponseInfo {
    /** The response as text. */
    String zzd();
}
