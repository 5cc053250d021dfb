/*
 * Builds the more-menu for custom pages, which holds at most a share entry. createMenu checks the
 * content type up front, then returns a cold flow that assembles the list each time it is
 * collected and emits it once.
 */
package app.menu.factory

import markers.ContentScreenMarker
import app.moremenu.command.CommandFactory
import app.moremenu.createShareItem
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@ContentScreenMarker
class CustomPageMoreMenuUiFactory(
    private val moreMenuCommandFactory: CommandFactory
) : MoreMenuProvider {

    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean
    ): Flow<List<MoreMenuItem>> {
        // The throw happens at call time rather than inside the flow, so a wrong content type
        // fails before anything collects; the check also smart-casts contentDto for the call
        // below.
        if (contentDto !is CustomPageDto) {
            throw Exception("The content must be a CustomPageDto")
        }
        return createMenuItemList(
            contentDto
        )
    }

    private fun createSharableMenuItem(customPageDto: CustomPageDto): MoreMenuItem? {
        return createShareItem(
            isSharable = customPageDto.isSharable,
            isFromPersonalPlaylist = false,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    private fun createMenuItemList(
        customPageDto: CustomPageDto,
    ): Flow<List<MoreMenuItem>> = flow {
        val menus = mutableListOf<MoreMenuItem>()

        // A null share item is dropped, so the emitted list can be empty.
        createSharableMenuItem(customPageDto)?. apply { menus.add(this) }

        emit(menus)
    }

    companion object
}
