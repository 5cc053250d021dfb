/*
 * Comparator that orders LayoutNode objects by delegating to LayoutNode.o; other argument types
 * throw ClassCastException.
 */
package androidx.compose.ui.node;

import java.util.Comparator;

public final class h0_2 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return LayoutNode.o((LayoutNode) obj, (LayoutNode) obj2);
    }
}
