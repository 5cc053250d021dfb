/*
 * Contract every more-menu builder implements: content, optional parent and lite flag in, a flow
 * of menu item lists out.
 */
package app.menu.factory

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow

interface MoreMenuProvider {
    fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean
    ): Flow<List<MoreMenuItem>>
}
