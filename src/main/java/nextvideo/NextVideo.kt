/*
 * Shows an up-next card that slides in from below once the seconds left fall within the display
 * window. The card pairs a thumbnail carrying a play button and a countdown ring with the title
 * and a close button. Two derived states read the caller's State objects: one turns the seconds
 * left into ring progress, and the other decides visibility. Visibility requires a non-null
 * NextVideoState, neither closed flag set, a positive window and a known countdown inside it.
 * Clicks are only forwarded through onPlayClick and onCloseClick, so the card hides only after the
 * caller changes the flags or the state.
 */
package nextvideo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netcosports.andjdm.R
import app.components.QubAsyncImage
import app.components.toSp
import app.typography.AppTheme

@Composable
fun NextVideo(
    state: State<NextVideoState?>,
    secondsLeft: State<Int?>,
    timeToDisplay: Int,
    hasBeenProgrammaticallyClosed: State<Boolean>,
    hasBeenManuallyClosed: State<Boolean>,
    modifier: Modifier = Modifier,
    onPlayClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Fraction of the countdown already elapsed, 1f while the countdown has not started
    val progress by remember {
        // derivedStateOf recomputes whenever secondsLeft changes. For example, a timeToDisplay of
        // 10 with 4 seconds left gives 1 - 4/10 = 0.6, while a null count becomes Int.MAX_VALUE
        // and takes the 1f branch.
        derivedStateOf {
            if ((secondsLeft.value ?: Int.MAX_VALUE) <= timeToDisplay) {
                1f - (secondsLeft.value ?: Int.MAX_VALUE).toFloat() / timeToDisplay
            } else {
                1f
            }
        }
    }

    // Every condition must hold. A null secondsLeft counts as Int.MAX_VALUE, so an unknown
    // countdown keeps the card hidden, and a window of 0 or less hides it even when the seconds
    // left are within it.
    val isVisible by remember {
        derivedStateOf {
            !hasBeenManuallyClosed.value &&
                hasBeenProgrammaticallyClosed.value == false &&
                state.value != null &&
                (secondsLeft.value ?: Int.MAX_VALUE) <= timeToDisplay &&
                timeToDisplay > 0
        }
    }

    // Sliding by the full measured height moves the card in from, and out to, just below its own
    // bounds.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        Row(
            modifier = modifier
                .width(dimensionResource(R.dimen.next_video_width))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.extra_small_spacing)))
                .background(colorResource(R.color.secondaryDarker))
                .padding(dimensionResource(R.dimen.small_spacing)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.small_spacing)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes half the row's width beside the text column at a 16:9 ratio, with the play
            // button and ring stacked centred over the thumbnail.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.extra_small_spacing)))
                    .aspectRatio(16f / 9f)
            ) {
                // AnimatedVisibility keeps this content composed during the exit slide, when state
                // may already be null, so the URL and the title below fall back to empty strings.
                QubAsyncImage(
                    state.value?.imageUrl ?: "",
                    Modifier.fillMaxSize(),
                    R.drawable.placeholder_video,
                    540
                )

                Image(
                    painter = painterResource(R.drawable.ic_play_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(dimensionResource(R.dimen.next_video_play_size))
                        .clip(CircleShape)
                        .background(colorResource(R.color.secondaryDarker))
                        .clickable { onPlayClick() }
                )

                // Sized and centred like the play button, so the ring traces its edge; the
                // secondaryDarker arc grows over the primary track as progress rises toward 1.
                CircularProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(dimensionResource(R.dimen.next_video_play_size)),
                    color = colorResource(R.color.secondaryDarker),
                    trackColor = colorResource(R.color.primary),
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp,
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.small_spacing))
                ) {
                    Text(
                        text = stringResource(R.string.next_video),
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.white),
                        style = AppTheme.typography.label
                    )

                    // Only reports the click; the card stays up until the caller sets
                    // hasBeenManuallyClosed or another visibility condition fails.
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.next_video_close_size))
                            .clickable { onCloseClick() },
                        colorFilter = ColorFilter.tint(colorResource(R.color.white))
                    )
                }

                // Equal minLines and maxLines fix the title at two lines, so short and long titles
                // give the card the same height.
                Text(
                    text = state.value?.title ?: "",
                    color = colorResource(R.color.white),
                    fontSize = dimensionResource(R.dimen.next_video_title_size).toSp(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = AppTheme.typography.title
                )
            }
        }
    }
}
