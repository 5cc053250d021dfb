/*
 * Draws a full-width 16:9 standalone carousel card from a content list state, and shows a shimmer
 * animation until that state is the card-ten item variant. Card10Standalone owns the outer
 * clickable surface and chooses between the loading shimmer and the real content. Card10Core
 * stacks the background image, a text column over a gradient with an optional button, and corner
 * badges for reserved, live and permission status. Both the surface tap and the button send the
 * item's stepData to the same StepClickHandler.
 */
package carousel.standalone.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.components.QubAsyncImage
import app.components.QubLiveTag
import app.components.QubLottieAnimation
import app.components.conditional
import app.multicontent.state.ContentListState
import app.multicontent.state.ItemUiState
import app.navigation.StepClickHandler
import app.navigation.onClick
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum

/**
 * Accepts any ContentListState, but only CardTenStandaloneItemUiState produces real content, so
 * every other state type renders the shimmer placeholder inside the same rounded surface.
 */
@Composable
internal fun Card10Standalone(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler
) {
    val cornerRadius = dimensionResource(id = R.dimen.rounded_corners_background)

    val shape = RoundedCornerShape(cornerRadius)
    // The type check is repeated here because the smart cast only holds inside the if. For any
    // other state, such as a loading one, tapping the surface does nothing.
    val onClick = {
        if (state is ItemUiState.CardTenStandaloneItemUiState) {
            onMultiContentClickListener.onClick(state.stepData)
        }
    }

    // Modifiers apply in order: padding comes before aspectRatio, so the 16:9 ratio is taken from
    // the width left after the horizontal spacing is removed. For example, a 360dp inner width
    // gives a 202.5dp height. Because clickable comes last, the padded margin is not tappable.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.card_horizontal_spacing),
                end = dimensionResource(id = R.dimen.card_horizontal_spacing),
                bottom = dimensionResource(id = R.dimen.standalone_padding_bottom)
            )
            .aspectRatio(16 / 9f)
            .clickable(onClick = onClick),
        shape = shape,
    ) {
        if (state is ItemUiState.CardTenStandaloneItemUiState) {
            Card10Core(state, onMultiContentClickListener)
        } else {

            // The shimmer fills the same 16:9 area as the real card, so the layout keeps its size
            // when the item state arrives.
            QubLottieAnimation(
                assetName = "shimmer_card6.json",
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Children of the Box draw in declaration order with later ones on top: image first, then the text
 * overlay, then the reserved key, then the bottom-end badge row.
 */
@Composable
private fun Card10Core(
    item: ItemUiState.CardTenStandaloneItemUiState,
    stepClickHandler: StepClickHandler
) {
    Box {
        // fillMaxSize with clipToBounds keeps the image inside the card's 16:9 box whatever the
        // source image's proportions.
        QubAsyncImage(
            imageUrl = item.imageUrl,
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds(),
            placeholderId = item.placeholderImage,
            width = 1080
        )

        // The end padding leaves a strip on the right uncovered by the overlay. The vertical
        // gradient, black at the top fading to transparent at the bottom, is added only when
        // hasVisibleText is true, so a card with no text shows the image undarkened.
        Box(
            modifier = Modifier
                .padding(
                    end = dimensionResource(id = R.dimen.extra_extra_large_spacing),
                )
                .fillMaxSize()
                .conditional(hasVisibleText(item),
                    modifier = {
                        background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    colorResource(id = R.color.black),
                                    colorResource(id = R.color.transparent)
                                )
                            )
                        )
                    }
                )
        ) {
            // The column is vertically centred at the start edge. It has no end padding of its own
            // because the parent Box already insets the right side.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.spacing),
                        bottom = dimensionResource(id = R.dimen.spacing)
                    )
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
            ) {
                // Secondary info sits above primary info. A blank or whitespace-only string hides
                // its Text entirely, so no empty line takes up space.
                if (item.secondaryInfo.isNotBlank()) {
                    Text(
                        text = item.secondaryInfo,
                        color = colorResource(R.color.card_five_exergue_text_color),
                        style = QubThemeProviderConstants.textStyles.tagTitle(),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                if (item.primaryInfo.isNotBlank()) {
                    Text(
                        text = item.primaryInfo,
                        color = colorResource(R.color.card_five_primary_info_text_color),
                        style = QubThemeProviderConstants.textStyles.itemPrimaryInfo(),
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The if has no braces, so only the Button depends on it. The button forwards the
                // same stepData as the surface click, so both lead to the same step.
                if (item.buttonText.isNotBlank())
                    Button(
                        onClick = { stepClickHandler.onClick(item.stepData) },
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.small_spacing))
                            .height(
                                dimensionResource(id = R.dimen.hero_item_button_height)
                            ),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.card_five_button_color)
                        ),
                        contentPadding = PaddingValues(
                            horizontal = dimensionResource(id = R.dimen.multi_content_button_padding)
                        ),

                        ) {
                        Text(
                            text = item.buttonText,
                            style = QubThemeProviderConstants.textStyles.buttonText(),
                            color = Color.Black
                        )
                    }
            }
        }
        // The key badge belongs to the outer Box, not the padded overlay, so it sits flush in the
        // top-end corner above the gradient.
        if (item.isReserved())
            Image(
                painter = painterResource(id = R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
            )

        // The row is pinned to the bottom-end corner and lays out left to right. When both badges
        // show, the live tag sits to the left of the permission icon.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
        ) {

            // The small end padding on the live tag, together with the icon's own start padding,
            // sets the gap between the two badges.
            if (item.isLive()) {
                QubLiveTag(
                    modifier = Modifier.padding(
                        end = dimensionResource(id = R.dimen.small_spacing),
                        bottom = dimensionResource(id = R.dimen.spacing)
                    ),
                    textStyle = QubThemeProviderConstants.textStyles.liveTagTitle(),
                    showIcon = ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON,
                )
            }

            // The icon appears when hasPermission is false. Its end and bottom spacing match the
            // live tag's bottom spacing, so both badges line up on the same baseline.
            if (!item.hasPermission()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.small_spacing),
                        end = dimensionResource(id = R.dimen.spacing),
                        bottom = dimensionResource(id = R.dimen.spacing)
                    )
                )
            }
        }
    }
}

// Whether the card shows text that the gradient background has to keep readable.
private fun hasVisibleText(state: ItemUiState.CardTenStandaloneItemUiState): Boolean =
    state.primaryInfo.isNotBlank() || state.secondaryInfo.isNotBlank() || state.primaryInfo.isNotBlank()
