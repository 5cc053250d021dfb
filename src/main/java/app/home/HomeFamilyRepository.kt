/*
 * Persists the chosen home family type and per-family or per-slug load times in a PreferenceStore,
 * and announces each change as a BrowseState on a shared flow. Times are stored under the family
 * value or the slug plus "_TIME", so a family and a slug with the same text share one entry.
 * refreshFamily saves the type and re-emits the stored time. loadFamily and fetchPageBySlug first
 * stamp the current clock time and then emit it.
 */
package app.home

import app.home.browse.HomeBrowseRepository
import app.prefs.PreferenceStore
import app.time.Clock
import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class HomeFamilyRepository(
    private val properties: PreferenceStore,
    private val clock: Clock
) : HomeBrowseRepository {

    /**
     * With no replay and no buffer, emit suspends until every active collector takes the state,
     * and a state emitted while nobody collects is lost.
     */
    private val browseStates = MutableSharedFlow<BrowseState>()

    override fun observeBrowseState(): SharedFlow<BrowseState> {
        return browseStates.asSharedFlow()
    }

    override fun getFamilyType(): FamilyTypeEnum {
        // valueOf throws IllegalArgumentException for text that is not a constant name; the catch
        // turns that into null, which then becomes UNKNOWN, as does a missing entry.
        return try {
            FamilyTypeEnum.valueOf(
                properties.getStringOrDefault(
                    CURRENT_FAMILY_TYPE_KEY,
                    FamilyTypeEnum.UNKNOWN.value
                ) ?: FamilyTypeEnum.UNKNOWN.value
            )
        } catch (e: IllegalArgumentException) {
            null
        } ?: FamilyTypeEnum.UNKNOWN
    }

    override fun getFamilyTime(familyTypeEnum: FamilyTypeEnum): Long {
        // Example: a family whose value is X reads key X_TIME, and with nothing stored the current
        // time comes back.
        val key = familyTypeEnum.value + "_TIME"
        return getSavedTime(key)
    }

    override fun getTime(slug: String): Long {
        val key = slug + "_TIME"
        return getSavedTime(key)
    }

    override suspend fun refreshFamily(familyType: FamilyTypeEnum) {
        // The type is saved before the emit, so getFamilyType already returns the new type when
        // collectors see the state.
        saveFamilyType(familyType)
        refreshFamilyTime(familyType)
    }

    override suspend fun loadFamily(familyType: FamilyTypeEnum) {
        // One clock reading is both stored and emitted, so the emitted time matches the saved one
        // exactly.
        val currentTimeMillis = clock.currentTimeMillis()
        saveTime(familyType, currentTimeMillis)
        refreshFamilyTime(familyType, currentTimeMillis)
    }

    override suspend fun fetchPageBySlug(slug: String) {
        val currentTimeMillis = clock.currentTimeMillis()
        saveTime(slug, currentTimeMillis)
        refreshSlugTime(slug, currentTimeMillis)
    }

    /**
     * Reads the stored time for the given key, falling back to the current time.
     */
    private fun getSavedTime(key: String): Long {
        val currentTimeMillis = clock.currentTimeMillis()
        // Both the default and the elvis yield the current time, so a key never saved reads as
        // now.
        return properties.getLong(key, currentTimeMillis) ?: currentTimeMillis
    }

    /** ----------------------------------------------------------------------------------------
     * # Browse state helper methods
     */

    private suspend fun refreshFamilyTime(familyType: FamilyTypeEnum, time: Long? = null) {
        // refreshFamily passes no time, so the stored time is read back; loadFamily passes the
        // time it just saved.
        val familyTime = time ?: getFamilyTime(familyType)
        refreshBrowseState(familyType.value, familyTime)
    }

    private suspend fun refreshSlugTime(slug: String, time: Long?) {
        val slugTime = time ?: getTime(slug)
        refreshBrowseState(slug, slugTime)
    }

    private suspend fun refreshBrowseState(browseKey: String, time: Long) {
        val browseState = BrowseState(
            browseKey = browseKey,
            time = time
        )
        browseStates.emit(browseState)
    }

    private fun saveFamilyType(familyType: FamilyTypeEnum) {
        properties.putString2(CURRENT_FAMILY_TYPE_KEY, familyType.value)
    }

    /**
     * Uses the same key scheme as getFamilyTime, so a time saved here is read back there.
     */
    private fun saveTime(familyType: FamilyTypeEnum, time: Long) {
        val key = familyType.value + "_TIME"
        properties.setLong(key, time)
    }

    private fun saveTime(slug: String, time: Long) {
        val key = slug + "_TIME"
        properties.setLong(key, time)
    }

    companion object {

        private const val CURRENT_FAMILY_TYPE_KEY = "HOME_CURRENT_FAMILY_TYPE"

    }

}
