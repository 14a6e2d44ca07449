/*
 * Keeps one shared interstitial ad and limits how often it is shown. init reads ad ids and the
 * minimum show interval from the splash screen's adItems list, starts the ads SDK and begins
 * loading. It must run before showAd, which uses the preferences and interval that init sets.
 * showAd either shows a loaded ad, when enough time has passed since the last show saved in
 * SharedPreferences, or runs the callback at once; either way the caller continues through the
 * callback.
 */
package com.IxriNix.SoTayOnTap12.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.IxriNix.SoTayOnTap12.onthidaihoc_OnThiSplashScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAdManager {
    private static InterstitialAdManager instance;
    private InterstitialAd interstitialAd;
    private boolean pendingShow = false;
    private AdCloseListener callback;
    private SharedPreferences prefs;
    private Long interstitialInterval;

    /**
     * Created on first use and shared by every caller afterwards.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

    public void init(Context context) {
        String idQuangCaoUng = "";
        String idQuangCaoInterstitial="";
        // Entries 0, 2 and 3 are read only when the list is non-empty, so a non-empty list must
        // have at least four entries.
        if (onthidaihoc_OnThiSplashScreen.adItems.size() != 0) {
            idQuangCaoUng = onthidaihoc_OnThiSplashScreen.adItems.get(0).getIdQuangCao();
            idQuangCaoInterstitial = onthidaihoc_OnThiSplashScreen.adItems.get(2).getIdQuangCao();
            // The value is used in milliseconds, compared against differences of currentTimeMillis
            // in showAd.
            interstitialInterval = Long.valueOf(onthidaihoc_OnThiSplashScreen.adItems.get(3).getIdQuangCao());
        }
        MobileAds.initialize(context, idQuangCaoUng);
        interstitialAd = new InterstitialAd(context);
        prefs = context.getSharedPreferences("MyData", Context.MODE_PRIVATE);

        interstitialAd.setAdUnitId(idQuangCaoInterstitial);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (callback != null) {
                    callback.onAdClosed();
                }
                loadAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
        loadAd();
    }

    private void loadAd() {
        if (interstitialAd != null) {
            // No new request is made while one is loading or an ad is already loaded, so repeated
            // calls do not stack up.
            if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        }
    }

    private boolean isAdLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void showAd(AdCloseListener callback) {
        long timeNow = System.currentTimeMillis();
        // The default of 0 lets the first show on a device pass the interval test. For example,
        // with an interval of 60000, a last show at 100000 and now at 130000, the gap is 30000, so
        // the ad is skipped.
        long lastShowTime = prefs.getLong("lastTimeShowInterstitial", 0);
        if (isAdLoaded() && (timeNow - lastShowTime >= interstitialInterval)) {
            SharedPreferences.Editor editor = prefs.edit();
            // The time is saved before showing, so the next interval counts from this show.
            editor.putLong("lastTimeShowInterstitial", timeNow);
            editor.apply();
            pendingShow = false;
            // Stored for the AdListener's onAdClosed, which runs it when the user closes the ad.
            this.callback = callback;
            interstitialAd.show();
        } else {
            // When the ad is skipped, a load is requested for next time and the caller continues
            // at once.
            loadAd();
            callback.onAdClosed();
        }
    }
}
