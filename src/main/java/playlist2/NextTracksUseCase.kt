/*
 * Finds the tracks of a show that come after a given audio. The show comes from the caller or is
 * fetched by slug, and its season episodes and associated entities are collected. Only audio items
 * activated later are kept, sorted by activation time.
 */
package playlist2

import app.network.api.EntityDetailsApi
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.library.ContentDto

class NextTracksUseCase(
  private val getEntityDetailsUseCase: EntityDetailsApi
) : NextTracks {
  private suspend fun getTelraFenFromSlug(slug: String): TelraFenDto? {
    val entityDetailsParams = EntityDetailsParams(slug)
    // A null response or null data gives null. Non-null data of another type makes the cast throw.
    return getEntityDetailsUseCase.fetchEntityDetails<ContentDto>(entityDetailsParams)?.data as TelraFenDto?
  }

  override suspend fun execute(
    audioDto: AudioDto,
    telraFenDto: TelraFenDto?
  ): List<MediaItem>? {
    val contentsInContainer = ArrayList<ContentDto>()
    val telraFen = telraFenDto ?: getTelraFenFromSlug(audioDto.secondarySlug.orEmpty())

    telraFen?.seasons?.contents?.forEach { content ->
      (content as? AudioSeasonDto)?.episodesLists?.let { contentLists ->
        contentsInContainer.addAll(contentLists.flatMap { it.contents })
      }
    }
    telraFen?.associatedEntities?.let { associatedEntities ->
      contentsInContainer.addAll(associatedEntities.flatMap { it.contents })
    }

    return contentsInContainer
      .mapNotNull {
        // A radio block contributes its uncut audio, and any other content type is dropped.
        // mapNotNull also removes null results.
        when (it) {
          is AudioDto -> it
          is RadioBlockDto -> it.uncutAudio
          else -> null
        }
      }
      .filter { it.activationDateTime?.isAfter(audioDto.activationDateTime) == true }
      .sortedBy { it.activationDateTime }
  }
}
