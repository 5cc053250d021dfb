/*
 * Static helpers that append a value to a caller-supplied StringBuilder and return the builder's
 * full text. The class also has a logging call and a consumer callback that tells a DRM event
 * dispatcher its keys loaded.
 */
package androidx.activity;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.google.android.gms.measurement.internal.zzfy;

import reflection.TypeNames;

import java.util.ArrayList;

public final class b_2 implements androidx.compose.foundation.text.selection.j_2, androidx.media3.common.util.i_2 {
    /**
     * The result includes whatever the builder already held, followed by the description typeNames
     * gives for cls, and the builder stays extended.
     */
    public static String a(TypeNames typeNames, Class cls, StringBuilder builder) {
        builder.append(typeNames.describe(cls));
        return builder.toString();
    }

    /**
     * For example, an empty builder with value 42 and suffix ':' returns "42:".
     */
    public static String b(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String c(StringBuilder builder, ArrayList arrayList, String suffix) {
        builder.append(arrayList);
        builder.append(suffix);
        return builder.toString();
    }

    // Reports the message through the measurement service's logger.
    public static void d(zzfy service, String message) {
        service.zzay().zzk().zza(message);
    }

    @Override // androidx.media3.common.util.i_2
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }
}
