/*
 * Fluent builder for ad request extras: each method stores its input in the AdRequestExtras held
 * in a, or the query string in b, and returns this for chaining.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import app.adrequest.AdRequestExtras;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

public final class zzc {
    public final AdRequestExtras a = new AdRequestExtras();
    public String b;

    public final zzc zzc(Class<? extends CustomEvent> adapterClass, Bundle customEventExtras){
        this.a.addCustomEventExtrasBundle(adapterClass, customEventExtras);
        return this;
    }
    public final zzc zzb(Class<? extends MediationAdapter> adapterClass, Bundle networkExtras){
        // Network extras bundles are keyed by the adapter class's fully qualified name from
        // getName().
        this.a.networkExtrasBundles.putBundle(adapterClass.getName(), networkExtras);
        return this;
    }
    public final zzc zzd(String query){
        this.b = query;
        return this;
    }
    public final zzc zza(NetworkExtras networkExtras){
        this.a.addNetworkExtras(networkExtras);
        return this;
    }
}
