/*
 * Creates a route discovery preference builder for the given features list, with active scanning
 * always turned off.
 */
package androidx.compose.ui.text.android;

import android.media.RouteDiscoveryPreference;

import java.util.ArrayList;

public final class r_2 {
    public static RouteDiscoveryPreference.Builder a(ArrayList arrayList) {
        return new RouteDiscoveryPreference.Builder(arrayList, false);
    }
}
