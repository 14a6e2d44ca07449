package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial. An ad "loads" at once when an ad unit id is set,
 * else the listener hears onAdFailedToLoad. show() displays nothing: it drops the loaded ad and
 * tells the listener that the ad was closed.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (!loaded && adListener != null) {
            adListener.onAdFailedToLoad(1); // 1: an invalid request, here one with no ad unit id
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Always false in this stub. In Google Mobile Ads it is true while a load is still in
     * progress.
     */
    public boolean isLoading() {
        return false;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }
    }
}
