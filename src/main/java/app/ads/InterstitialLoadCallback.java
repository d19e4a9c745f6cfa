package app.ads;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import altelix.app.realestate.MainActivity;
import altelix.app.realestate.SecondActivity;

/**
 * Handles the interstitial load result. Both outcomes restore touch and hide the progress bar,
 * then lead to SecondActivity, directly or after the ad is dismissed or fails to show.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;

        // Touch is restored on both the loaded and the failed path.
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        activity.progressBar.setVisibility(View.GONE);
        activity.interstitialAd.show(activity);
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // No ad will be dismissed on this path, so navigation happens here right away.
        activity.interstitialAd = null;

        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        activity.progressBar.setVisibility(View.GONE);

        // start new activity here
        activity.startActivity(
                new Intent(activity.getApplicationContext(), SecondActivity.class));
    }
}
