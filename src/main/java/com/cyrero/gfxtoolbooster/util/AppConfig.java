/*
 * Keeps the app's ad placement identifiers, house-ad text and link, and the update, rate and
 * new-app prompt settings as static strings in one place. The fields are public and not final, so
 * any code can read them and can also overwrite them at runtime, after which every reader sees the
 * new value.
 */
package com.cyrero.gfxtoolbooster.util;

/**
 * Declared final so it cannot be subclassed; it carries no instance state.
 */
public final class AppConfig {
    /**
     * Stored as plain text rather than an enum, so nothing ties this value to the identifier
     * groups below.
     */
    public static String AD_NETWORK = "facebook";

    /**
     * Identifiers come in ONE, TWO and THREE slots, each its own field even where the values
     * match, so one slot can change without touching the others.
     */
    public static String ADMOB_INTERSTITIAL_ONE = "ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_BANNER_ONE = "ca-app-pub-3940256099942544/6300978111";

    public static String ADMOB_INTERSTITIAL_TWO = "ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_BANNER_TWO = "ca-app-pub-3940256099942544/6300978111";

    public static String ADMOB_INTERSTITIAL_THREE = "ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_BANNER_THREE = "ca-app-pub-3940256099942544/6300978111";

    public static String FB_ADS_INTERSTITIAL_ONE = "IMG_16_9_LINK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_ADS_INTERSTITIAL_TWO = "IMG_16_9_INK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_ADS_INTERSTITIAL_THREE = "IMG_16_9_INK#YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

    public static String FB_ADS_NATIVE_BANNER_ONE = "IMG_16_9_LINK#YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String FB_ADS_NATIVE_BANNER_TWO = "IMG_16_9_LINK#YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String FB_ADS_NATIVE_BANNER_THREE = "IMG_16_9_INK#YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";

    public static String SA_ID = "YOUR_SA_ID";

    //HOUSE AD
    public static String HOUSE_AD_CONTENT = "Please Support us by Installing one of our new apps, Thanks";
    public static String HOUSE_AD_NOT_NOW = "Not Now";
    /**
     * HOUSE_AD, UPDATE, RATE and SHOW hold strings, not booleans, so any check on them has to be a
     * string comparison rather than a boolean test.
     */
    public static String HOUSE_AD = "1";
    public static String HOUSE_AD_LINK = "https://play.google.com/store/apps/details?id=com.example.newapp";

    // APP UPDATE
    public static String UPDATE = "0";
    public static String UPDATE_CONTENT = "Please UPDATE the app to continue using free. (Your musics will be backed up)";

    // APP RATE
    public static String RATE = "0";
    public static String RATE_CONTENT = "Please Give us your feedback";
    public static String NOT_NOW = "Not";

    //New App
    public static String SHOW = "0";
    public static String NEW_APP = "https://play.google.com/store/apps/details?id=com.example.newapp";

}
