package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener: the two events the app overrides.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
