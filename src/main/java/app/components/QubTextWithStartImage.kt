/*
 * Draws text that begins with a composable image, laid out inline as a square placeholder centred
 * vertically on the text line, so the image wraps and truncates together with the text.
 */
package app.components

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import app.typography.QubThemeProviderConstants as ThemeProvider

@Composable
fun TextWithStartImage(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = ThemeProvider.typography.bodyMedium,
    color: Color = Color.Unspecified,
    maxLines: Int = 3,
    placeholderSize: TextUnit,
    image: @Composable (String) -> Unit,
) {
    // The image is drawn as inline content placed before the text.
    val inlineContentId = "inlineContent"
    val annotatedText = buildAnnotatedString {
        // The placeholder takes the id that keys the inlineContent map below; "[icon]" is the
        // alternate text, which the image lambda receives as its argument.
        appendInlineContent(inlineContentId, "[icon]")
        append(text)
    }

    // Width and height both use placeholderSize, so the slot is square and sized in text units,
    // scaling with font settings when given in sp.
    val inlineContent = mapOf(
        inlineContentId to
                InlineTextContent(
                    placeholder = Placeholder(
                        width = placeholderSize,
                        height = placeholderSize,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    ),
                    children = { id -> image(id) }
                )
    )

    Text(
        modifier = modifier,
        text = annotatedText,
        color = color,
        maxLines = maxLines,
        inlineContent = inlineContent,
        style = textStyle
    )
}
