/*
 * Base fragment that builds a more-menu bottom sheet for a content item and shows no more than one
 * at a time. Its dependencies are resolved from Koin lazily, on first access.
 * contentActionListener runs buildContentMoreMenu and then showBottomSheet, using the default
 * flags.
 */
package app.moremenu

import androidx.navigation.fragment.findNavController
import app.feature.FeatureChecker
import app.menu.factory.MoreMenuProvider as MoreMenuViewModel
import app.menu.factory.MoreMenuProvider
import app.permission2.PermissionGroupChecker
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ToolbarFragment
import org.koin.android.ext.android.get

abstract class BaseMoreMenuFragment : ToolbarFragment() {

    private val moreMenuViewModel by lazy { get<MoreMenuViewModel>() }

    val menuService by lazy { get<app.typography.ThemeProvider>() }

    private val permissionGroupChecker by lazy { get<PermissionGroupChecker>() }

    /**
     * findNavController needs this fragment to sit inside a navigation host. context may be null
     * if the fragment is detached.
     */
    fun buildContentMoreMenu(
        contentDto: ContentDto,
        parentDto: ContentDto? = null,
        inDownloadOnlyMode: Boolean = false,
        isLite: Boolean = true
    ): MoreMenuBottomSheet {
        return MoreMenuBottomSheet(
            MoreMenuConfiguration(contentDto, moreMenuViewModel, findNavController(), context, parentFragmentManager, parentDto, isLite, inDownloadOnlyMode)
        )
    }

    fun showBottomSheet(bottomSheet: MoreMenuBottomSheet?) {
        bottomSheet?.let { dialog ->
            if (!dialog.isAdded && parentFragmentManager.findFragmentByTag("bottom_sheet_menu") == null) {
                dialog.show(parentFragmentManager, "bottom_sheet_menu")
                // Commits the show at once so the tag can be found, and a quick second call is
                // then skipped by the check above.
                parentFragmentManager.executePendingTransactions()
            }
        }
    }

    companion object

    val contentService by lazy { get<FeatureChecker>() }

    val contentActionListener: ContentActionListener = object : ContentActionListener {
        override fun onContentAction(contentDto: ContentDto) {
            showBottomSheet(buildContentMoreMenu(contentDto))
        }
    }
}
