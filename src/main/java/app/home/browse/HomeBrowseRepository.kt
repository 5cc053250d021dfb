/*
 * Declares the home browse contract: callers watch browse state on a shared flow, start loads by
 * slug or by family type, and read stored times per slug or per family.
 */
package app.home.browse

import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlinx.coroutines.flow.SharedFlow

interface HomeBrowseRepository {
    fun observeBrowseState(): SharedFlow<BrowseState>
    fun getFamilyTime(familyTypeEnum: FamilyTypeEnum): Long
    suspend fun fetchPageBySlug(slug: String)
    suspend fun loadFamily(familyType: FamilyTypeEnum)
    fun getFamilyType(): FamilyTypeEnum
    fun getTime(slug: String): Long
    suspend fun refreshFamily(familyType: FamilyTypeEnum)
}
