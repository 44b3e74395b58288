package com.dorvetia.emote.ffdiamond;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * The ad unit ids and splash flags the config server sends, and the default SharedPreferences they
 * are saved in. The id fields start empty rather than null, because callers call equals and
 * matches on them.
 */
public class AdConfig {
    public static AdConfig instance;

    /** The config server's base address; the system property "adconfig.server" overrides it. */
    public static String serverUrl = System.getProperty("adconfig.server", "http://203.0.113.10/firebase/api/");

    public static boolean timerStarted = false;

    public static String appOpenAdUnitId = "";
    public static String splashAdUnitId = "";
    public static String appOpenSplashExtraId = "";
    public static String interstitialAdUnitId = "";
    public static String fallbackInterstitialId = "";
    public static String bannerAdUnitId = "";
    public static String backupBannerAdUnitId = "";
    public static String nativeAdUnitId = "";
    public static String nativeExtraId = "";
    public static String nativeBannerId = "";
    public static String nativeBannerExtraId = "";

    public static String onlineSplashAppOpen = "";
    public static String splashAppOpenShow = "";
    public static String splashInterShow = "";
    public static boolean splashAdShown = false;
    public static String updateRequired = "";
    public static String playStoreUrl = "";

    public SharedPreferences sharedPreferences;

    public AdConfig(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences preferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return sharedPreferences;
    }

    public String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /** True while the active network is connected; ads and banners are requested only then. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
