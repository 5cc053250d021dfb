/*
 * Shows a PreviewVideoView in Compose, zoomed to fill its bounds and loaded with the given video
 * URL.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import app.multicontent3.PreviewVideoView

@OptIn(UnstableApi::class)
@Composable
fun VideoPreview(videoUrl: String) {
    // The factory runs only when the view is created, so the URL is set once.
    return AndroidView(
        factory = { context ->
            PreviewVideoView(context, null).apply {
                setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                setVideoUrl(videoUrl)
            }
        }
    )
}
