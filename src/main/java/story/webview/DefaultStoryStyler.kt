/*
 * Styles a story screen by its source string. Stories whose source is "hublo" get a white-tinted
 * logo and a gradient background from the style service. Any other source gets a black logo on
 * plain white. Styling always reports as enabled, and images load from an SVG URL built from the
 * base URL and source.
 */
package story.webview

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.viewutils.buildSvgUrl
import cardstyle.StyleSource
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.StoryDto

class DefaultStoryStyler(
    private val context: Context,
    private val contentStyleService: StyleSource
) : StoryStyler {

    override fun isStyleEnabled(): Boolean = true

    override fun tintLogo(imageView: ImageView, source: String) {
        // SRC_IN keeps only the logo's shape and paints it entirely in the chosen color.
        val colorRes = if (source == "hublo") R.color.white else R.color.black
        imageView.setColorFilter(
            ContextCompat.getColor(context, colorRes),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun applyBackground(backgroundView: View, view: View?, storyDto: StoryDto) {
        if (storyDto.source == "hublo") {
            applyGradient(backgroundView, storyDto, contentStyleService)
        } else {
            backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    override fun loadImage(imageView: ImageView, baseUrl: String, source: String) {
        val url = buildSvgUrl(baseUrl, source, SourceImageFormat.COLOR)
        com.sydarix.qub.toolbox.loadImage(imageView, null, url)
    }
}
