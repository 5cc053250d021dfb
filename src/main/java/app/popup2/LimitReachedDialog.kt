/*
 * Builds a rounded, width-capped dialog card with an error icon, a title and a message, followed
 * by a bottom section chosen by the isTv flag. On phones, that section is a vertical stack of
 * full-width buttons wired directly to the retry, close and help callbacks. On TV, helpUrl is
 * drawn as a QR code in a classic ImageView hosted through AndroidView, above a row with close and
 * retry buttons. The caller owns every action; the only state kept here is a remembered focus
 * requester that gives the TV retry button its first focus.
 */
package app.popup2

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import app.components.toPx
import app.typography.AppTheme
import dorvinex.TvBaseButton
import ui.extensions.loadQrCode
import com.netcosports.andjdm.R

/**
 * Limit Reached Dialog
 */

@Composable
fun LimitReachedDialog(
    onRetryClick: () -> Unit,
    onCloseClick: () -> Unit,
    onHelpClick: () -> Unit,
    isTv: Boolean,
    helpUrl: String,
) =
    Surface(
        modifier = Modifier.widthIn(max = dimensionResource(R.dimen.dialog_max_width)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.small_spacing)),
        color = colorResource(
            R.color.limit_reached_dialog_background_color,
        ),
    ) {
        // Both bottom parts emit their children straight into this Column, so the phone buttons,
        // the TV QR view and the TV Row all inherit its horizontal centring.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.spacing),
                    top = dimensionResource(R.dimen.spacing),
                    end = dimensionResource(R.dimen.spacing),
                    bottom = dimensionResource(R.dimen.small_spacing),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services skip the icon, and the tint
            // recolours the drawable whatever its own colours are.
            Image(
                painter = painterResource(R.drawable.ic_error_outline),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.limit_reached_dialog_icon_size)),
                colorFilter = ColorFilter.tint(colorResource(R.color.limit_reached_dialog_icon_color)),
            )

            Text(
                text = stringResource(R.string.limit_reached_dialog_title),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.medium_spacing),
                ),
                style = AppTheme.typography.titleMedium,
                color = colorResource(R.color.limit_reached_dialog_text_color),
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(R.string.limit_reached_dialog_message),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.small_spacing)),
                style = AppTheme.typography.bodyMedium,
                color = colorResource(R.color.limit_reached_dialog_text_color),
                textAlign = TextAlign.Center,
            )
            // onHelpClick reaches only the phone branch and helpUrl only the TV branch, so on TV
            // help is offered only through the QR code.
            if (isTv) {
                TvBottomPart(onRetryClick, onCloseClick, helpUrl)
            } else {
                PhoneDialogBottomPart(onRetryClick, onCloseClick, onHelpClick)
            }
        }
    }

/**
 * Phone bottom part
 */

@Composable
private fun PhoneDialogBottomPart(
    retryClick: () -> Unit,
    closeClick: () -> Unit,
    helpClick: () -> Unit
) {
    // Only the retry button gets the primary container colour, while close and know-more are
    // TextButtons with less emphasis.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.primary),
    )
    // heightIn sets a minimum rather than a fixed height, so the button can still grow if its
    // label wraps.
    Button(
        onClick = retryClick,
        colors = buttonColors,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.medium_spacing))
            .heightIn(min = dimensionResource(R.dimen.dialog_button_height)),
    ) {
        Text(
            text = stringResource(R.string.retry),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
    }

    // Close has no top padding, so it sits directly under retry, and know-more follows it the same
    // way.
    TextButton(
        onClick = closeClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.dialog_button_height)),
    ) {
        Text(
            text = stringResource(R.string.close),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }

    TextButton(
        onClick = helpClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.dialog_button_height)),
    ) {
        Text(
            text = stringResource(R.string.know_more),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * TV bottom part
 */

@Composable
private fun TvBottomPart(retryClick: () -> Unit, closeClick: () -> Unit, qrUrl: String) {
    // An empty or whitespace-only URL skips the QR view entirely, leaving only the button row.
    if (qrUrl.isNotBlank()) {
        // loadQrCode is given pixels, so the dp dimension is converted with toPx and truncated by
        // toInt (150.7 becomes 150). The same value is passed for both size arguments, which keeps
        // the code square.
        val size = dimensionResource(R.dimen.limit_reached_dialog_qr_size).toPx().toInt()
        val modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.medium_spacing))
        // The factory runs once, when the view is created, so the QR image is loaded at that point
        // and not on recomposition.
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    loadQrCode(qrUrl, size, size)
                }
            },
            modifier = modifier
        )
    }
    // remember keeps one FocusRequester across recompositions, so the effect below targets the
    // same instance attached to the retry button.
    val retryFocusReq = remember { FocusRequester() }
    Row(
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Close comes first and retry second, with SpaceBetween pushing them to opposite ends of
        // the row.
        TvBaseButton(text = stringResource(R.string.close), onClick = closeClick)
        TvBaseButton(
            text = stringResource(R.string.retry),
            onClick = retryClick,
            modifier = Modifier
                .focusRequester(retryFocusReq)
        )
    }
    // Give the retry button the initial focus
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once, after the first composition is applied, by which time
        // focusRequester is already attached to the retry button.
        retryFocusReq.requestFocus()
    }
}
