/*
 * Fills accessibility collection info for Compose semantics nodes. A node's own CollectionInfo or
 * CollectionItemInfo is copied as is. For a selectable group, the children that carry a Selected
 * value form the collection, laid out as one row or one column by comparing how far their centers
 * spread. Parent and item run the same scan and test, so shape and positions agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lazylist.measure

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import kotlin.math.abs

/**
 * True when the node carries CollectionInfo or a SelectableGroup marker.
 */
internal fun isLazyContainer(node: SemanticsNode) : Boolean {
    return node.config.getOrNull(SemanticsProperties.CollectionInfo) != null
            || node.config.getOrNull(SemanticsProperties.SelectableGroup) != null
}

/**
 * A negative count marks a collection of open size; items of such a group keep their own item
 * info.
 */
private fun isLazyCollection(collectionInfo: CollectionInfo) =
    collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0


/**
 * Sets CollectionInfo from the node's collection info or, failing that, from the
 * selected children of its selectable group.
 */
internal fun setCollectionInfo(
    node: SemanticsNode,
    info: AccessibilityNodeInfoCompat
) {
    val collectionInfo = node.config.getOrNull(SemanticsProperties.CollectionInfo)
    if (collectionInfo != null) {
        // Explicit CollectionInfo wins, so the selectable-group scan is skipped entirely.
        info.setCollectionInfo(toCollectionInfo(collectionInfo))
    } else {

        // Collect the children of a selectable group that carry a selected value.
        val items = mutableListOf<SemanticsNode>()
        if (node.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
            val children = node.children
            for (i in 0 until children.size) {
                val child = children[i]
                // Having Selected counts, whatever its value; other children are ignored.
                if (child.config.contains(SemanticsProperties.Selected)) {
                    items.add(child)
                }
            }
        }
        if (!items.isEmpty()) {
            // We need to lookthrough and see if we can find out if this is a linear list
            val linearVertical = isLinearSpacing(items)
            // Example: centers (0,0), (100,5), (200,0) sum to gaps (200,10), so isLinearSpacing is
            // true and the info becomes 1 row by 3 columns; stacked children give 3 rows by 1
            // column.
            info.setCollectionInfo(
                CollectionInfoCompat.obtain(
                    /* rowCount = */ if (linearVertical) 1 else items.size,
                    /* columnCount = */ if (linearVertical) items.size else 1,
                    /* hierarchical = */ false,
                    /* selectionMode = */ 0
                )
            )
        }
    }
}

/**
 * Sets CollectionItemInfo from the node's collection item info and, for items of a
 * selectable group, from the item's position among the selected siblings.
 */
internal fun setCollectionItemInfo(
    node: SemanticsNode,
    info: AccessibilityNodeInfoCompat
) {
    val collectionItemInfo = node.config.getOrNull(SemanticsProperties.CollectionItemInfo)
    if (collectionItemInfo != null) {
        // Set first; the selectable-group branch below may overwrite it.
        info.setCollectionItemInfo(toCollectionItemInfo(collectionItemInfo, itemNode = node))
    }

    val parent = node.parent ?: return

    if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {

        if (
            parent.config.getOrNull(SemanticsProperties.CollectionInfo)?.let(::isLazyCollection) == true
        ) return

        if (!node.config.contains(SemanticsProperties.Selected)) return

        val items = mutableListOf<SemanticsNode>()
        // Number of selected siblings placed before this node
        var index = 0
        val children = parent.children
        for (i in 0 until children.size) {
            val child = children[i]
            if (child.config.contains(SemanticsProperties.Selected)) {
                items.add(child)
                // Position follows place order, not list order: with selected siblings at
                // placeOrder 0 and 1 and this node at 2, index is 2.
                if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                    index++
                }
            }
        }


        if (!items.isEmpty()) {
            val linearVertical = isLinearSpacing(items)

            // The same layout test as setCollectionInfo decides whether index becomes the column
            // (single row) or the row (single column).
            info.setCollectionItemInfo(
                CollectionItemInfoCompat.obtain(
                    /* rowIndex = */ if (linearVertical) 0 else index,
                    /* rowSpan = */ 1,
                    /* columnIndex = */ if (linearVertical) index else 0,
                    /* columnSpan = */ 1,
                    node.config.getOrElse(SemanticsProperties.Selected, FalseSupplierA)
                )
            )
        }
    }
}

/**
 * Sums the absolute center-to-center distances between neighbours in list order and compares the
 * horizontal and vertical totals.
 */
private fun isLinearSpacing(items: List<SemanticsNode>): Boolean {
    val cnt = items.size
    // Zero or one item counts as linear, so reduce never sees an empty list.
    if (cnt < 2) return true
    // Distances between the centers of neighbouring items
    val differences = if (items.size == 0 || items.size == 1) {
        emptyList<Offset>()
    } else {
        val result = ArrayList<Offset>()
        var previous = items[0]
        for (i in 0 until items.lastIndex) {
            val next = items[i + 1]
            result.add(
                Offset(
                    abs(previous.boundsInRoot.center.x - next.boundsInRoot.center.x),
                    abs(previous.boundsInRoot.center.y - next.boundsInRoot.center.y)
                )
            )
            previous = next
        }
        result
    }

    val aggro = if (differences.size == 1) {
        differences.first()
    } else {
        differences.reduce { aggro: Offset, e: Offset ->
            aggro + e
        }
    }

    // The horizontal spread must be strictly greater; equal totals, such as coincident centers,
    // give one column.
    return aggro.y < aggro.x
}

/**
 * Counts are copied unchanged, negative ones included, with selection mode 0.
 */
private fun toCollectionInfo(collectionInfo: CollectionInfo) =
    CollectionInfoCompat.obtain(
            collectionInfo.rowCount,
            collectionInfo.columnCount,
            /* hierarchical = */ false,
            /* selectionMode = */ 0
    )

/**
 * Indices and spans are copied; a missing Selected value reads as false.
 */
private fun toCollectionItemInfo(collectionItemInfo: CollectionItemInfo, itemNode: SemanticsNode) =
    CollectionItemInfoCompat.obtain(
        collectionItemInfo.rowIndex,
        collectionItemInfo.rowSpan,
        collectionItemInfo.columnIndex,
        collectionItemInfo.columnSpan,
        itemNode.config.getOrElse(SemanticsProperties.Selected, FalseSupplierB)
    )
