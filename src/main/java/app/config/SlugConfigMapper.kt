/*
 * Stores the slug URL under one string key.
 */
package app.config

import app.prefs.PreferenceStore

object SlugConfigMapper {
  /**
   * A missing or null value becomes an empty string.
   */
  fun readSlugConfig(store: PreferenceStore): SlugConfigDto =
    SlugConfigDto(store.getStringOrDefault("SLUG_URL", "") ?: "")

  fun writeSlugConfig(
    store: PreferenceStore,
    slugConfig: SlugConfigDto,
  ) {
    store.putString2("SLUG_URL", slugConfig.url)
  }
}
