/*
 * Hosts one remembered TrailerView in Compose, loading the trailer into it and releasing its
 * player when the trailer changes or the composable leaves composition.
 */
package ixteVia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.ixtevia.TrailerView
import com.sydarix.qub.common.media.dto.VideoDto

@Composable
fun TrailerView(trailer: VideoDto?) {
    val context = LocalContext.current
    val trailerView = remember { TrailerView(context) }
    // Keyed on trailer, so a new value first runs onDispose, releasing the old player, before the
    // new trailer is set.
    DisposableEffect(trailer) {
        trailerView.setTrailer(trailer)

        onDispose {
            trailerView.releasePlayer()
        }
    }
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = {
            return@AndroidView trailerView
        },
    )
}
