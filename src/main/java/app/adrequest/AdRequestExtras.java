/*
 * Gathers one ad request's extras into three public stores, each keeping one value per key, so
 * adding again under the same class replaces the earlier value.
 */
package app.adrequest;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The extras of one ad request, as com.google.android.gms.ads.search.zzc records them.
 */
public final class AdRequestExtras {
    /**
     * Adapter extras, keyed by the adapter's class name.
     */
    public final Bundle networkExtrasBundles = new Bundle();
    /**
     * Custom-event extras, keyed by the custom event's class name.
     */
    public final Bundle customEventExtrasBundles = new Bundle();
    /**
     * Network extras, keyed by their class.
     */
    public final Map<Class<? extends NetworkExtras>, NetworkExtras> networkExtras = new HashMap<>();

    public void addCustomEventExtrasBundle(Class<? extends CustomEvent> customEventClass, Bundle customEventExtras) {
        customEventExtrasBundles.putBundle(customEventClass.getName(), customEventExtras);
    }

    public void addNetworkExtras(NetworkExtras extras) {
        // Keys by the runtime class of extras, not a declared type, so a subclass gets its own
        // entry; null extras throws NullPointerException at getClass.
        networkExtras.put(extras.getClass(), extras);
    }
}
