/*
 * Draws a square, clickable download control whose look follows the download state. Queued or
 * pending shows a spinner, downloading shows a ring with an animated filled wedge, and downloaded
 * shows a downloaded icon. Any other state shows the download icon. The whole box calls
 * onButtonClick in every state, so callers decide what a tap means for each state.
 */
package download

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.netcosports.andjdm.R
import com.sydarix.qub.common.download.dto.DownloadState

@Composable
fun DownloadButton(
    state: DownloadState,
    progress: Int,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
) {
    // One stroke width is shared by the spinner and the downloading ring so both draw the same
    // line thickness; it is converted to pixels only inside the draw scope.
    val strokeWidth = dimensionResource(id = R.dimen.download_button_stroke_width)
    val tintColor = colorResource(id = R.color.download_button_tint)
    // Padding comes before aspectRatio and clickable, so the tap area is the square inside the
    // padding, not the padding itself.
    Box(
        modifier =
            modifier
                .padding(dimensionResource(id = R.dimen.download_button_icon_padding))
                .aspectRatio(1f)
                .clickable { onButtonClick() },
    ) {
        when (state) {
            // Both states show an indeterminate spinner because no progress value is displayed for
            // them.
            DownloadState.IN_QUEUE, DownloadState.PENDING -> {
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .fillMaxSize(),
                    color = tintColor,
                    strokeWidth = strokeWidth,
                    strokeCap = StrokeCap.Butt,
                )
            }

            // Example: progress 25 targets 90 degrees and 100 targets a full 360. Each new
            // progress value animates over 1000 ms from the current angle instead of jumping.
            DownloadState.DOWNLOADING -> {
                // Progress percentage converted to degrees
                val sweepAngle by
                    animateFloatAsState(
                        targetValue = progress * 3.6f,
                        animationSpec =
                            tween(
                                durationMillis = 1000,
                            ),
                        label = "sweepAngle",
                    )
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .drawBehind {
                                // The full outline ring stays visible as a track around the part
                                // not yet filled.
                                drawCircle(
                                    color = tintColor,
                                    style =
                                        Stroke(
                                            width = strokeWidth.toPx(),
                                        ),
                                )
                                // Starting at -90 puts the start at the top, and the sweep runs
                                // clockwise; useCenter with the default fill style draws a filled
                                // pie wedge rather than a stroked arc.
                                drawArc(
                                    color = tintColor,
                                    startAngle = -90f,
                                    sweepAngle = sweepAngle,
                                    useCenter = true,
                                )
                            },
                )
            }

            // This icon uses its own downloaded tint color, unlike the other states, which use
            // download_button_tint.
            DownloadState.DOWNLOADED -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_downloaded),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.downloaded_button_tint)),
                )
            }

            else -> {
                // Extra vertical padding inside the already padded box makes this icon sit smaller
                // than the spinner or ring.
                Image(
                    painter = painterResource(id = R.drawable.ic_download),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(vertical = dimensionResource(id = R.dimen.download_button_icon_padding)),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.download_button_tint)),
                )
            }
        }
    }
}
