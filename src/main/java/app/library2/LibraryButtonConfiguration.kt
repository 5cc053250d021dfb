/*
 * Holds one content item with an optional lifecycle owner and fragment manager, passed around as
 * one value.
 */
package app.library2

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.sydarix.qub.common.media.dto.library.ContentDto

data class LibraryButtonConfiguration(
    val contentDto: ContentDto,
    val lifecycleOwner: LifecycleOwner?,
    val fragmentManager: FragmentManager?
)
