/*
 * Checks that one zzc builder chain records every extra in its AdRequestExtras a and the zzd
 * string in b; the nested types only supply distinct classes to key by.
 */
package com.google.android.gms.ads.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzcTest {
    interface SearchEvent extends CustomEvent {}

    interface SearchAdapter extends MediationAdapter {}

    static class SearchExtras implements NetworkExtras {}

    @Test
    public void chainRecordsEveryExtra() {
        Bundle customEventExtras = new Bundle();
        Bundle first = new Bundle();
        Bundle second = new Bundle();
        SearchExtras networkExtras = new SearchExtras();

        // Each call returns the builder; zzb is given SearchAdapter twice, with two different
        // bundles.
        zzc builder = new zzc().zzc(SearchEvent.class, customEventExtras)
                .zzb(SearchAdapter.class, first).zzd("flats").zza(networkExtras)
                .zzb(SearchAdapter.class, second);

        // assertSame: the very bundle passed in, stored under the event class's name.
        assertSame(customEventExtras, builder.a.customEventExtrasBundles.getBundle(SearchEvent.class.getName()));
        // The later zzb call replaced the first bundle.
        assertSame(second, builder.a.networkExtrasBundles.getBundle(SearchAdapter.class.getName()));
        assertSame(networkExtras, builder.a.networkExtras.get(SearchExtras.class));
        assertEquals("flats", builder.b);
    }
}
