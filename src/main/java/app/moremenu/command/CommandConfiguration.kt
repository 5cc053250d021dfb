/*
 * Holds what a command needs to act on one content item: the ContentDto, a CoroutineScope for
 * asynchronous work, and optional UI handles that dialog-based commands check for null before
 * showing anything. The navigation controller, download-only flag and ixteViaDto are private, so
 * commands shown here cannot read them.
 */
package app.moremenu.command

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import markers.ContentScreenMarker
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.CoroutineScope

@ContentScreenMarker
data class CommandConfiguration(
    val contentDto: ContentDto,
    val coroutineScope: CoroutineScope,
    private val navController: NavController? = null,
    val context: Context? = null,
    val fragmentManager: FragmentManager? = null,
    private val inDownloadOnlyMode: Boolean = false,
    private val ixteViaDto: ContentDto? = null
) {

    /**
     * Compares all seven constructor properties, including the private ones. Two configurations
     * are equal only when every field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommandConfiguration) return false

        if (contentDto != other.contentDto) return false
        if (coroutineScope != other.coroutineScope) return false
        if (navController != other.navController) return false
        if (context != other.context) return false
        if (fragmentManager != other.fragmentManager) return false
        if (inDownloadOnlyMode != other.inDownloadOnlyMode) return false
        if (ixteViaDto != other.ixteViaDto) return false

        return true
    }

    /**
     * Folds the same seven fields with a multiplier of 31. Null fields add 0 and the flag adds 1
     * or 0, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = contentDto.hashCode()
        result = 31 * result + coroutineScope.hashCode()
        result = 31 * result + (navController?.hashCode() ?: 0)
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (fragmentManager?.hashCode() ?: 0)
        result = 31 * result + (if (inDownloadOnlyMode) 1 else 0)
        result = 31 * result + (ixteViaDto?.hashCode() ?: 0)
        return result
    }


}
