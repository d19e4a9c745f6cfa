// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// project calls. There is no ad service here, so every ad request ends in a load error (no fill).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stub lacks the SDK's AdLoadCallback superclass.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
