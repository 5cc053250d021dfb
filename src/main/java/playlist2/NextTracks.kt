package playlist2

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.MediaItem

/**
 * The return type allows null, so callers must handle null as well as an empty list.
 */
interface NextTracks {
  /**
   * Returns the tracks of the show that are activated after [audioDto], sorted by activation date.
   * When [telraFenDto] is null, the show is looked up by the track's secondary slug.
   */
  suspend fun execute(
    audioDto: AudioDto,
    telraFenDto: TelraFenDto?
  ): List<MediaItem>?
}
