/*
 * Callback contract through which an implementer receives one ContentDto at a time.
 */
package app.content

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentListener {

    fun onContent(content: ContentDto)

}
