/*
 * Paints a view with a two-color gradient taken from the footer colors of the style that
 * StyleSource returns for the story's page slug and source.
 */
package story.webview

import android.view.View
import app.colors.ColorStyles
import cardstyle.StyleSource
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.StoryDto

fun applyGradient(backgroundView: View, storyDto: StoryDto, contentStyleService: StyleSource) {
    val style = contentStyleService.getStyle(
        storyDto.extraData?.pageSlug,
        storyDto.source,
        false
    )
    // A null style or null color becomes an empty string, so resolveColor always receives a
    // non-null value.
    val startColor = style?.footerStartGradientBackgroundColor ?: ""
    val endColor = style?.footerEndGradientBackgroundColor ?: ""
    // Missing or invalid colors fall back to white.
    ColorStyles.setGradientBackground(
        backgroundView,
        ColorStyles.resolveColor(backgroundView, R.color.white, startColor),
        ColorStyles.resolveColor(backgroundView, R.color.white, endColor)
    )
}
