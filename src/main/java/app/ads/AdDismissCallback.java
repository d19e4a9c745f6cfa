package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import altelix.app.realestate.SecondActivity;

/**
 * Handles the full-screen ad shown by InterstitialLoadCallback. Both the failure and dismissal
 * paths clear the activity's ad reference.
 */
public class AdDismissCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback parent;

    public AdDismissCallback(InterstitialLoadCallback parent) {
        this.parent = parent;
    }


    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // When the ad fails to show, the reference is cleared and SecondActivity is started.
        parent.activity.interstitialAd = null;
        parent.activity.startActivity(
                new Intent(parent.activity.getApplicationContext(), SecondActivity.class));
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        // Dismissal, like a failure to show, moves on to SecondActivity.
        parent.activity.interstitialAd = null;
        // start new activity here
        parent.activity.startActivity(
                new Intent(parent.activity.getApplicationContext(), SecondActivity.class));
    }
}
