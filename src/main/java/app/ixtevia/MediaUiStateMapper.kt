/*
 * Turns show and season DTOs into screen state: a cast-and-description text, a TileUiState for the
 * header tile, and a list of season cards. The object holds no state, so each function depends
 * only on its arguments. Missing data becomes empty strings, null fields or empty lists rather
 * than errors.
 */
package app.ixtevia

import android.content.Context
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.backgroundColorRes
import com.sydarix.qub.toolbox.placeholderForParent
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import app.dto.SeasonDto
import app.dto.ShowDto
import app.dto.getImageUrl
import app.time3.DurationFormatter
import app.multicontent.toContentItem
import app.util.letIfNotBlank
import app.multicontent.state.CardItemUiState
import app.multicontent.state.ContentUiState
import app.multicontent.state.MultiContentUiState
import app.content.mapper.MultiContentStateMapper
import app.tile.TileUiState
import video.parent.VideoParentResumeUiState
import markers.ContentScreenMarker

@ContentScreenMarker
object MediaUiStateMapper {

	/**
	 * Adds the description, then the director label and name, then the cast label and the members
	 * joined by commas, putting a space after the first two parts. An empty cast list adds
	 * nothing, and all trailing whitespace is trimmed at the end. Example: description "A film",
	 * director "X" and no cast gives "A film " + director label + "X".
	 */
	fun buildCastDescription(
		context: Context?,
		description: String?,
		castDetails: CastDetailsDto?,
	): String {
		return buildString {
			description?.letIfNotBlank { append(it).append(" ") }
			castDetails?.let {
				it.director?.letIfNotBlank { director -> append(context?.getString(R.string.director)).append(director).append(" ") }
				it.castMembers?.takeIf { list -> list.isNotEmpty() }?.let { members ->
					append(context?.getString(R.string.cast))
					append(members.joinToString(", "))
				}
			}
		}.let { if (it.endsWith(" ")) it.trimEnd() else it }
	}

	/**
	 * Passes values to TileUiState in positional order. Duration is formatted only when it is
	 * above zero, so a null or 0 duration gives null. Sponsors that toContentItem or
	 * toMultiContentData cannot convert are dropped. Trailer is set only for a VideoParentDto.
	 */
	fun toUiState(
		ixteViaDto: ShowDto, shouldShowLibraryButton: Boolean,
		videoParentResumeUiState: VideoParentResumeUiState? = null,
	): TileUiState {
		// A missing 16:9 or 1:1 image gives an empty url, never null.
		val imageUrl = ixteViaDto.images?.getImageUrl(AspectRatioIdentifier.AR16x9).orEmpty()
		val iconSquare = ixteViaDto.images?.getImageUrl(AspectRatioIdentifier.AR1x1).orEmpty()
		return TileUiState(
			ixteViaDto.images,
			imageUrl,
			iconSquare,
			ixteViaDto is TelraFenDto,
			ixteViaDto.title,
			ixteViaDto.description.orEmpty(),
			ixteViaDto.obdeTro,
			ixteViaDto.channelLogoUrl,
			ixteViaDto.releaseYear,
			if ((ixteViaDto.duration ?: 0L) > 0) DurationFormatter.formatDurationShort(
				ixteViaDto.duration ?: 0L
			) else null,
			ixteViaDto.genres,
			ixteViaDto.castDetailsDto,
			ixteViaDto.placeholderForParent,
			ixteViaDto.backgroundColorRes,
			ixteViaDto.sponsors?.map { it -> ArrayList<MultiContentData>().apply { it.toContentItem()?.toMultiContentData()?.let { add(it) } } }?.flatten(),
			shouldShowLibraryButton,
			ContentUiState.ContentConfiguration(ixteViaDto),
			(ixteViaDto as? VideoParentDto)?.trailer,
			videoParentResumeUiState
		)
	}

	/**
	 * Keeps only SeasonDto entries that have episodes and maps them as a LINK content list. A null
	 * show or season list, or a mapper result that is not a carousel, gives an empty list.
	 */
	fun buildSeasonItems(ixteViaDto: ShowDto?, multiContentStateMapper: MultiContentStateMapper): List<CardItemUiState> {
		val seasonList = ixteViaDto?.seasons?.contents?.filterIsInstance<SeasonDto>()?.filter { it.hasEpisodes() }
			?: return listOf()
		return ContentListDto(seasonList, ContentListTypeEnum.LINK)
			.let { ContentListUI(it, 0) }.let { multiContentStateMapper.mapContentList(it) }
			.let { it as? MultiContentUiState.CarouselUiState }?.items
			?: listOf()
	}


}
