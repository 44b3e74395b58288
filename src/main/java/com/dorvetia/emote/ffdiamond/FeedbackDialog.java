/*
 * Builds and shows a rate-or-share dialog, recording taps as YandexMetrica events and in default
 * SharedPreferences. Each call inflates a fresh dialog, stores its views in static fields, wires
 * the click and rating listeners, then posts the show to the main looper. The posted task shows
 * the dialog only if the static feedbackDone flag is still false and the stored FullStatus
 * preference is not true, so a completed rating suppresses the dialog in later sessions too. Any
 * dismissal, including the close button or back key, sets feedbackDone and blocks further shows
 * for the rest of the process.
 */
package com.dorvetia.emote.ffdiamond;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.yandex.metrica.YandexMetrica;

public class FeedbackDialog {

    /**
     * Static view references are overwritten on every call, so they point only at the most
     * recently built dialog.
     */
    public static RatingBar rateNowBar;
    public static RelativeLayout shareAppsLayout;
    public static RelativeLayout rateNowLayout;
    public static RelativeLayout closeLayout;
    /**
     * Process-wide and never persisted; once true, every later call in the same process builds a
     * dialog but never shows it.
     */
    public static boolean feedbackDone = false;

    public static void showFeedbackDialog( final Context context) {
        YandexMetrica.reportEvent("FeedBack_show");
        final Dialog dialog = new Dialog(context);
        // The context must be an Activity, otherwise this cast throws ClassCastException before
        // anything is shown.
        Activity activity = (Activity) context;
        dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.dialog_rate, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // Back cancels the dialog but outside touches do not; a cancel still runs the dismiss
        // listener and sets feedbackDone.
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                feedbackDone = true;
            }
        });

        rateNowBar = dialog.findViewById(R.id.rate_now);
        closeLayout = dialog.findViewById(R.id.closeImg);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rateNowBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The event is reported on every rating change, including one caused by the clamp
                // below.
                YandexMetrica.reportEvent("FeedBack_rateNow");
                // Keeps at least one star: a user who drags to 0.0 sees the bar reset to 1.
                if (rating < 1.0f) {
                    rateNowBar.setRating(1);
                }
            }
        });

        shareAppsLayout = dialog.findViewById(R.id.rl_share_apps);
        rateNowLayout = dialog.findViewById(R.id.rl_rate_now);
        rateNowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                feedbackDone = true;
                YandexMetrica.reportEvent("FeedBack_rateNow");

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Persisting FullStatus true makes the posted check skip showing on every later
                // call.
                editor.putBoolean("FullStatus", true);
                editor.commit();

                Toast.makeText(context, "Thanks for Rating Us", Toast.LENGTH_SHORT).show();
                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // catch falls back to the web store URL.
                    Intent starUs = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                    context.startActivity(starUs);
                } catch (ActivityNotFoundException e) {
                    StringBuilder storeUrl = new StringBuilder("https://play.google.com/store/apps/details?id=")
                            .append(context.getPackageName());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl.toString())));
                }
            }
        });

        shareAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                YandexMetrica.reportEvent("FeedBack_shareApp");
                feedbackDone = true;

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Clears FiftyFlag; this class never reads it.
                editor.putBoolean("FiftyFlag", false);
                editor.commit();

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = new StringBuilder("Get guide to earn free rewards \n\nhttps://play.google.com/store/apps/details?id=")
                        .append(context.getPackageName()).toString();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                context.startActivity(Intent.createChooser(sharingIntent, "Share Using"));
            }
        });

        // With a delay of 0 the show runs only after the current main-thread message finishes, so
        // the flag, preference and activity state are checked at that later moment.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!feedbackDone) {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    boolean rateNowDone = sharedPreferences.getBoolean("FullStatus", false);
                    if (!rateNowDone) {
                        try {
                            // Skips showing for a finishing activity and swallows
                            // BadTokenException, which showing against a window whose token is
                            // gone would otherwise throw.
                            if (!((Activity) context).isFinishing()) {
                                try {
                                    dialog.show();
                                } catch (WindowManager.BadTokenException e) {
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, 0);

    }

}
