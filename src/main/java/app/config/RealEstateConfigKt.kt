/*
 * Reads and writes the real estate URL under REAL_ESTATE_URL and treats a missing or null value as
 * empty.
 */
package app.config

import app.prefs.PreferenceStore

fun PreferenceStore.readRealEstateConfig(): RealEstateConfigDto = RealEstateConfigDto(
    url = getStringOrDefault("REAL_ESTATE_URL", "") ?: "",
)

fun PreferenceStore.writeRealEstateConfig(dto: RealEstateConfigDto) {
    putString("REAL_ESTATE_URL", dto.url)
}
