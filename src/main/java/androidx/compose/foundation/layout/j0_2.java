/*
 * Small helpers that fold values into running hash or size totals and join strings.
 */
package androidx.compose.foundation.layout;

import com.google.android.gms.internal.measurement.zzjl;

import hashing.FloatHashes;

public final class j0_2 {
    /**
     * The float's hash is added to the running value before multiplying, so hash 5, accumulated 3
     * and multiplier 31 give 248.
     */
    public static int a(float f, int accumulated, int multiplier) {
        return (FloatHashes.hash(f) + accumulated) * multiplier;
    }

    public static String c(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Three further amounts are added to the result of zzjl.zzA for value.
     */
    public static int b(int value, int first, int second, int third) {
        return zzjl.zzA(value) + first + second + third;
    }
}
