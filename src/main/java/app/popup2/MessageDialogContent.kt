/*
 * Renders the body of a message dialog as a Compose layout. It is a rounded surface with a capped
 * width, an optional close icon pinned to the top-right corner, and a centered column below it.
 * The column can hold a header image, a title, a message and up to two buttons. Each piece is
 * drawn only when its input is set, meaning a non-zero resource id or a non-blank string. Both
 * buttons call the matching dialogActions callback first and then onDismiss, so the caller's
 * action always runs before the dismissal.
 */
package app.popup2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.components.QubAsyncImage
import app.components.conditional
import app.typography.ThemeProviderConstants
import com.netcosports.andjdm.R
import app.popup.DialogActions

/**
 * A value of 0 in imageRes or positiveButtonIcon means no drawable. The imageMargin parameter is a
 * dimension resource id, not a size, and 0 means no fixed image size. A blank string hides its
 * element. When dialogActions is null, both buttons only dismiss.
 */
@Composable
fun MessageDialogContent(
    title: String,
    message: String,
    positiveButtonText: String,
    positiveButtonIcon: Int,
    largeSpacing: Boolean,
    negativeButtonText: String,
    imageRes: Int,
    imageUrl: String,
    imageMargin: Int,
    useDefaultPadding: Boolean,
    showClose: Boolean,
    onDismiss: () -> Unit,
    dialogActions: DialogActions? = null,
) {
    // The widthIn max cap keeps the dialog from stretching to fill wide screens while still
    // letting it shrink on narrow ones.
    Surface(
        modifier = Modifier.widthIn(max = dimensionResource(R.dimen.dialog_max_width)),
        color = colorResource(R.color.message_dialog_background_color),
        shape = RoundedCornerShape(dimensionResource(R.dimen.small_spacing)),
    ) {
        // A Box is used so the close icon overlays the column instead of taking up a row of its
        // own.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing)),
        ) {
            // The close icon calls only onDismiss and never touches dialogActions, so neither the
            // positive nor the negative callback fires from it.
            if (showClose) {
                Image(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(dimensionResource(R.dimen.close_button_size))
                        .clickable { onDismiss.invoke() },
                    painter = painterResource(id = R.drawable.ic_close_dialog),
                    contentDescription = null,
                )
            }
            // The padding arguments are positional in start, top, end, bottom order, so only the
            // bottom uses small_spacing. This inset stacks on top of the Box's own spacing
            // padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        dimensionResource(R.dimen.spacing),
                        dimensionResource(R.dimen.spacing),
                        dimensionResource(R.dimen.spacing),
                        dimensionResource(R.dimen.small_spacing),
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Optional fixed size and rounded clipping for the header image
                val imageModifier = Modifier
                    .conditional(imageMargin != 0) {
                        // The imageMargin value is resolved as a dimension resource and passed to
                        // size, which applies it to both width and height, so the image is square.
                        size(dimensionResource(imageMargin))
                    }
                    .conditional(useDefaultPadding) {
                        // The rounded clip depends on the useDefaultPadding flag alone. No padding
                        // is actually added here.
                        clip(RoundedCornerShape(dimensionResource(R.dimen.small_spacing)))
                    }
                // A drawable resource takes precedence over the URL. If both are set, imageUrl is
                // ignored, and both branches share the same imageModifier.
                if (imageRes != 0) {
                    Image(
                        modifier = imageModifier,
                        painter = painterResource(imageRes),
                        contentDescription = null,
                    )
                } else if (imageUrl.isNotBlank()) {
                    // With ContentScale.Fit, the remote image keeps its aspect ratio inside
                    // whatever bounds imageModifier gives it.
                    QubAsyncImage(
                        imageUrl,
                        imageModifier,
                        contentScale = ContentScale.Fit,
                    )
                }
                if (title.isNotBlank()) {
                    // Only imageRes and showClose are checked here. For example, with imageRes =
                    // 0, showClose = false and a non-blank imageUrl, the title still gets
                    // no_spacing above it, even though a URL image is shown.
                    val marginTop = if (imageRes == 0 && !showClose) {
                        R.dimen.no_spacing
                    } else {
                        R.dimen.medium_spacing
                    }

                    Text(
                        modifier = Modifier.padding(
                            top = dimensionResource(marginTop),
                        ),
                        text = title,
                        color = colorResource(R.color.dialog_text_color),
                        textAlign = TextAlign.Center,
                        style = ThemeProviderConstants.getTypography().dialogTitle,
                    )
                }
                // The message always gets small_spacing on top, whether or not a title or image
                // precedes it.
                if (message.isNotBlank()) {
                    Text(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.small_spacing),
                        ),
                        text = message,
                        color = colorResource(R.color.dialog_text_color),
                        textAlign = TextAlign.Center,
                        style = ThemeProviderConstants.getTypography().dialogMessage,
                    )
                }
                if (positiveButtonText.isNotBlank()) {
                    // The largeSpacing flag affects only the positive button's horizontal content
                    // padding. The negative button below always uses large_spacing.
                    val horizontalPadding = if (largeSpacing) {
                        dimensionResource(R.dimen.large_spacing)
                    } else {
                        dimensionResource(R.dimen.spacing)
                    }
                    // Because heightIn and widthIn set only minimums, long labels can make the
                    // button wider or taller than the standard size.
                    Button(
                        onClick = {
                            dialogActions?.onPositiveClick()
                            onDismiss.invoke()
                        },
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.medium_spacing),
                            )
                            .heightIn(min = dimensionResource(R.dimen.dialog_button_height))
                            .widthIn(min = dimensionResource(R.dimen.dialog_button_width)),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.primary),
                        ),
                        contentPadding = PaddingValues(
                            horizontal = horizontalPadding,
                            vertical = dimensionResource(R.dimen.extra_small_spacing),
                        ),
                    ) {
                        // The icon sits before the label inside the button's row content,
                        // separated from it by small_spacing of end padding.
                        if (positiveButtonIcon != 0) {
                            Image(
                                modifier = Modifier
                                    .padding(end = dimensionResource(R.dimen.small_spacing))
                                    .size(dimensionResource(R.dimen.twenty_dp_spacing)),
                                painter = painterResource(positiveButtonIcon),
                                contentDescription = null,
                            )
                        }
                        Text(
                            text = positiveButtonText,
                            color = colorResource(R.color.dialog_positive_button_text_color),
                            textAlign = TextAlign.Center,
                            style = ThemeProviderConstants.getTypography().dialogButton,
                        )
                    }
                }
                // This button uses a fixed height rather than a minimum. Its PaddingValues sets
                // only the horizontal inset, so the vertical content padding is zero.
                if (negativeButtonText.isNotBlank()) {
                    Button(
                        onClick = {
                            dialogActions?.onNegativeClick()
                            onDismiss.invoke()
                        },
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.small_spacing),
                            )
                            .height(dimensionResource(R.dimen.dialog_button_height)),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.transparent),
                        ),
                        contentPadding = PaddingValues(
                            horizontal = dimensionResource(R.dimen.large_spacing),
                        ),
                    ) {
                        // Unlike the positive label, this text sets no textAlign, so it uses the
                        // Text default.
                        Text(
                            text = negativeButtonText,
                            color = colorResource(R.color.dialog_negative_button_text_color),
                            style = ThemeProviderConstants.getTypography().dialogButton,
                        )
                    }
                }
            }
        }
    }
}
