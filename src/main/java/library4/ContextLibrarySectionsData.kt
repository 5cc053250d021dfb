/*
 * Supplies the library screen's four section cards: audio shows, podcasts, stories and videos.
 * Each card pairs a title read from the context's string resources with an icon and the content
 * typology it stands for.
 */
package library4

import android.content.Context
import app.multicontent.state.CardItemUiState
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.TypologyEnum

class ContextLibrarySectionsData(private val context: Context) : LibrarySectionsData {

    /**
     * The getter builds a new list on every read, so the titles are fetched from the context's
     * resources at each access rather than cached.
     */
    override val sections: List<CardItemUiState.CardFourteenItem>
        get() = listOf(
            CardItemUiState.CardFourteenItem(
                context.getString(R.string.library_section_audio_show),
                R.drawable.ic_radio,
                TypologyEnum.AUDIO_SHOW
            ),
            CardItemUiState.CardFourteenItem(
                context.getString(R.string.library_section_podcasts),
                R.drawable.ic_segment_radio,
                TypologyEnum.AUDIO
            ),
            CardItemUiState.CardFourteenItem(
                context.getString(R.string.library_section_stories),
                R.drawable.ic_info,
                TypologyEnum.STORY
            ),
            CardItemUiState.CardFourteenItem(
                context.getString(R.string.library_section_videos),
                R.drawable.ic_video,
                TypologyEnum.VIDEO
            )
        )
}
