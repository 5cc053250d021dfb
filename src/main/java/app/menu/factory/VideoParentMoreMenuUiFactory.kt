/*
 * Builds the more-menu entries for a video parent, the same way the video factory does: createMenu
 * checks the type and returns a cold flow emitting one list on collection. The list holds a
 * library entry, driven by the typology's feature flag and ContentSelectionApi availability, then
 * a share entry. Null results are skipped, so the list may be empty.
 */
package app.menu.factory

import app.feature.FeatureChecker
import app.featureflag.FeatureFlagKey
import app.moremenu.command.CommandFactory
import app.moremenu.createLibraryItem
import app.moremenu.createShareItem
import app.network.api.ContentSelectionApi
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VideoParentMoreMenuUiFactory(
	private val featureFlagService: FeatureChecker,
	private val getStateFavoriteUseCase: ContentSelectionApi,
	private val moreMenuCommandFactory: CommandFactory,
) : MoreMenuProvider {
	override fun createMenu(
		contentDto: ContentDto,
		parentDto: ContentDto?,
		isLite: Boolean,
	): Flow<List<MoreMenuItem>> {
		// Any other ContentDto subtype throws synchronously here, so callers must route only
		// VideoParentDto to this factory.
		if (contentDto !is VideoParentDto) throw Exception("The content must be a VideoParentDto")
		return createMenuItemList(contentDto)
	}

	private fun createMenuItemList(contentDto: VideoParentDto): Flow<List<MoreMenuItem>> = flow {
		val data = mutableListOf<MoreMenuItem>()

		createVideoShowLibraryMenuItem(contentDto)?.let { data.add(it) }
		createShareItem(contentDto)?.let { data.add(it) }

		emit(data)
	}

	/**
	 * Delegates to the imported top-level helper, with isFromPersonalPlaylist fixed to false.
	 */
	private fun createShareItem(contentDto: VideoParentDto): MoreMenuItem? =
		createShareItem(
			isSharable = contentDto.isSharable,
			isFromPersonalPlaylist = false,
			moreMenuCommandFactory = moreMenuCommandFactory,
		)

	private suspend fun createVideoShowLibraryMenuItem(contentDto: VideoParentDto): MoreMenuItem? {
		val isEnabled = featureFlagService.isEnabled(FeatureFlagKey(contentDto.typology))
		val isFavorite = getStateFavoriteUseCase.isContentAvailable(contentDto)

		return createLibraryItem(
			isLibraryEnabled = isEnabled,
			isInLibrary = isFavorite,
			moreMenuCommandFactory = moreMenuCommandFactory
		)
	}

	companion object
}
