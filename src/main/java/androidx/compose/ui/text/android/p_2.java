/*
 * Creates a route discovery preference builder from the given features list, with the active scan
 * flag passed through.
 */
package androidx.compose.ui.text.android;

import android.media.RouteDiscoveryPreference;

import java.util.ArrayList;

public final class p_2 {
    public static RouteDiscoveryPreference.Builder a(ArrayList arrayList, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(arrayList, activeScan);
    }
}
