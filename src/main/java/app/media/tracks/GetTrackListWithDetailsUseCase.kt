/*
 * Enriches a track list: when it holds an audio stream, details for the first one are fetched by
 * slug, and the fetched item replaces the whole list.
 */
package app.media.tracks

import app.network.api.EntityDetailsApi
import app.network.api.TrackListApi
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem

class GetTrackListWithDetailsUseCase(
    private val getEntityDetailsUseCase: EntityDetailsApi
) : TrackListApi {

    override suspend fun processTracks(trackList: List<MediaItem>): List<MediaItem> {
        // Only the first AudioStreamDto counts, and any later ones are ignored.
        val audioStreamDto = trackList.filterIsInstance<AudioStreamDto>().firstOrNull()
        
        if (audioStreamDto != null) {
            val result = getEntityDetailsUseCase.fetchEntityDetails<AudioStreamDto>(EntityDetailsParams(audioStreamDto.slug))
            // A null result or null data returns the original list unchanged. On success [song,
            // stream, stream] becomes a one-item list.
            return result?.data?.let { telraFenDto ->
                telraFenDto.uuid = audioStreamDto.uuid
                listOf(telraFenDto)
            } ?: trackList
        }
        
        return trackList
    }
}
