/*
 * One static method with an empty body, so calling it has no effect.
 */
package androidx.compose.ui.text.android;

public final class k_2 {
    public static void a() {
    }
}
