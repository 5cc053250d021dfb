/*
 * Shares a content item as plain text. onContent picks a link for the item and, when one exists,
 * opens the system share chooser with it. createShareLink reads externalUrl for six known content
 * types and absoluteUrl otherwise.
 */
package share.action

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.content.ContentListener
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto

class ContentShareHandler(private val context: Context) : ContentListener {

    override fun onContent(content: ContentDto) {
        // If both candidate links are null, nothing is shared.
        createShareLink(content)?.let { link ->
            shareLink(link)
        }
    }

    private fun createShareLink(contentDto: ContentDto): String? {
        val contentLink = when (contentDto) {
            is AudioDto -> { contentDto.externalUrl }
            is TelraFenDto -> { contentDto.externalUrl }
            is CustomPageDto -> { contentDto.externalUrl }
            is StoryDto -> { contentDto.externalUrl }
            is VideoDto -> { contentDto.externalUrl }
            is VideoParentDto -> { contentDto.externalUrl }
            else -> null
        }
        // Falls back to absoluteUrl for other content types, or when externalUrl is
        // null.
        return contentLink ?: contentDto.absoluteUrl
    }

    private fun shareLink(link: String) {
        // Partager is the chooser title. The link and the send settings are applied to the chooser
        // intent itself.
        val sendIntent = Intent.createChooser(Intent(), "Partager")
            .apply {
                putExtra(Intent.EXTRA_TEXT, link)
                action = Intent.ACTION_SEND
                // Needed because the chooser is started from a plain Context, which may not be an
                // Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                type = "text/plain"
            }
        ContextCompat.startActivity(context, sendIntent, null)
    }

    companion object
}
