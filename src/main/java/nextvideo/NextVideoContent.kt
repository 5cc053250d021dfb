/*
 * Holds the card's closed flags and fires the end of the countdown, and leaves the drawing to
 * NextVideo. The two closed states and the countdown are passed on as State objects, so NextVideo
 * reads their current values itself.
 */
package nextvideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The next-video card of the video details screen. [countDownTickFlow] holds the seconds left of the
 * video playing; the card shows during the last [maxRetries] seconds (see [NextVideo]) while the video
 * plays ([loadingState] true) and nothing is [loading]. Closing the card hides it until the next video
 * changes. When the countdown reaches zero, [onCountDownFinished] is called once.
 */
@Composable
fun NextVideoContent(
    nextVideoState: State<NextVideoState?>,
    countDownTickFlow: State<Int>,
    maxRetries: Int,
    loadingState: State<Boolean?>,
    loading: MutableState<Boolean>,
    onNextVideoClicked: () -> Unit,
    onCountDownFinished: () -> Unit,
) {
    // Keyed by the next video, so a new next video starts with a fresh flag and the card can show
    // again.
    val manuallyClosed = remember(nextVideoState.value) { mutableStateOf(false) }
    val programmaticallyClosed = remember {
        // Recomputed whenever loading or loadingState changes, so the card hides while anything
        // loads or the video is not playing.
        derivedStateOf { loading.value || loadingState.value != true }
    }
    // The countdown is done at zero or below, but only when there is a next video to go to.
    val finished = countDownTickFlow.value <= 0 && nextVideoState.value != null
    LaunchedEffect(finished) {
        // The effect restarts only when finished changes, so the callback runs once per arrival at
        // zero, and not at all if loading is true at that moment.
        if (finished && !loading.value) onCountDownFinished()
    }
    NextVideo(
        state = nextVideoState,
        secondsLeft = countDownTickFlow,
        timeToDisplay = maxRetries,
        hasBeenProgrammaticallyClosed = programmaticallyClosed,
        hasBeenManuallyClosed = manuallyClosed,
        onPlayClick = onNextVideoClicked,
        onCloseClick = { manuallyClosed.value = true },
    )
}
