// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// project calls. There is no ad service here, so every ad request ends in a load error (no fill).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked (in dp), at the standard banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height fixed at 50 here; the SDK adapts it to the device.
        return new AdSize(width, BANNER.height);
    }
}
