/*
 * Builds the more-menu entries for a story: createMenu checks the content type and returns a cold
 * flow that, once collected, runs the suspend helpers in order and emits one list. Entries go in
 * as story library, source library, then share, and any helper returning null is skipped, so the
 * list may be empty. Each library entry pairs a feature-flag check keyed by typology with an
 * availability lookup from ContentSelectionApi.
 */
package app.menu.factory

import app.dto.toContentDto
import app.feature.FeatureChecker
import app.featureflag.FeatureFlagKey
import app.moremenu.command.CommandFactory
import app.moremenu.createLibraryItem
import app.moremenu.createShareItem
import app.moremenu.createSourceLibraryItem
import app.network.api.ContentSelectionApi
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoryMoreMenuUiFactory(
	private val featureFlagService: FeatureChecker,
	private val getStateFavoriteUseCase: ContentSelectionApi,
	private val moreMenuCommandFactory: CommandFactory,
) : MoreMenuProvider {

	override fun createMenu(
		contentDto: ContentDto,
		parentDto: ContentDto?,
		isLite: Boolean,
	): Flow<List<MoreMenuItem>> {
		// A wrong subtype throws here, synchronously in the caller, before any flow exists; the
		// suspend lookups run only later, on collection.
		if (contentDto !is StoryDto) throw Exception("The content must be a StoryDto")
		return createMenuItemList(contentDto)
	}

	private fun createMenuItemList(contentDto: StoryDto): Flow<List<MoreMenuItem>> = flow {
		val data = mutableListOf<MoreMenuItem>()

		createStoryLibraryMenuItem(contentDto)?.let { data.add(it) }
		createSourceLibraryMenuItem(contentDto)?.let { data.add(it) }
		createShareItem(contentDto)?.let { data.add(it) }

		emit(data)
	}

	private fun createShareItem(contentDto: StoryDto): MoreMenuItem? =
		createShareItem(
			isSharable = contentDto.isSharable,
			isFromPersonalPlaylist = false,
			moreMenuCommandFactory = moreMenuCommandFactory,
		)

	private suspend fun createSourceLibraryMenuItem(contentDto: StoryDto): MoreMenuItem? {
		val sourceReference = contentDto.sourceReference

		// This shadows the story parameter, so the flag and availability checks below use the
		// source's typology and state; with no source reference, or a null conversion, the source
		// entry is left out.
		val contentDto = sourceReference?.toContentDto() ?: return null

		val isEnabled = featureFlagService.isEnabled(FeatureFlagKey(contentDto.typology))
		val isFavorite = getStateFavoriteUseCase.isContentAvailable(contentDto)

		return createSourceLibraryItem(
			isLibraryEnabled = isEnabled,
			isSourceInLibrary = isFavorite,
			moreMenuCommandFactory = moreMenuCommandFactory
		)
	}

	private suspend fun createStoryLibraryMenuItem(contentDto: StoryDto): MoreMenuItem? {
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
