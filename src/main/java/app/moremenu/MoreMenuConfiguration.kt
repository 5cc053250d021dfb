/*
 * Bundles what the more-menu bottom sheet needs: the content and its optional parent, the menu
 * provider, navigation and fragment hooks, plus lite and download-only flags.
 */
package app.moremenu

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import markers.ContentScreenMarker
import app.menu.factory.MoreMenuProvider
import com.sydarix.qub.common.media.dto.library.ContentDto

@ContentScreenMarker
data class MoreMenuConfiguration(
    val contentDto: ContentDto,
    val moreMenuFactory: MoreMenuProvider,
    val navController: NavController,
    val context: Context?,
    val fragmentManager: FragmentManager?,
    val parentDto: ContentDto?,
    val isLite: Boolean,
    val inDownloadOnlyMode: Boolean
)
