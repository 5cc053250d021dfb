/*
 * Builds the more-menu for content that is a TelraFenDto: a library entry followed by a share
 * entry. createMenu checks the type up front and returns a cold flow. Each time that flow is
 * collected, it queries the feature flag and the library state, then emits the assembled list
 * once.
 */
package app.menu.factory

import markers.ContentScreenMarker
import app.feature.FeatureChecker
import app.featureflag.FeatureFlagKey
import app.moremenu.command.CommandFactory
import app.moremenu.createLibraryItem
import app.moremenu.createShareItem
import app.network.api.ContentSelectionApi
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@ContentScreenMarker
class TelraFenMoreMenuUiFactory(
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: ContentSelectionApi,
    private val moreMenuCommandFactory: CommandFactory
) : MoreMenuProvider {

    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean
    ): Flow<List<MoreMenuItem>> {
        // The smart cast to TelraFenDto depends on this check. Any other content type fails at
        // call time, before a flow is built.
        if (contentDto !is TelraFenDto) {
            throw Exception("The content must be an TelraFenDto")
        }
        return createMenuItemList(
            contentDto
        )
    }

    /**
     * This function suspends on the flag lookup and the availability lookup, so it can only run
     * inside the flow. The flag key is built from the content's typology, so the library entry can
     * be switched on or off per typology.
     */
    private suspend fun createTelraFenLibraryMenuItem(telraFenDto: TelraFenDto): MoreMenuItem? {
        val isEnabled =
            featureFlagService.isEnabled(FeatureFlagKey(telraFenDto.typology))

        val isInLibrary =
            getStateFavoriteUseCase.isContentAvailable(telraFenDto)

        return createLibraryItem(
            isLibraryEnabled = isEnabled,
            isInLibrary = isInLibrary,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    private fun createSharableMenuItem(telraFenDto: TelraFenDto): MoreMenuItem? {
        return createShareItem(
            isSharable = telraFenDto.isSharable,
            isFromPersonalPlaylist = false,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    private fun createMenuItemList(
        telraFenDto: TelraFenDto,
    ): Flow<List<MoreMenuItem>> = flow {
        val menus = mutableListOf<MoreMenuItem>()

        // The call order fixes the menu order: library first, then share. Each null result is
        // dropped, so the list holds zero, one or two items.
        createTelraFenLibraryMenuItem(telraFenDto)?. apply { menus.add(this) }
        createSharableMenuItem(telraFenDto)?. apply { menus.add(this) }

        emit(menus)
    }

    companion object
}
