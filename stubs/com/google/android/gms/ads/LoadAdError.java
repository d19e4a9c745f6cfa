// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// project calls. There is no ad service here, so every ad request ends in a load error (no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * The SDK has no such factory.
     */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No ad: this build has no ad service", "com.google.android.gms.ads");
    }
}
