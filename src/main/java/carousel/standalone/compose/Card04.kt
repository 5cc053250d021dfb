/*
 * Draws a rounded carousel button from either plain arguments or a CardFourItemUiState. Both
 * public Card04 overloads turn their input into a title, an alpha, width and bottom-padding
 * resources and two flags, then pass them to Card04Core. Card04Core tracks the press itself from
 * raw MotionEvents rather than through the Button's onClick. It lightens the background while
 * pressed and calls the callback on release. The content is either a lone download icon or a text
 * label, with a live icon after it when the live flag is set.
 */
package carousel.standalone.compose

import android.view.MotionEvent
import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.netcosports.andjdm.R
import app.navigation.StepClickHandler
import app.multicontent2.PositionSelectedListener
import app.multicontent.state.CardItemUiState
import app.typography.AppTheme

@Composable
fun Card04(
    title: String,
    isDisabled: Boolean,
    isActive: Boolean,
    hasPadding: Boolean = false,
    listType: String? = null,
    onClick: () -> Unit
) {
    // Download mode is detected only when the title equals the localized download filter string
    // exactly. In that mode the title is never drawn.
    val isDownload = title == LocalContext.current.getString(R.string.search_filter_download)
    // Only these two list types count as live, so a null listType gives false.
    val isLive = listType == "TVA_DIRECT" || listType == "QUB_RADIO_DIRECT"
    val minWidthRes = getMinWidthRes(isDownload)
    // The alpha is 0.5 only when the card is disabled and not active. For example, isDisabled=true
    // with isActive=true still draws at full opacity. hasPadding only changes the bottom padding.
    Card04Core(
        title,
        if (isDisabled && isActive.not()) 0.5f else 1f,
        minWidthRes,
        if (hasPadding) R.dimen.spacing else R.dimen.no_padding,
        isDownload,
        isLive,
        onClick
    )
}

@Composable
fun Card04(
    state: CardItemUiState.CardFourItemUiState,
    position: Int,
    selectedPosition: Int,
    positionListener: PositionSelectedListener? = null,
    stepClickHandler: StepClickHandler? = null
) {
    val minWidthRes = getMinWidthRes(state.isDownload)
    val buttonText =
        when {
            // A non-zero resource id is treated as a format string that takes buttonText as its
            // argument. A zero id shows buttonText unchanged.
            state.buttonTextRes != 0 -> {
                LocalContext.current.getString(
                    state.buttonTextRes,
                    state.buttonText
                )
            }
            else -> {
                state.buttonText
            }
        }

    // With a zero resource id and a null buttonText, the !! throws a NullPointerException. The
    // isLink flag fills the isLive slot, so link cards get the live text style and live icon.
    Card04Core(
        buttonText!!,
        if (state.isStep) {
            1f
        } else if (position == selectedPosition) {
            1f
        } else {
            0.5f
        },
        minWidthRes,
        R.dimen.no_padding,
        state.isDownload,
        state.isLink,
        if (state.isStep) {
            { stepClickHandler?.performStep(state.stepData) }
        } else {
            { positionListener?.onPositionSelected(position) }
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Card04Core(
    title: String,
    alpha: Float,
    @DimenRes minWidthRes: Int,
    @DimenRes paddingRes: Int,
    isDownload: Boolean,
    isLive: Boolean,
    onClick: () -> Unit
) {
    // Press state lives in this composable only, so the parent never sees it.
    var isPressed by remember { mutableStateOf(false) }
    val backgroundColor = colorResource(id = R.color.card_four_background)
    val touchedColor =
        if (isPressed) {
            // While pressed, translucent white is composited over the background. The card's alpha
            // is applied afterward, so a dimmed card stays dimmed while pressed.
            colorResource(id = R.color.light_transparent_white).compositeOver(backgroundColor)
        } else {
            backgroundColor
        }

    // No minimum interactive size, so the button keeps its own bounds
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // The Button's own onClick is empty. The filter returns true for every event, consuming
        // all of them, so the action fires only on ACTION_UP. The release position is not checked,
        // so lifting outside the button still clicks. ACTION_CANCEL clears the press without
        // clicking, and other actions such as moves leave it unchanged. The padding runs start,
        // top, end, bottom, and only the bottom comes from paddingRes.
        Button(
            onClick = {
            },
            modifier =
            Modifier
                .pointerInteropFilter { event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isPressed = true
                        }
                        MotionEvent.ACTION_UP -> {
                            isPressed = false
                            onClick()
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            isPressed = false
                        }
                    }
                    true
                }
                .padding(
                    dimensionResource(id = R.dimen.small_spacing),
                    dimensionResource(id = R.dimen.extra_small_spacing),
                    dimensionResource(id = R.dimen.small_spacing),
                    dimensionResource(id = paddingRes)
                )
                .sizeIn(
                    minWidth = dimensionResource(id = minWidthRes),
                    minHeight = dimensionResource(id = R.dimen.multi_content_button_min_height)
                ),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_four_corner_size)),
            colors = ButtonDefaults.buttonColors(containerColor = touchedColor.copy(alpha = alpha)),
            contentPadding =
            PaddingValues(
                horizontal = dimensionResource(id = R.dimen.multi_content_button_padding)
            )
        ) {
            // The download icon has a null content description and replaces the title entirely.
            if (isDownload) {
                Image(
                    painterResource(R.drawable.ic_baseline_arrow_circle_down),
                    null
                )
            } else {
                val style = getCardStyle(isLive)
                val liveIconRes = getLiveIconRes(isLive)
                Text(
                    title,
                    color = colorResource(id = R.color.card_four_text_color),
                    style = style
                )
                if (liveIconRes != null) {
                    Image(
                        painterResource(liveIconRes),
                        null,
                        Modifier.padding(start = dimensionResource(id = R.dimen.small_spacing))
                    )
                }
            }
        }
    }
}

/**
 * Returns the live icon only for live cards. A null result makes the content skip the trailing
 * image.
 */
private fun getLiveIconRes(isLive: Boolean): Int? =
    if (isLive) {
        R.drawable.ic_en_direct_24dp
    } else {
        null
    }

// Same minimum width whether or not the card is a download
private fun getMinWidthRes(isDownload: Boolean): Int = R.dimen.multi_content_button_min_width

/**
 * Picks the live label style for live cards and the plain card label style otherwise.
 */
@Composable
private fun getCardStyle(isLive: Boolean): TextStyle =
    if (isLive) {
        AppTheme.typography.liveCardLabel
    } else {
        AppTheme.typography.cardLabel
    }
