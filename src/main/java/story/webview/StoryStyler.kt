/*
 * Contract for styling a story screen: whether styling applies, logo tint, background per story,
 * and image loading from a base URL and source.
 */
package story.webview

import android.view.View
import android.widget.ImageView
import com.sydarix.qub.common.media.dto.StoryDto

interface StoryStyler {
    fun isStyleEnabled(): Boolean
    fun tintLogo(imageView: ImageView, source: String)
    fun applyBackground(backgroundView: View, view: View?, storyDto: StoryDto)
    fun loadImage(imageView: ImageView, baseUrl: String, source: String)
}
