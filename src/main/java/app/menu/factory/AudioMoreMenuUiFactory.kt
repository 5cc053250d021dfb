/*
 * Builds the more-menu for audio content as a cold flow that emits a single item list. Radio
 * blocks use their uncut audio, and any other content type throws. The items are built in a fixed
 * order: library, share, add next, add to queue, download. A builder that returns null leaves its
 * item out. The suspending lookups (feature flags, library state, guest status, download state)
 * run when the flow is collected, not when createMenu is called, and they run again on every
 * collection.
 */
package app.menu.factory

import app.feature.FeatureChecker
import app.featureflag.DownloadTypology
import app.featureflag.FeatureFlagKey
import app.moremenu.command.CommandFactory
import app.moremenu.createAddNextItem
import app.moremenu.createAddToQueueItem
import app.moremenu.createDownloadItem
import app.moremenu.createLibraryItem
import app.moremenu.createShareItem
import app.network.api.ContentSelectionApi
import app.network.api.DownloadStateApi
import app.player7.PlayerSharedViewModel
import app.session.SessionApi
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AudioMoreMenuUiFactory(
    private val authenticationService: SessionApi,
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: ContentSelectionApi,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val moreMenuCommandFactory: CommandFactory,
    private val getFileDownloadStateUseCase: DownloadStateApi
) : MoreMenuProvider {

    companion object

    /**
     * The value passed as isQueueEmpty is the negated media-active value: null or false gives
     * true, and true gives false.
     */
    private fun createPlaylistItem(audioDto: AudioDto): MoreMenuItem? {
        // Offered only while media is active (the player holds a track). An unset LiveData value counts as inactive.
        val menuItemEnable = !(playerSharedViewModel.getMediaActiveLiveData().value ?: false)
        return createAddNextItem(
            isQueueEmpty = menuItemEnable,
            isStreamable = audioDto.streamable,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    /**
     * Uses the same isQueueEmpty derivation as createPlaylistItem; only the item builder differs.
     */
    private fun createQueueItem(audioDto: AudioDto): MoreMenuItem? {
        val menuItemEnable = !(playerSharedViewModel.getMediaActiveLiveData().value ?: false)
        return createAddToQueueItem(
            isQueueEmpty = menuItemEnable,
            isStreamable = audioDto.streamable,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    private suspend fun createLibraryMenuItem(audioDto: AudioDto): MoreMenuItem? {
        // The library item is gated by a feature flag keyed on the audio's typology.
        val menuItemEnable = featureFlagService.isEnabled(FeatureFlagKey(audioDto.typology))
        val availableInLibrary = getStateFavoriteUseCase.isContentAvailable(audioDto)

        return createLibraryItem(
            isLibraryEnabled = menuItemEnable,
            isInLibrary = availableInLibrary,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    /**
     * The download item is gated by a feature flag keyed on the typology, the way the library item
     * is.
     */
    private suspend fun createDownloadMenuItem(audioDto: AudioDto): MoreMenuItem? {
        val menuItemEnable = featureFlagService.isEnabled(DownloadTypology(audioDto.typology))
        // Guest sessions get no download rights; hasContentToDownload is always true because the
        // target is one audio.
        val isGuest = authenticationService.isGuest()
        val downloadState = getFileDownloadStateUseCase.fetchDownloadState(audioDto.id)

        return createDownloadItem(
            isDownloadEnabled = menuItemEnable,
            hasDownloadRights = !isGuest,
            downloadState = downloadState,
            hasContentToDownload = true,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    /**
     * Each collection runs the builders one after another in this order, so the menu order follows
     * the call order and exactly one list is emitted.
     */
    private fun createMenuItemList(audioDto: AudioDto): Flow<List<MoreMenuItem>> = flow {
        val menuItems = mutableListOf<MoreMenuItem>()
        createLibraryMenuItem(audioDto)?.let { menuItems.add(it) }
        createShareMenuItem(audioDto)?.let { menuItems.add(it) }
        createPlaylistItem(audioDto)?.let { menuItems.add(it) }
        createQueueItem(audioDto)?.let { menuItems.add(it) }
        createDownloadMenuItem(audioDto)?.let { menuItems.add(it) }
        emit(menuItems)
    }

    /**
     * When uncutAudio is null, this throws as soon as createMenu is called, not when the flow is
     * collected.
     */
    private fun createRadioMenuItemList(radioBlockDto: RadioBlockDto): Flow<List<MoreMenuItem>> {
        return radioBlockDto.uncutAudio?.let {
            createMenuItemList(it)
        } ?: run {
            throw Exception("The content must be an AudioDto")
        }
    }

    /**
     * Share is never treated as coming from a personal playlist here.
     */
    private fun createShareMenuItem(audioDto: AudioDto): MoreMenuItem? {
        return createShareItem(
            isSharable = audioDto.isSharable,
            isFromPersonalPlaylist = false,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean
    ): Flow<List<MoreMenuItem>> {
        // Any content other than AudioDto or RadioBlockDto throws instead of returning an empty
        // flow.
        return when (contentDto) {
            is AudioDto -> createMenuItemList(contentDto)
            is RadioBlockDto -> createRadioMenuItemList(contentDto)
            else -> throw Exception("The content must be an AudioDto")
        }
    }
}
