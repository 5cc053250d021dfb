/*
 * Builds cache keys for ad views and evicts one entry when a sorted key map grows past its limit.
 * A key joins a root hash code and a position padded to five characters, so one hash's entries
 * sort by position, and eviction drops the entry farthest from the current position.
 */
package ads2

import com.google.android.gms.ads.admanager.AdManagerAdView
import java.util.SortedMap

object AdCacheKeys {

    fun buildKey(
        rootParentHashCode: Int,
        position: Int,
    ): String = "$rootParentHashCode-${position.toString().padStart(5)}"

    fun trimCache(
        adsMap: SortedMap<String, AdManagerAdView>,
        rootParentHashCode: Int,
        position: Int,
        maxSize: Int,
    ) {
        if (adsMap.entries.size > maxSize) {
            val entryForRemove = adsMap.entries.firstOrNull()

            val filteredPositionEntries =
                adsMap.entries.filter { entry -> entry.key.contains(rootParentHashCode.toString()) }

            val smallestPositionForCurrentHash = filteredPositionEntries.firstOrNull()
            val greatestPositionForCurrentHash = filteredPositionEntries.lastOrNull()

            // Example: cached positions 3, 8 and 12 for this hash; a new position of 15 evicts 3,
            // while 5 evicts 12. With no matching entry the greatest position reads as 0 and the
            // map's first entry is removed.
            val greaterThanOrEqualToGreatest =
                position >= getPositionFromKey(greatestPositionForCurrentHash?.key)

            when {
                greaterThanOrEqualToGreatest -> {
                    val removedEntry =
                        smallestPositionForCurrentHash?.let { entry -> adsMap.remove(entry.key) }
                    if (removedEntry == null) {
                        entryForRemove?.let { entry -> adsMap.remove(entry.key) }
                    }
                }

                else -> {
                    greatestPositionForCurrentHash?.let { entry -> adsMap.remove(entry.key) }
                }
            }
        }
    }

    private fun getPositionFromKey(
        adsKey: String?,
    ): Int {
        return adsKey?.split("-")?.getOrNull(1)?.trim()?.toInt() ?: 0
    }
}
