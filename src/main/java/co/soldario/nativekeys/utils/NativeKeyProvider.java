/*
 * Obtains configuration strings (server domains, URLs, API keys and log-storage credentials) from
 * a native library and exposes them as plain fields. getInstance loads one of two native
 * libraries, chosen by the release flag. It then Base64-decodes an encryption key and IV from
 * native methods into the shared CryptoKeys fields. After that it decrypts every other native
 * value with CryptoUtils. Each value follows the same chain: native string, Base64 decode, decrypt
 * with the android_id key, store in a field. The getters only return those fields, so they hold
 * null until getInstance has run once.
 */
package co.soldario.nativekeys.utils;

import android.util.Base64;

import unnamed.CryptoKeys;
import unnamed.CryptoUtils;

public class NativeKeyProvider {

    /**
     * Second argument of each CryptoUtils call in decryptKeys, including the one encrypt call for
     * deviceId.
     */
    private final String androidIdKey = "android_id";
    /**
     * Each String field from here down is assigned only in decryptKeys. Several of them, such as
     * this one, have no public getter in this class.
     */
    private String virginiaKey2021;
    private String virginiaKey1920;
    private String virginiaKey2122;
    private String oregonKey2122;
    private String cfdtestKey2021;
    private String mumbaiKey2122;
    private String singaporeKey2021;
    private String deviceId;
    private String serverDomain;
    private String ipAddressUrl;
    private String chatServerDomain;
    private String loginServerDomain;
    private String socketServerDomain;
    private String newServerDomainUrl;
    private String matchServerDomain;
    private String prefKey;
    private String paytmWebSite;
    private String paytmIndustryType;
    private String paytmRequestType;
    private String paytmMerchantId;
    private String paytmMerchantId2022;
    private String paytmMerchantIdForUpi;
    private String paytmChannelId;
    private String paytmTheme;
    private String paytmChecksumGenerationUrl;
    private String paytmChecksumVerificationUrl;
    private String androidAppShortUrl;
    private String iosAppShortUrl;
    private String soldaRioBuddyId;
    private String carpoolReportUrl;
    private String gooseReportUrl;
    private String webDomain;
    private String globalConfigDomain;
    private String googleMapKey;
    private String youtubeApiKey;
    private String metadataApiUrl;
    private String razorpayApiKey;
    private String placeAutoCompleteUrl;
    private String s3LogRegionName;
    private String s3LogBucketName;
    private String s3LogAccessKey;
    private String s3LogSecretKey;

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private NativeKeyProvider() {

    }


    /**
     * Every call, not just the first, runs loadLibraryAndKeys again on the shared instance. That
     * rewrites the CryptoKeys fields and every decrypted field before the instance is returned.
     */
    public static NativeKeyProvider getInstance(boolean isProductionRelease) {
        InstanceHolder.instance.loadLibraryAndKeys(isProductionRelease);
        return InstanceHolder.instance;
    }

    private void loadLibraryAndKeys(boolean isProductionRelease) {

        // Must run before any native getter. A native method only resolves once the library
        // providing it is loaded, otherwise UnsatisfiedLinkError is thrown. true selects "sre" and
        // false selects "sde".
        if (isProductionRelease) {
            System.loadLibrary("sre");
        } else {
            System.loadLibrary("sde");
        }

        // new String(byte[]) uses the platform default charset. The key and IV are written to the
        // static CryptoKeys fields before decryptKeys makes any CryptoUtils call.
        CryptoKeys.key = new String(Base64.decode(getEncryptionKey(), Base64.DEFAULT));
        CryptoKeys.iv = new String(Base64.decode(getEncryptionIV(), Base64.DEFAULT));
        decryptKeys();

    }

    private void decryptKeys() {

        // deviceId is the only value produced by encrypt rather than decrypt. Its input is a
        // literal, not a native value.
        deviceId = CryptoUtils.getInstance().encrypt("", androidIdKey);
        // Malformed Base64 from the native side makes Base64.decode throw
        // IllegalArgumentException. That aborts the rest of this method and leaves the fields
        // assigned below unchanged, null on a first run.
        oregonKey2122 = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getOregonKey2122(), Base64.DEFAULT)), androidIdKey);
        virginiaKey1920 = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getVirginiaKey1920(), Base64.DEFAULT)), androidIdKey);
        virginiaKey2021 = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getVirginiaKey2021(), Base64.DEFAULT)), androidIdKey);
        virginiaKey2122 = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getVirginiaKey2122(), Base64.DEFAULT)), androidIdKey);
        cfdtestKey2021 = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getCfdtestKey2021(), Base64.DEFAULT)), androidIdKey);
        mumbaiKey2122 = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getMumbaiKey2122(), Base64.DEFAULT)), androidIdKey);
        singaporeKey2021 = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getSingaporeKey2021(), Base64.DEFAULT)), androidIdKey);
        ipAddressUrl = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getIPAddressUrl(), Base64.DEFAULT)), androidIdKey);
        serverDomain = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getServerDomain(), Base64.DEFAULT)), androidIdKey);
        chatServerDomain = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getChatServerDomain(), Base64.DEFAULT)), androidIdKey);
        socketServerDomain = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getSocketServerDomain(), Base64.DEFAULT)), androidIdKey);
        matchServerDomain = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getMatchServerDomain(), Base64.DEFAULT)), androidIdKey);
        loginServerDomain = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getLoginServerDomain(), Base64.DEFAULT)), androidIdKey);
        s3LogRegionName = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getS3LogRegionName(), Base64.DEFAULT)), androidIdKey);
        s3LogBucketName = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getS3LogBucketName(), Base64.DEFAULT)), androidIdKey);
        s3LogAccessKey = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getS3LogAccessKey(), Base64.DEFAULT)), androidIdKey);
        s3LogSecretKey = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getS3LogSecretKey(), Base64.DEFAULT)), androidIdKey);
        placeAutoCompleteUrl = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPlaceAutoCompleteUrl(), Base64.DEFAULT)), androidIdKey);
        paytmWebSite = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPaytmWebSite(), Base64.DEFAULT)), androidIdKey);
        paytmIndustryType = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPaytmIndustryType(), Base64.DEFAULT)), androidIdKey);
        paytmRequestType = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPaytmRequestType(), Base64.DEFAULT)), androidIdKey);
        paytmMerchantId = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPaytmMerchantId(), Base64.DEFAULT)), androidIdKey);
        paytmMerchantIdForUpi = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPaytmMerchantIdForUPI(), Base64.DEFAULT)), androidIdKey);
        paytmMerchantId2022 = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPaytmMerchantId2022(), Base64.DEFAULT)), androidIdKey);

        paytmChannelId = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPaytmChannelId(), Base64.DEFAULT)), androidIdKey);
        paytmTheme = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPaytmTheme(), Base64.DEFAULT)), androidIdKey);
        paytmChecksumGenerationUrl = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPaytmChecksumGenerationUrl(), Base64.DEFAULT)), androidIdKey);
        paytmChecksumVerificationUrl = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPaytmChecksumVerificationUrl(), Base64.DEFAULT)), androidIdKey);
        iosAppShortUrl = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getIOSAppShortUrl(), Base64.DEFAULT)), androidIdKey);
        androidAppShortUrl = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getAndroidAppShortUrl(), Base64.DEFAULT)), androidIdKey);
        carpoolReportUrl = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getCarpoolReportUrl(), Base64.DEFAULT)), androidIdKey);

        webDomain = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getWebDomain(), Base64.DEFAULT)), androidIdKey);

        soldaRioBuddyId = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getsRideBuddyId(), Base64.DEFAULT)), androidIdKey);

        globalConfigDomain = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getGlobalConfigDomain(), Base64.DEFAULT)), androidIdKey);

        googleMapKey = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getGoogleMapKey(), Base64.DEFAULT)), androidIdKey);

        gooseReportUrl = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getGooseReportUrl(), Base64.DEFAULT)), androidIdKey);

        prefKey = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getPrefKey(), Base64.DEFAULT)), androidIdKey);

        newServerDomainUrl = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getNewServerDomainUrl(), Base64.DEFAULT)), androidIdKey);

        metadataApiUrl = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getMetadataAPIUrl(), Base64.DEFAULT)), androidIdKey);

        youtubeApiKey = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getYoutubeAPIKey(), Base64.DEFAULT)), androidIdKey);

        razorpayApiKey = CryptoUtils.getInstance().decrypt(new String(Base64.decode(getRazorpayApiKey(), Base64.DEFAULT)), androidIdKey);

    }

    public String getIosAppShortUrl() {
        return iosAppShortUrl;
    }

    /**
     * Getters ending in 2 return the decrypted fields. The same names without 2 are the private
     * native methods that return the raw encoded text.
     */
    public String getCarpoolReportUrl2() {
        return carpoolReportUrl;
    }

    public String getChatServerDomain2() {
        return chatServerDomain;
    }

    public String getGlobalConfigDomain2() {
        return globalConfigDomain;
    }

    public String getGoogleMapKey2() {
        return googleMapKey;
    }

    public String getGooseReportUrl2() {
        return gooseReportUrl;
    }

    /**
     * Returns the same field as getIosAppShortUrl.
     */
    public String getIosAppUrl() {
        return iosAppShortUrl;
    }

    public String getLoginServerDomain2() {
        return loginServerDomain;
    }

    public String getMatchServerDomain2() {
        return matchServerDomain;
    }

    /**
     * Differs from the native getMetadataAPIUrl only in letter case and returns the decrypted
     * value.
     */
    public String getMetadataApiUrl() {
        return metadataApiUrl;
    }

    public String getNewServerDomainUrl2() {
        return newServerDomainUrl;
    }

    public String getPrefKey2() {
        return prefKey;
    }

    public String getS3LogAccessKey2() {
        return s3LogAccessKey;
    }

    public String getS3LogBucketName2() {
        return s3LogBucketName;
    }

    public String getS3LogRegionName2() {
        return s3LogRegionName;
    }

    public String getS3LogSecretKey2() {
        return s3LogSecretKey;
    }

    public String getSocketServerDomain2() {
        return socketServerDomain;
    }

    public String getWebDomain2() {
        return webDomain;
    }

    /**
     * Returns the value decoded from the native getsRideBuddyId.
     */
    public String getSoldaRioBuddyId() {
        return soldaRioBuddyId;
    }

    /**
     * Holder idiom: the JVM creates the instance the first time InstanceHolder is accessed, lazily
     * and under class-initialization locking. No native loading happens here.
     */
    private static class InstanceHolder {
        public static NativeKeyProvider instance = new NativeKeyProvider();
    }


    //	loaded from so library

    private native String getEncryptionKey();

    /**
     * Like getEncryptionKey, this is only Base64-decoded, never decrypted, because it feeds the
     * decryption of everything else.
     */
    private native String getEncryptionIV();

    /**
     * Each native getter from here on returns Base64 text that decryptKeys decodes and then
     * decrypts. None is called anywhere else.
     */
    private native String getOregonKey2122();

    private native String getVirginiaKey2122();

    private native String getVirginiaKey2021();

    private native String getVirginiaKey1920();

    private native String getCfdtestKey2021();

    private native String getMumbaiKey2122();

    private native String getSingaporeKey2021();

    //	IP URLs
    private native String getIPAddressUrl();

    private native String getServerDomain();

    private native String getMatchServerDomain();

    private native String getPrefKey();

    private native String getLoginServerDomain();

    private native String getSocketServerDomain();

    private native String getChatServerDomain();

    private native String getNewServerDomainUrl();

    private native String getS3LogRegionName();

    private native String getS3LogBucketName();

    /**
     * Decrypted into s3LogAccessKey, which is read through getS3LogAccessKey2 together with the
     * matching secret key getter.
     */
    private native String getS3LogAccessKey();

    private native String getS3LogSecretKey();

    //	PLACE_AUTO_COMPLETE_URL
    private native String getPlaceAutoCompleteUrl();

    //	Paytm
    private native String getPaytmWebSite();

    private native String getPaytmIndustryType();

    private native String getPaytmRequestType();

    private native String getPaytmMerchantId();

    private native String getPaytmMerchantId2022();

    private native String getPaytmMerchantIdForUPI();

    private native String getPaytmChannelId();

    private native String getPaytmTheme();

    private native String getPaytmChecksumGenerationUrl();

    private native String getPaytmChecksumVerificationUrl();

    private native String getIOSAppShortUrl();

    private native String getAndroidAppShortUrl();

    private native String getCarpoolReportUrl();

    private native String getWebDomain();

    /**
     * Its decrypted value is stored in soldaRioBuddyId and read through getSoldaRioBuddyId.
     */
    private native String getsRideBuddyId();

    private native String getGlobalConfigDomain();

    private native String getGoogleMapKey();

    private native String getGooseReportUrl();

    private native String getMetadataAPIUrl();

    private native String getYoutubeAPIKey();

    /**
     * Decrypted into razorpayApiKey. No getter in this class returns that field.
     */
    private native String getRazorpayApiKey();

}
