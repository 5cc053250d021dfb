/*
 * Routes a more-menu request to a content-specific factory chosen by the content's typology field.
 * Each of the six supported typologies maps to one injected provider, which receives the three
 * arguments unchanged and returns its own flow. Any other typology is logged instead of throwing.
 */
package app.menu.factory

import markers.ContentScreenMarker
import app.logging.Logger
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@ContentScreenMarker
class MoreMenuUiFactory(
    private val audioMoreMenuUiFactory: AudioMoreMenuUiFactory,
    private val telraFenMoreMenuUiFactory: TelraFenMoreMenuUiFactory,
    private val videoMoreMenuUiFactory: VideoMoreMenuUiFactory,
    private val videoParentMoreMenuUiFactory: VideoParentMoreMenuUiFactory,
    private val storyMoreMenuUiFactory: StoryMoreMenuUiFactory,
    private val customPageMoreMenuUiFactory: CustomPageMoreMenuUiFactory,
    private val loggerService: Logger
) : MoreMenuProvider {
    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean
    ): Flow<List<MoreMenuItem>> {
        // Dispatch goes by typology, not by runtime class, so the two must agree. Content tagged
        // AUDIO_SHOW that is not a TelraFenDto makes the TelraFen factory throw straight out of
        // this call, and the same holds for CUSTOM_PAGE with CustomPageDto.
        return when (contentDto.typology) {
            TypologyEnum.AUDIO -> audioMoreMenuUiFactory.createMenu(
                contentDto,
                parentDto,
                isLite
            )
            TypologyEnum.AUDIO_SHOW -> telraFenMoreMenuUiFactory.createMenu(
                contentDto,
                parentDto,
                isLite
            )
            TypologyEnum.VIDEO -> videoMoreMenuUiFactory.createMenu(
                contentDto,
                parentDto,
                isLite
            )
            TypologyEnum.VIDEO_PARENT -> videoParentMoreMenuUiFactory.createMenu(
                contentDto,
                parentDto,
                isLite
            )
            TypologyEnum.STORY -> storyMoreMenuUiFactory.createMenu(
                contentDto,
                parentDto,
                isLite
            )
            TypologyEnum.CUSTOM_PAGE -> customPageMoreMenuUiFactory.createMenu(
                contentDto,
                parentDto,
                isLite
            )
            else -> "${contentDto.typology} is not supported for more menus".let {
                // Any typology outside the six branches above only produces an info log here, so
                // the caller gets a flow back rather than an exception.
                loggerService.info(it)
                flow<List<MoreMenuItem>> { listOf<MoreMenuItem>() }
            }
        }
    }
}
