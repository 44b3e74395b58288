/*
 * Parses a JSON ad configuration shaped as {"data":[{"config":[{"key":...,"value":...}]}]} and
 * copies each recognized value into static fields of AdConfig and InterstitialAdManager. Most ad
 * ids and splash flags are also saved through AdConfig.instance so they persist. The static
 * activity must be set before loadConfig runs, because every save and the preference lookup use
 * it. After each data element, the method marks a first load in preferences and reports a metrics
 * event. It then cancels timeoutRunnable on handler and may start a new SplashOLaunchAppAds load.
 */
package com.dorvetia.emote.ffdiamond;

import android.app.Activity;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.valrorex.AdsData.ApplicationInfoFree;
import com.valrorex.AdsData.SplashOLaunchAppAds;
import com.yandex.metrica.YandexMetrica;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfigLoader {

  /**
   * Only loadConfig clears this, and only after a data element is processed while timeoutRunnable
   * is non-null.
   */
  public static boolean loadPending = true;
  /**
   * Handler() with no arguments binds to the Looper of the thread that first initializes this
   * class, so that thread must have one.
   */
  public static final Handler handler = new Handler();
  public static String TAG = AdsConfigLoader.class.getName();


  public static boolean adsLoaded = false;

  /**
   * loadConfig removes this from handler after a data element is processed; when it is null
   * nothing is removed and loadPending stays true.
   */
  public static Runnable timeoutRunnable;
  public static AdLoadListener callback;
  /**
   * Appended to the reported metrics event name, e.g. a value of 3 reports
   * GETADSKEY_LOADDATA_SUCESSTIME_3.
   */
  public static int loadCount;
  /**
   * Context passed to every saveString and saveBoolean call and used to create the default
   * preferences.
   */
  public static Activity activity;
  public static ApiInterface api;

  /**
   * Applies each known key to AdConfig or InterstitialAdManager and ignores unknown keys, and
   * counts that are not numbers. A JSONException, such as a missing "key" or "value", stops the
   * rest of the load. Keys already applied stay applied.
   */
  public static void loadConfig(String jsonData) {
    try {
      // getJSONArray throws JSONException when "data" is absent or not an array, so nothing at all
      // is applied in that case.
      JSONObject jsonObject = new JSONObject(jsonData);
      JSONArray jsonObjArray = jsonObject.getJSONArray("data");
      // Each "data" element is handled in full, its config entries first and then the post-load
      // steps, before the next element starts.
      for (int obji = 0; obji < jsonObjArray.length(); obji++) {
        JSONObject jsonObj = jsonObjArray.getJSONObject(obji);
        // A missing "config" array aborts the load at this element; elements before it have
        // already been fully applied.
        JSONArray jsonConfigArray = jsonObj.getJSONArray("config");
        for (int configi = 0, count = jsonConfigArray.length(); configi < count; configi++) {
          JSONObject jsonConfig = jsonConfigArray.getJSONObject(configi);

          String key = jsonConfig.getString("key");
          String value = jsonConfig.getString("value");
          if (key.equals("google_appopen")) {

            // An ad id is saved only when it differs from the current one, so unchanged values
            // cause no write. This line calls equals on appOpenAdUnitId, so that field must not be
            // null.
            if (value != null && !AdConfig.appOpenAdUnitId.equals(value)) {
              AdConfig.appOpenAdUnitId = value;
              AdConfig.instance.saveString(activity, "google_appopen", AdConfig.appOpenAdUnitId);

            }
          } else if (key.equals("google_appopensplash")) {
            // Here equals is called on value, so a null splashAdUnitId is simply replaced; the
            // remaining ad ids follow this same compare-then-save pattern.
            if (value != null && !value.equals(AdConfig.splashAdUnitId)) {
              AdConfig.splashAdUnitId = value;
              AdConfig.instance.saveString(activity, "google_appopensplash", AdConfig.splashAdUnitId);
            }
          } else if (key.equals("google_appopensplash_extra")) {
            if (value != null && !value.equals(AdConfig.appOpenSplashExtraId)) {
              AdConfig.appOpenSplashExtraId = value;
              AdConfig.instance.saveString(activity, "google_appopensplash_extra", AdConfig.appOpenSplashExtraId);
            }
          } else if (key.equals("google_interstitial")) {
            if (value != null && !value.equals(AdConfig.interstitialAdUnitId)) {
              AdConfig.interstitialAdUnitId = value;
              AdConfig.instance.saveString(activity, "google_interstitial", AdConfig.interstitialAdUnitId);
            }
          } else if (key.equals("google_interstitial_extra")) {
            if (value != null && !value.equals(AdConfig.fallbackInterstitialId)) {
              AdConfig.fallbackInterstitialId = value;
              AdConfig.instance.saveString(activity, "google_interstitial_extra", AdConfig.fallbackInterstitialId);
            }
          } else if (key.equals("google_banner")) {
            if (value != null && !value.equals(AdConfig.bannerAdUnitId)) {
              AdConfig.bannerAdUnitId = value;
              AdConfig.instance.saveString(activity, "google_banner", AdConfig.bannerAdUnitId);
            }
          } else if (key.equals("google_banner_extra")) {
            if (value != null && !value.equals(AdConfig.backupBannerAdUnitId)) {
              AdConfig.backupBannerAdUnitId = value;
              AdConfig.instance.saveString(activity, "google_banner_extra", AdConfig.backupBannerAdUnitId);
            }
          } else if (key.equals("google_native")) {
            if (value != null && !value.equals(AdConfig.nativeAdUnitId)) {
              AdConfig.nativeAdUnitId = value;
              AdConfig.instance.saveString(activity, "google_native", AdConfig.nativeAdUnitId);
            }
          } else if (key.equals("google_native_extra")) {
            if (value != null && !value.equals(AdConfig.nativeExtraId)) {
              AdConfig.nativeExtraId = value;
              AdConfig.instance.saveString(activity, "google_native_extra", AdConfig.nativeExtraId);
            }
          } else if (key.equals("google_native_banner")) {
            if (value != null && !value.equals(AdConfig.nativeBannerId)) {
              AdConfig.nativeBannerId = value;
              AdConfig.instance.saveString(activity, "google_native_banner", AdConfig.nativeBannerId);
            }
          } else if (key.equals("google_native_banner_extra")) {
            if (value != null && !value.equals(AdConfig.nativeBannerExtraId)) {
              AdConfig.nativeBannerExtraId = value;
              AdConfig.instance.saveString(activity, "google_native_banner_extra", AdConfig.nativeBannerExtraId);
            }
          } else if (key.equals("ginter_max_inter_ads_show")) {
            // Integer.parseInt throws NumberFormatException on a non-numeric value; that entry is
            // then skipped like an unknown key, and the rest of the load goes on.
            try {
              // parseInt runs once to compare and again to assign, e.g. "4" sets skipStatus to 4
              // only when it is not already 4.
              if (value != null && Integer.parseInt(value) != InterstitialAdManager.skipStatus) {
                InterstitialAdManager.skipStatus = Integer.parseInt(value);
              }
            } catch (NumberFormatException e) {
              // not a number: this entry changes nothing
            }
          } else if (key.equals("ginter_gapbetweentwoint")) {
            try {
              if (value != null && Integer.parseInt(value) != InterstitialAdManager.minCount) {
                InterstitialAdManager.minCount = Integer.parseInt(value);
              }
            } catch (NumberFormatException e) {
              // not a number: this entry changes nothing
            }
          } else if (key.equals("ginter_CountDownTime")) {
            try {
              if (value != null && Integer.parseInt(value) != InterstitialAdManager.maxCount) {
                InterstitialAdManager.maxCount = Integer.parseInt(value);
              }
            } catch (NumberFormatException e) {
              // not a number: this entry changes nothing
            }
          } else if (key.equals("firsttime")) {
            if (value != null) {
              // parseBoolean returns true only for "true" in any letter case, so any other text,
              // such as "yes", sets isCounting to false.
              InterstitialAdManager.isCounting = Boolean.parseBoolean(value);
            }
          }

          else if (key.equals("online_splash_appopen")) {
            // Unlike the ad ids, these three splash flags are assigned and saved on every load,
            // even when unchanged.
            if (value != null) {
              AdConfig.onlineSplashAppOpen = value;
              AdConfig.instance.saveString(activity, "online_splash_appopen", AdConfig.onlineSplashAppOpen);
            }
          } else if (key.equals("splash_appopen_show")) {
            if (value != null) {
              AdConfig.splashAppOpenShow = value;
              AdConfig.instance.saveString(activity, "splash_appopen_show", AdConfig.splashAppOpenShow);
            }

          } else if (key.equals("splash_inter_show")) {
            if (value != null) {
              AdConfig.splashInterShow = value;
              AdConfig.instance.saveString(activity, "splash_inter_show", AdConfig.splashInterShow);
            }

          } else if (key.equals("updatenow")) {
            // updatenow and playstore_link are kept only in memory and are not saved to
            // preferences.
            if (value != null) {
              AdConfig.updateRequired = value;
            }
          } else if (key.equals("playstore_link")) {
            if (value != null) {
              AdConfig.playStoreUrl = value;
            }
          }
        }
        // Everything from here runs once per "data" element, not once per load. An empty "data"
        // array skips it, so the timeout is not cancelled and loadPending stays true.
        // Preferences are created on first use from activity, which must be non-null by then.
        if (AdConfig.instance.sharedPreferences == null) {
          AdConfig.instance.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        }
        // firsttime_load is written once; after that, the stored true makes this check skip the
        // write.
        if (!AdConfig.instance.sharedPreferences.getBoolean("firsttime_load", false)) {
          AdConfig.instance.saveBoolean(activity, "firsttime_load", true);
        }
        YandexMetrica.reportEvent("GETADSKEY_LOADDATA_SUCESSTIME_" + loadCount);

        // With timeoutRunnable set, the load counts as done: loadPending goes false and the
        // timeout is removed from handler so it does not fire after config arrived.
        if (handler != null && timeoutRunnable != null) {
          loadPending = false;
          handler.removeCallbacks(timeoutRunnable);
        }
        // When no app-open ad is held, loading is reset to false before a new SplashOLaunchAppAds
        // is built from ApplicationInfoFree.instance.
        if (SplashOLaunchAppAds.appOpenAd == null) {
          SplashOLaunchAppAds.loading = false;


          new SplashOLaunchAppAds(ApplicationInfoFree.instance);

        }
        // matches requires the whole string to fit the pattern, so only the exact text "yes" drops
        // the held app-open ad; onlineSplashAppOpen must be non-null here.
        if (AdConfig.onlineSplashAppOpen.matches("yes")) {
          SplashOLaunchAppAds.appOpenAd = null;
        }

      }

    } catch (JSONException e) {
      // The exception is only printed, so callers get no signal, and if no data element completed,
      // timeoutRunnable is not removed.
      e.printStackTrace();
    }
  }
}
