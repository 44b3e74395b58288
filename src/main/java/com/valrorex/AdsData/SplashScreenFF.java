/*
 * Shows an animated splash screen, then decides where the app goes next. onCreate resets shared ad
 * state, restores saved ad unit ids when a stored flag allows it, and checks for Wi-Fi or mobile
 * data. When online it calls loadAdConfig; otherwise it shows a no-internet dialog. loadAdConfig
 * starts the ad config load, builds an HTTP client and API proxy, sends a JSON request carrying
 * the package name, and schedules a navigation task that shows a blocking update dialog, shows an
 * app-open ad, or moves to StartScreen. onPause cancels that task and closes dialogs, and onResume
 * reschedules or restarts the flow depending on load and network state.
 */
package com.valrorex.AdsData;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.valrorex.freeDiamonds.StartScreen;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorvetia.emote.ffdiamond.R;
import com.dorvetia.emote.ffdiamond.AdConfig;
import com.dorvetia.emote.ffdiamond.AdsConfigLoader;
import com.dorvetia.emote.ffdiamond.AdsLoadTask;
import com.dorvetia.emote.ffdiamond.ApiInterface;
import com.dorvetia.emote.ffdiamond.BaseActivity;
import com.dorvetia.emote.ffdiamond.BaseUrlFactory;
import com.dorvetia.emote.ffdiamond.DialogClickListener;
import com.dorvetia.emote.ffdiamond.DismissListener;
import com.dorvetia.emote.ffdiamond.GsonConverterFactory;
import com.dorvetia.emote.ffdiamond.HttpUrl;
import com.dorvetia.emote.ffdiamond.InterstitialAdManager;
import com.dorvetia.emote.ffdiamond.MediaType;
import com.dorvetia.emote.ffdiamond.OkClickListener;
import com.dorvetia.emote.ffdiamond.OkHttpClient;
import com.dorvetia.emote.ffdiamond.Platform;
import com.dorvetia.emote.ffdiamond.RequestBody;
import com.dorvetia.emote.ffdiamond.Retrofit;
import com.dorvetia.emote.ffdiamond.ResponseCallback;
import com.dorvetia.emote.ffdiamond.ServiceInvocationHandler;
import com.dorvetia.emote.ffdiamond.SkipClickListener;
import com.dorvetia.emote.ffdiamond.Timeouts;
import com.dorvetia.emote.ffdiamond.UpdateClickListener;
import com.google.gson.Gson;
import com.yandex.metrica.YandexMetrica;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash activity whose static flags outlive any single instance, so onCreate resets them each
 * time a new one starts.
 */
public class SplashScreenFF extends BaseActivity {
    /**
     * Static and reset to false in onCreate; when it is true, onResume restarts loading even
     * though no network was found.
     */
    public static boolean offlineMode = false;
    /**
     * This and navigationTask are created only in loadAdConfig, so both stay null if the screen
     * started offline; onPause and onResume check them for null before use.
     */
    public Handler splashHandler;
    public Runnable navigationTask;
    /**
     * Built only on the offline path of onCreate and null otherwise, which showNoInternetDialog
     * and dismissNoInternetDialog both tolerate.
     */
    public AlertDialog noInternetDialog;
    public Dialog updateDialog;
    /**
     * Set true only when dismissNoInternetDialog actually closes a showing dialog, and reset to
     * false in onResume right before the dialog is shown again.
     */
    public boolean dialogDismissed = false;
    /**
     * Static; set in onPause and consumed in onResume, so the resume logic runs only after a real
     * pause and not on the first resume after onCreate.
     */
    public static boolean wasPaused = false;
    public ImageView centerLogo, textLogo;

    /**
     * Static helper that takes the activity explicitly so anonymous callbacks can call it; it sets
     * adShowing, opens StartScreen and finishes the splash so Back does not return to it.
     */
    public static void startNextActivity(SplashScreenFF splashActivity) {
        YandexMetrica.reportEvent("Splash_startNextAct");
        SplashOLaunchAppAds.adShowing=true;

        Intent intent = new Intent(splashActivity, StartScreen.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    /**
     * Must run on the main thread, because it creates a Handler with no Looper argument, which
     * binds to the calling thread. Each call builds a new client, API proxy and navigation task
     * and replaces the fields.
     */
    public final void loadAdConfig() {
        YandexMetrica.reportEvent("Splash_startTimer");
        // The app-open loader is created at most once while timerStarted stays set, and only when
        // no ad object is currently held.
        if (!AdConfig.timerStarted) {
            AdConfig.timerStarted = true;
            if (SplashOLaunchAppAds.appOpenAd == null) {
                new SplashOLaunchAppAds(ApplicationInfoFree.instance);
            }
        }
        AdsConfigLoader.loadPending = true;
        YandexMetrica.reportEvent("GETADSKEY_LOADDATA");
        // The same task object is stored in timeoutRunnable and posted immediately on the loader's
        // handler.
        AdsLoadTask loadTask = new AdsLoadTask();
        AdsConfigLoader.timeoutRunnable = loadTask;
        AdsConfigLoader.handler.post(loadTask);

        // Connect, read and write timeouts are all five minutes, each passed through checkDuration
        // under the name "timeout".
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MINUTES;
        clientBuilder.connectTimeout = Timeouts.checkDuration("timeout", 5L, unit);
        clientBuilder.readTimeout = Timeouts.checkDuration("timeout", 5L, unit);
        clientBuilder.writeTimeout = Timeouts.checkDuration("timeout", 5L, unit);
        OkHttpClient client = new OkHttpClient(clientBuilder);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        HttpUrl baseUrl = null;
        try {
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
            // A parse failure leaves baseUrl null, so the single check below reports it together
            // with the offending value.
            urlBuilder.parse(null, AdConfig.serverUrl);
            baseUrl = urlBuilder.build();
        } catch (IllegalArgumentException e) {
            // an unparsable URL is reported below
        }
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + AdConfig.serverUrl);
        }
        // The base URL's last path segment must be empty, meaning its path ends in a slash; any
        // other ending is rejected here.
        List<String> pathSegments = baseUrl.pathSegments;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        retrofitBuilder.baseUrl = new BaseUrlFactory(retrofitBuilder, baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        retrofitBuilder.converterFactories.add(converterFactory);
        retrofitBuilder.callFactory = client;
        if (retrofitBuilder.baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        // Copies of the factory lists are handed to Retrofit, with the platform's default call
        // adapter appended after any registered ones.
        ArrayList callAdapterFactories = new ArrayList<>(retrofitBuilder.callAdapterFactories);
        Platform platform = Platform.PLATFORM;
        callAdapterFactories.add(platform.defaultCallAdapterFactory(null));
        ArrayList converterFactories = new ArrayList<>(retrofitBuilder.converterFactories);
        Retrofit retrofit = new Retrofit(client, retrofitBuilder.baseUrl, converterFactories, callAdapterFactories, null, false);

        // ApiInterface must be a standalone interface because it is implemented below by a dynamic
        // Proxy built on the Retrofit instance.
        if (!ApiInterface.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (ApiInterface.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // With eager validation on, every non-default method is parsed up front, so a bad
        // declaration fails here rather than on its first call.
        if (retrofit.validateEagerly) {
            for (Method method : ApiInterface.class.getDeclaredMethods()) {
                if (!platform.isDefaultMethod(method)) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        AdsConfigLoader.api = (ApiInterface) Proxy.newProxyInstance(ApiInterface.class.getClassLoader(), new Class[]{ApiInterface.class},
                new ServiceInvocationHandler(retrofit, ApiInterface.class));
        // Published as a static reference to this activity; onDestroy clears it only while it
        // still points here.
        AdsConfigLoader.activity = this;

        // The body is a JSON object with a single package_name field. A JSONException is only
        // printed, and the object is sent without that field.
        JSONObject object = new JSONObject();
        try {
            object.put("package_name", AdsConfigLoader.activity.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json");
        String content = object.toString();
        Charset charset = StandardCharsets.UTF_8;
        // When the parsed type carries no charset, as with "application/json" here, it becomes
        // "application/json; charset=utf-8" and the text is encoded as UTF-8. A declared charset
        // would be used for encoding instead.
        if (mediaType != null) {
            Charset mediaCharset = mediaType.charset(null);
            if (mediaCharset == null) {
                // no charset given, so UTF-8 is declared explicitly
                mediaType = MediaType.Companion.parse(mediaType + "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }
        byte[] bytes = content.getBytes(charset);
        int length = bytes.length;
        // The range from offset 0 covering the whole array length is checked against the array
        // size before the body is built.
        Timeouts.checkOffsetAndCount(bytes.length, 0, length);
        RequestBody body = new RequestBody(bytes, mediaType, length, 0);
        // Sent asynchronously and handled by ResponseCallback; the navigation scheduled below is
        // timed independently of the reply.
        AdsConfigLoader.api.getAdsKey(body).enqueue(new ResponseCallback());

        splashHandler = new Handler();
        // Runs five seconds after scheduling, or three when rescheduled from onResume. It reads
        // the AdConfig values at that moment, so whatever has been filled in by then decides the
        // branch.
        navigationTask = new Runnable() {
            @Override
            public void run() {
                // An update requirement takes precedence over everything else: a non-cancelable
                // dialog is shown and the screen does not navigate on its own.
                if (AdConfig.updateRequired.equals("yes")) {
                    SplashOLaunchAppAds.adShowing=true;

                    YandexMetrica.reportEvent("Splash_openUpdate");


                    updateDialog = new Dialog(SplashScreenFF.this);
                    updateDialog.setContentView(R.layout.dialog_common);
                    updateDialog.getWindow().setGravity(Gravity.CENTER);
                    updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    updateDialog.setCancelable(false);
                    updateDialog.show();

                    updateDialog.findViewById(R.id.lytDialog).setOnClickListener(new DialogClickListener(SplashScreenFF.this));
                    updateDialog.findViewById(R.id.btnUpdateApp).setOnClickListener(new UpdateClickListener(SplashScreenFF.this));
                } else if (SplashOLaunchAppAds.started) {
                    startNextActivity(SplashScreenFF.this);
                } else if (SplashOLaunchAppAds.isAdAvailable()) {
                    if (AdConfig.splashAppOpenShow.matches("yes")) {
                        if (AdConfig.splashAdShown) {
                            startNextActivity(SplashScreenFF.this);
                        } else {
                            SplashOLaunchAppAds.showAdIfAvailable(SplashScreenFF.this, new SplashOLaunchAppAds.AdSkipCallback() {
                                @Override
                                public void onSkip() {
                                    startNextActivity(SplashScreenFF.this);
                                }
                            });
                        }
                    } else {
                        startNextActivity(SplashScreenFF.this);
                    }
                } else {
                    startNextActivity(SplashScreenFF.this);
                }
            }
        };
        // Five seconds outlasts the 4000 ms logo animations started in onCreate.
        splashHandler.postDelayed(navigationTask, 5000);
    }

    /**
     * Unlike the check in onCreate, any network type that is connected or connecting counts here,
     * not only Wi-Fi or mobile.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Does nothing when the dialog was never built or is already hidden, so dialogDismissed is set
     * only by an actual dismissal.
     */
    public void dismissNoInternetDialog() {
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
            dialogDismissed = true;
        }
    }

    /**
     * First asks any app that can view the store URL; if starting it throws, a browser is opened
     * on the same URL through the browser selector.
     */
    public void openPlayStore() {
        YandexMetrica.reportEvent("Splash_moveToPlayS");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AdConfig.playStoreUrl));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            browserIntent.setData(Uri.parse(AdConfig.playStoreUrl));
            startActivity(browserIntent);
        }
    }

    /**
     * Shows only a dialog that exists and is hidden, so repeated calls from onResume do not stack
     * dialogs.
     */
    public void showNoInternetDialog() {
        if (noInternetDialog != null && !noInternetDialog.isShowing()) {
            noInternetDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the held app-open ad is dropped.
        backPressedDispatcher.onBackPressed();
        YandexMetrica.reportEvent("Splash_Back");
        SplashOLaunchAppAds.appOpenAd = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Shared static state is reset before anything loads, because it survives from earlier
        // splash instances.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        YandexMetrica.reportEvent("Splash_onCreate");

        centerLogo = findViewById(R.id.centerLogo);
        textLogo = findViewById(R.id.imageViewText);
        centerLogo.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.BounceInRight).duration(4000).repeat(0).playOn(findViewById(R.id.centerLogo));
        textLogo.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.BounceIn).duration(4000).repeat(0).playOn(findViewById(R.id.imageViewText));
        AppOpenMgrFree.showing = true;
        SplashOLaunchAppAds.adShowing=false;
        InterstitialAdManager.isCounting = false;
        InterstitialAdManager.adStatus = 0;
        wasPaused = false;
        offlineMode = false;
        AdsConfigLoader.adsLoaded = false;
        AdConfig adConfig = AdConfig.instance;
        // Preferences are fetched lazily and kept on the shared AdConfig instance for later reads.
        if (adConfig.sharedPreferences == null) {
            adConfig.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        // Saved ad unit ids and interstitial counters are restored only when this flag is stored
        // as true; otherwise the static values are left as they are.
        if (adConfig.sharedPreferences.getBoolean("firsttime_load", false)) {

            AdConfig.appOpenAdUnitId = AdConfig.instance.getString(this, "google_appopen");
            AdConfig.splashAdUnitId = AdConfig.instance.getString(this, "google_appopensplash");
            AdConfig.appOpenSplashExtraId = AdConfig.instance.getString(this, "google_appopensplash_extra");
            AdConfig.interstitialAdUnitId = AdConfig.instance.getString(this, "google_interstitial");
            AdConfig.fallbackInterstitialId = AdConfig.instance.getString(this, "google_interstitial_extra");
            AdConfig.bannerAdUnitId = AdConfig.instance.getString(this, "google_banner");
            AdConfig.backupBannerAdUnitId = AdConfig.instance.getString(this, "google_banner_extra");
            AdConfig.nativeAdUnitId = AdConfig.instance.getString(this, "google_native");
            AdConfig.nativeExtraId = AdConfig.instance.getString(this, "google_native_extra");
            AdConfig.nativeBannerId = AdConfig.instance.getString(this, "google_native_banner");
            AdConfig.nativeBannerExtraId = AdConfig.instance.getString(this, "google_native_banner_extra");
            InterstitialAdManager.maxCount = AdConfig.instance.getInt(this, "ginter_max_inter_ads_show");
            InterstitialAdManager.minCount = AdConfig.instance.getInt(this, "ginter_gapbetweentwoint");
            InterstitialAdManager.skipStatus = AdConfig.instance.getInt(this, "ginter_CountDownTime");
        }

        // Only Wi-Fi or mobile connections count; any other type, or no active network, takes the
        // offline path.
        boolean connect = false;
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                connect= true;
            }
            else {
                connect = false;
            }
        } else {
            connect = false;
        }

            if (connect) {
                loadAdConfig();
            } else {

            // The dialog layout is inflated against the content view for its layout params but is
            // not attached to it.
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog, viewGroup, false);


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            noInternetDialog = builder.create();
            noInternetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


            Button buttonOk = dialogView.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new OkClickListener(this));


            Button buttonDismiss = dialogView.findViewById(R.id.skip);
            buttonDismiss.setOnClickListener(new SkipClickListener(this));


            noInternetDialog.setOnDismissListener(new DismissListener(this));


            // Goes through showNoInternetDialog, which does nothing if the dialog is already
            // visible.
            showNoInternetDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YandexMetrica.reportEvent("Splash_Destroy");
        SplashOLaunchAppAds.appOpenAd = null;
        if (AdsConfigLoader.activity == this) {
            AdsConfigLoader.activity = null;
        }
    }

    @Override
    public void onPause() {
        // Closes any open update or no-internet dialog and cancels pending navigation, so nothing
        // moves on while the screen is hidden. wasPaused tells onResume to restart the flow.
        super.onPause();
        YandexMetrica.reportEvent("Splash_onPause");

        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        dismissNoInternetDialog();
        wasPaused = true;
        if (splashHandler != null && navigationTask != null) {
            splashHandler.removeCallbacks(navigationTask);
        }
    }

    @Override
    public void onResume() {
        // Acts only after a pause. If the load has finished, navigation is rescheduled three
        // seconds out, or the whole load restarts when no task exists. Otherwise a live network or
        // offlineMode restarts loading, and without either the no-internet dialog is shown again.
        super.onResume();
        if (wasPaused) {
            wasPaused = false;
            if (AdsConfigLoader.adsLoaded) {
                if (splashHandler != null && navigationTask != null) {
                    splashHandler.postDelayed(navigationTask, 3000);
                } else {
                    loadAdConfig();
                }
            } else if (isNetworkConnected()) {
                dismissNoInternetDialog();
                loadAdConfig();
            } else if (!offlineMode) {
                dialogDismissed = false;
                showNoInternetDialog();
            } else {
                dismissNoInternetDialog();
                loadAdConfig();
            }
        }
    }
}
