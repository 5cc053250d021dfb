/*
 * Comparator for OrderedItem values that delegates every comparison to f0_2.a; other argument
 * types throw ClassCastException.
 */
package androidx.compose.ui.text.android;

import java.util.Comparator;

import ordering.OrderedItem;

public final class e0_2 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return f0_2.a((OrderedItem) obj, (OrderedItem) obj2);
    }
}
