/*
 * A styled wrapper over Material 3's LinearProgressIndicator that takes an integer percentage and
 * colour resources.
 */
package app.components

import androidx.annotation.ColorRes
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.netcosports.andjdm.R

/**
 * Watch progress bar: [progress] is a percentage (0 to 100) filled with [colorId]. The track is the
 * same colour at [trackAlpha] when given, else the card progress background colour.
 */
@Composable
fun QubProgressIndicator(
    progress: Int,
    modifier: Modifier = Modifier,
    @ColorRes colorId: Int = R.color.primary,
    trackAlpha: Float? = null,
) {
    // Resolved once and reused, so when trackAlpha is set the track is the fill colour with only
    // its alpha changed.
    val color = colorResource(colorId)
    // Out-of-range values are clamped: 42 draws 0.42, 150 draws full and -5 draws empty. A zero
    // gap and an empty stop indicator give one flat bar.
    LinearProgressIndicator(
        progress = { progress.coerceIn(0, 100) / 100f },
        modifier = modifier,
        color = color,
        trackColor = trackAlpha?.let { color.copy(alpha = it) }
            ?: colorResource(R.color.card_multi_progress_background_tint_color),
        strokeCap = StrokeCap.Butt,
        gapSize = 0.dp,
        drawStopIndicator = {},
    )
}
