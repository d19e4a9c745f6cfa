// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// project calls. There is no ad service here, so every ad request ends in a load error (no fill).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** Answers the callback with a load error: there is no ad service to ask. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // Called before load returns; the SDK calls back later on the main thread.
        loadCallback.onAdFailedToLoad(LoadAdError.noFill());
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);
}
