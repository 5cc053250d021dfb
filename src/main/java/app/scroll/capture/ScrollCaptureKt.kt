/*
 * Walks a tree of p_2 values from a start node and reports each one that can scroll vertically.
 * Each match goes to the onCandidate callback as a ScrollCaptureCandidate with its depth, bounds
 * and coordinates. canScrollVertically decides a match from scrollByAction and the
 * verticalScrollRange lookup. The walk looks through nodes that do not scroll to their children
 * without raising the depth. Each match raises the depth by one and is searched by a recursive
 * call.
 */
@file:JvmName("ScrollCaptureKt")

package app.scroll.capture

import androidx.compose.ui.layout.u_2
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.node.d1_2
import androidx.compose.ui.platform.y2_2
import b1.b_2
import n2.j_2
import n2.k_2
import n2.m_2
import n2.p_2
import n2.s_2
import r1.g_2
import y2.r_2

private fun p_2.canScrollVertically(): Boolean {
    val scrollByAction = scrollByAction()
    val verticalScrollRange: j_2? = m_2.a(w(), s_2.a_5.G())
    return scrollByAction != null && verticalScrollRange != null && verticalScrollRange.a().invoke() > 0f
}

private fun p_2.getScrollableChildren(): List<p_2> {
    return l(false, false, false)
}

fun p_2.scrollByAction(): (suspend (g_2) -> g_2)? {
    return m_2.a(w(), k_2.a.t())
}

/**
 * Example: start, then A (does not scroll), then B (scrolls), then C (scrolls): B is reported at
 * depth 1 and C at depth 2.
 */
private fun collectScrollableNodesRecursive(
    node: p_2,
    depth: Int = 0,
    onCandidate: (ScrollCaptureCandidate) -> Unit
) {
    val stack = b_2(arrayOfNulls<p_2>(16), 0)

    stack.e(stack.n(), node.getScrollableChildren())

    // Depth-first walk: nodes that cannot scroll are skipped, but their children are still visited.
    while (stack.r()) {
        // Pops the last node from the stack.
        val child = com.google.android.gms.internal.cast.a_2.b(stack, 1) as p_2

        // Children that fail this test are dropped with their whole subtree, unlike children that
        // merely do not scroll.
        if (y2_2.g(child) && !child.w().e(s_2.a_5.f())) {
            val coordinator: d1_2? = child.e()
            if (coordinator == null) {
                throw androidx.compose.ui.contentcapture.b_2.a("Expected semantics node to have a coordinator.")
            }
            val coordinates: u_2 = coordinator.c1()
            val layoutBounds = v_2.c(coordinates)
            val bounds: r_2 = y2.s_2.a(layoutBounds)
            if (!bounds.k()) {
                if (child.canScrollVertically()) {
                    val childDepth = depth + 1
                    onCandidate(ScrollCaptureCandidate(child, childDepth, bounds, coordinates))
                    collectScrollableNodesRecursive(child, childDepth, onCandidate)
                } else {
                    stack.e(stack.n(), child.getScrollableChildren())
                }
            }
        }
    }
}
