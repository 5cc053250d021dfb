/*
 * Draws a 16:9 carousel card that shows either a shimmer placeholder or, for a CardTenItemUiState,
 * an image with overlaid texts, a call-to-action button and status tags. Card10 sizes the surface,
 * handles its click and picks the branch, while Card10Core stacks the image, an optional dark
 * scrim and a ConstraintLayout overlay. The file-level imageWidth is written by Card10 on each
 * composition and read by Card10Core for the image request size, so Card10Core depends on Card10
 * running first. The surface click and the button both send the item's stepData to the same
 * StepClickHandler.
 */
package app.carousel.card07

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.navigation.StepClickHandler
import app.navigation.onStepClick
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum
import com.sydarix.qub.toolbox.resolveImageWidth
import app.components.QubLottieAnimation
import app.components.QubDisplayableTag
import app.components.QubLiveTag
import app.components.QubAsyncImage
import app.components.dpToPx
import app.components.visibilityOf as visibleOrGone
import app.typography.AppTheme
import app.multicontent.state.CardItemUiState.CardTenItemUiState
import app.multicontent.state.ContentListState

/**
 * Shared by both composables. It stays 0.dp until Card10 first composes, so a read before then
 * would ask for a zero-width image.
 */
private var imageWidth = 0.dp

@Composable
fun Card10(state: ContentListState, onMultiContentClickListener: StepClickHandler) {
    // This must be assigned before Card10Core composes, because Card10Core converts this value to
    // pixels for the image load.
    imageWidth = dimensionResource(id = R.dimen.card_one_image_width)

    val cardShape = RoundedCornerShape(dimensionResource(id = R.dimen.radius))

    // Padding comes before width, so it sits outside the card. The card itself is imageWidth wide
    // and aspectRatio derives its height: a width of 320dp gives 180dp.
    Surface(modifier = Modifier
        .padding(
            start = dimensionResource(R.dimen.spacing),
            top = dimensionResource(R.dimen.extra_small_spacing),
            end = dimensionResource(R.dimen.small_spacing),
            bottom = dimensionResource(R.dimen.spacing),
        ).width(imageWidth).aspectRatio(16 / 9f).clickable {
            // For placeholder states the click is consumed but does nothing.
            if (state is CardTenItemUiState) {
                onMultiContentClickListener.onStepClick(state.stepData)
            }
        }, shape = cardShape,
    ) {
        if (state is CardTenItemUiState) {
            Card10Core(state, onMultiContentClickListener)
        } else {
            // Shimmer placeholder for states other than a Card 10 item
            Box(modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.card_default_background))) {
                QubLottieAnimation(
                    assetName = "shimmer_card6.json", modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

@Composable
private fun Card10Core(item: CardTenItemUiState, clickHandler: StepClickHandler) {
    // Children draw in order: the image at the back, then the scrim, then the text and tag overlay
    // on top.
    Box {
        // The requested width is imageWidth converted to pixels, then adjusted by
        // resolveImageWidth against the current configuration.
        QubAsyncImage(
            imageUrl = item.imageUrl,
            placeholderId = item.placeholderImage,
            modifier = Modifier.clipToBounds().fillMaxSize(),
            width = LocalConfiguration.current.resolveImageWidth(
                dpToPx(imageWidth)
            ),
        )

        // The scrim darkens the image only when some text is shown. Tags and icons alone leave the
        // image undimmed.
        if (hasAnyText(item)) {
            Box(modifier = Modifier.background(colorResource(id = R.color.transparent_dark_background)).fillMaxSize())
        }

        ConstraintLayout(
            modifier = Modifier.fillMaxSize().padding(
                start = dimensionResource(R.dimen.small_spacing),
                bottom = dimensionResource(R.dimen.small_spacing),
            ),
        ) {

            // The left column stacks upward from the bottom tag row: the tag chip, then the
            // button, tertiary text, title and subhead. The bottom row runs right to left: the
            // lock icon, the tag chip, then the live tag.
            val (text, title, info, cta, icon, value, permission, keyDiscount) = createRefs()

            // The end is linked to the key icon and the width is preferredWrapContent. Short text
            // wraps its content, and long text stops at the icon and ellipsizes on its single
            // line.
            Text(text = item.subHeadText, modifier = Modifier.padding(end = dimensionResource(R.dimen.small_spacing)).constrainAs(text) {
                start.linkTo(parent.start)
                end.linkTo(keyDiscount.start)
                bottom.linkTo(title.top)
                width = Dimension.preferredWrapContent
                visibility = visibleOrGone(item.subHeadText.isNotBlank())
            }, style = AppTheme.typography.labelSmall, color = colorResource(id = R.color.card_five_exergue_text_color), overflow = TextOverflow.Ellipsis, maxLines = 1)

            Text(text = item.title, modifier = Modifier.padding(end = dimensionResource(R.dimen.small_spacing)).constrainAs(title) {
                start.linkTo(parent.start)
                end.linkTo(keyDiscount.start)
                bottom.linkTo(info.top)
                width = Dimension.preferredWrapContent
                visibility = visibleOrGone(item.title.isNotBlank())
            }, style = AppTheme.typography.bodyLarge, color = colorResource(id = R.color.card_five_primary_info_text_color), overflow = TextOverflow.Ellipsis, maxLines = 2)

            // Unlike the subhead and title, this text has no end constraint, so its width is not
            // bounded by the key icon.
            Text(text = item.tertiaryText, modifier = Modifier.padding(end = dimensionResource(R.dimen.small_spacing)).constrainAs(info) {
                start.linkTo(parent.start)
                bottom.linkTo(cta.top)
                visibility = visibleOrGone(item.tertiaryText.isNotBlank())
            }, style = AppTheme.typography.labelSmall, color = colorResource(id = R.color.card_five_exergue_text_color), overflow = TextOverflow.Ellipsis, maxLines = 1)

            // The button sends the same stepData as a tap on the card surface.
            Button(onClick = {
                clickHandler.onStepClick(item.stepData)
            }, modifier = Modifier.padding(top = dimensionResource(R.dimen.small_spacing)).height(dimensionResource(R.dimen.card_ten_button_height)).constrainAs(cta) {
                start.linkTo(parent.start)
                // Linking to the tag chip's top keeps the button above the bottom row rather than
                // overlapping it.
                bottom.linkTo(value.top)
                visibility = visibleOrGone(item.buttonText.isNotBlank())
            }, colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.card_five_button_color)),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.card_ten_button_padding))) {
                Text(
                     text = item.buttonText,
                     color = colorResource(id = R.color.card_five_button_text_color),
                     style = AppTheme.typography.labelLarge
                 )
            }

            QubLiveTag(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.small_spacing)).constrainAs(icon) {
                    end.linkTo(value.start)
                    bottom.linkTo(parent.bottom)
                    visibility = visibleOrGone(item.isLive)
                },
                textStyle = AppTheme.typography.liveTag,
                showIcon = ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON,
            )

            QubDisplayableTag(
                text = item.tag.uppercase(),
                textColor = item.tagTextColor,
                backgroundColor = item.tagButtonBackgroundColor,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.small_spacing), end = dimensionResource(R.dimen.small_spacing)).constrainAs(value) {
                    end.linkTo(permission.start)
                    bottom.linkTo(parent.bottom)
                    // The text tag is hidden while the item is live, so it never shows at the same
                    // time as the live tag. For example, isLive true with tag "news" shows only
                    // the live tag.
                    visibility = visibleOrGone(item.tag.isNotBlank() && !item.isLive)
                },
            )

            Image(
                painter = painterResource(R.drawable.ic_permission), contentDescription = null,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.small_spacing)).constrainAs(permission) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // The lock icon appears only when the item reports no access.
                    visibility = visibleOrGone(!item.hasAccess)
                },
            )

            Image(
                painter = painterResource(R.drawable.ic_permission_key), contentDescription = null,
                modifier = Modifier.constrainAs(keyDiscount) {
                    // The key icon is pinned to the top-right corner, apart from the bottom row,
                    // and acts only as the end bound for the subhead and title.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    visibility = visibleOrGone(item.showKeyIcon)
                },
            )

        }

    }
}

/**
 * True if any of the four texts has a non-whitespace character. For example, blank title, subhead
 * and tertiary text with buttonText "Play" gives true. The tag and the live state are not counted.
 */
private fun hasAnyText(item: CardTenItemUiState) = (item.title.isNotBlank() || item.subHeadText.isNotBlank() ||
        item.tertiaryText.isNotBlank() || item.buttonText.isNotBlank())
