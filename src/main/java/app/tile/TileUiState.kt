/*
 * Holds the display values of one tile, such as images, texts, metadata, colours, sponsors,
 * trailer and resume state, as read-only properties. It fulfils UiStateProvider by returning the
 * ContentUiState it was built with.
 */
package app.tile

import app.multicontent.state.ContentUiState
import app.multicontent.state.UiStateProvider
import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import video.parent.VideoParentResumeUiState

class TileUiState(
    private val images: List<RatioImageDto>?,
    val imageUrl: String,
    val squareImageUrl: String,
    val displayBlurryImage: Boolean,
    val title: String,
    val description: String,
    val obdeTro: String?,
    val channelLogoUrl: String?,
    val releaseYear: String?,
    val formatDuration: String?,
    val genres: List<String>?,
    val castDetailsDto: CastDetailsDto?,
    val placeholderImage: Int,
    val backgroundColor: Int,
    val sponsors: List<MultiContentData>?,
    val libraryButtonVisible: Boolean,
    private val uiStateConfiguration: ContentUiState,
    val trailer: VideoDto?,
    val videoParentResumeUiState: VideoParentResumeUiState?,
) : UiStateProvider {
    /**
     * Each read returns the same ContentUiState instance passed to the constructor.
     */
    override val uiState: ContentUiState get() = uiStateConfiguration
}
