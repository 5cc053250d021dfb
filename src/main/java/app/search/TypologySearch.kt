/*
 * Searches one typology, optionally narrowed by one sub-typology, using the device's owner.
 */
package app.search

import app.device.info.DeviceInfo
import app.search6.TypologySearchSource
import app.typology.TypologyContentRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

class TypologySearch(
    private val qubSearchProvider: TypologyContentRepository,
    private val appHelper: DeviceInfo
) : TypologySearchSource {

    override suspend fun searchByTypology(
        query: String,
        typology: TypologyEnum,
        subTypology: String?
    ): CommonResult<List<ContentDto>> {

        // The typology becomes a one-item list, and a non-null sub-typology becomes a one-item
        // list too. A null sub-typology stays null instead of becoming an empty list. This calls
        // searchContent rather than searchContentByTypologies, with the fixed argument 100.
        return qubSearchProvider.searchContent(
            listOf(typology.value),
            subTypology?.let { listOf(it) },
            query,
            100,  toOwnerValue(appHelper.getOwner())
        )
    }
}
