/*
 * Stores the excluded multi-watch permission list under a single string-set key.
 */
package app.config

import app.prefs.PreferenceStore

object ExcludedMultiWatchPermissionsMapper {
  /**
   * The list is rebuilt from a set. A missing key gives an empty list.
   */
  fun readExcludedMultiWatchPermissions(store: PreferenceStore): ExcludedMultiWatchPermissionsConfigDto =
    ExcludedMultiWatchPermissionsConfigDto(
      permissions = store
        .getStringSet(
          "EXCLUDED_MULTI_WATCH_PERMISSIONS_LIST",
          mutableSetOf<String>(),
        )?.toList()
        ?: emptyList(),
    )

  /**
   * Converting to a set drops duplicates, so ["a","a"] is read back as ["a"].
   */
  fun writeExcludedMultiWatchPermissions(
    store: PreferenceStore,
    excludedMultiWatchPermissionsConfig: ExcludedMultiWatchPermissionsConfigDto,
  ) {
    store.putStringSet2(
      "EXCLUDED_MULTI_WATCH_PERMISSIONS_LIST",
      excludedMultiWatchPermissionsConfig.permissions.toSet(),
    )
  }
}
