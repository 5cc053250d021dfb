/*
 * Wraps the view-based ShortDescriptionView for Compose, passing text, maxLines and a click
 * listener.
 */
package app.components

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.sydarix.qub.toolbox.description.ShortDescriptionView

@Composable
fun QubShortDescriptionView(
    text: String,
    maxLines: Int = 3,
    onClick: View.OnClickListener?,
    modifier: Modifier
) {
    AndroidView(
        factory = {
            ShortDescriptionView(it, null).apply {
                setTextWithLines(text, maxLines)
                setOnClickListener(onClick)
            }
        },
        modifier = modifier
    )
}
