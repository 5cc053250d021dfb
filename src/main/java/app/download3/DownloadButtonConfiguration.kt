/*
 * Holds the content item plus the nullable context and fragment manager that the download button
 * hands on to its commands.
 */
package app.download3

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.sydarix.qub.common.media.dto.library.ContentDto

data class DownloadButtonConfiguration(
    val contentDto: ContentDto,
    val context: Context?,
    val fragmentManager: FragmentManager?
)
