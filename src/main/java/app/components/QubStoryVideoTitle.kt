/*
 * Renders a title through TextWithStartImage and supplies a QubPlayButton as the image content.
 * Style, color, maxLines and minFontSize are passed straight through, and minFontSize goes in as
 * placeholderSize.
 */
package app.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.typography.QubTheme
import com.netcosports.andjdm.R

@Composable
fun QubStoryVideoTitle(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = QubTheme.typography.bodyLarge,
    color: Color = Color.Unspecified,
    maxLines: Int = 3,
    minFontSize: TextUnit,
    @DimenRes buttonSize: Int,
    verticalAlignment: Alignment = Alignment.Center
) {
    TextWithStartImage(
        text = text,
        modifier = modifier,
        textStyle = style,
        color = color,
        maxLines = maxLines,
        placeholderSize = minFontSize
    ) {
        // Video button placed in front of the title
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // These arguments are positional, so they must follow QubPlayButton's parameter order:
            // two color resources, the buttonSize dimension resource, then the modifier.
            QubPlayButton(
                R.color.card_multi_title_video_button_icon_color,
                R.color.card_multi_title_video_button_background_color,
                buttonSize,
                Modifier.align(verticalAlignment)
            )
        }
    }
}
