/*
 * Draws a hero content card that shows a shimmer animation until its state is a loaded card-nine
 * item. Once loaded, it shows an image with a bottom text panel, corner badges and an optional tag
 * straddling the card's lower edge. Card09 is the entry point: it reads the card size and spacing
 * from resources into file-level variables, then wraps Card09Core. Card09Core reads cardWidth from
 * those variables to size its image, so Card09 must compose first. Both the whole card and the
 * optional button hand the same stepData to the StepClickHandler.
 */
package app.hero

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import app.components.QubDisplayableTag
import app.components.QubLiveTag
import app.components.QubLottieAnimation
import app.components.QubAsyncImage as RemoteImage
import app.multicontent.state.CardItemUiState
import app.multicontent.state.ContentListState
import app.navigation.StepClickHandler
import app.typography.QubThemeProviderConstants as ThemeProvider

import com.netcosports.andjdm.R

@Composable
fun Card09(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler,
) {
    // Card09 writes these into the file-level variables on every composition, so Card09Core,
    // composed inside this card, reads the current width rather than the 0.dp default.
    cardWidth = dimensionResource(id = R.dimen.hero_item_container_width)
    cardHeight = dimensionResource(id = R.dimen.hero_item_container_height)
    smallSpacing = dimensionResource(id = R.dimen.small_spacing)

    // The tag is a sibling of the card in this Box rather than a child. Its offset can therefore
    // push it past the card's bottom edge instead of being kept inside the card's rounded shape.
    Box {
        ElevatedCard(
            modifier = Modifier
                .padding(start = smallSpacing, end = smallSpacing, bottom = dimensionResource(id = R.dimen.hero_item_large_margin))
                .width(cardWidth)
                .height(cardHeight)
                .clickable {
                    // Clicks while the shimmer is shown do nothing, since only a loaded card-nine
                    // state carries stepData.
                    if (state is CardItemUiState.CardNineItemUiState) {
                        onMultiContentClickListener.performStep(state.stepData)
                    }
                },
            elevation = CardDefaults.cardElevation(dimensionResource(id = R.dimen.card_elevation)),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corners_background)),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.card_default_background)
            )
        ) {
            // Any state other than a card-nine item falls to the shimmer branch, which fills the
            // whole card with the shimmer asset.
            when (state) {
                is CardItemUiState.CardNineItemUiState -> {
                    Card09Core(state = state, onMultiContentClickListener = onMultiContentClickListener)
                }
                else -> {
                    val lottieId = "shimmer_card9.json"
                    QubLottieAnimation(
                        assetName = lottieId,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
        // The tag is shown only for a loaded card whose tag has non-whitespace text; a blank tag
        // leaves just the card.
        if (state is CardItemUiState.CardNineItemUiState && state.tag.isNotBlank()) {
            // Half the tag height: the tag is pushed down so it straddles the card's bottom edge
            val iconHeightPx = (with(LocalDensity.current) {
                (dimensionResource(id = R.dimen.tag_icon_height)).toPx()
            } / 2).toInt()
            // The tag is aligned to BottomCenter with the same bottom padding as the card's own
            // bottom margin, so its bottom first lines up with the card's bottom edge. The offset
            // then moves it down by iconHeightPx, which is the tag height in pixels halved and
            // truncated. For example, 25dp at density 2.0 gives 50px and an offset of 25px. The
            // text is uppercased before display.
            QubDisplayableTag(
                text = state.tag.uppercase(),
                textColor = state.tagTextColor,
                backgroundColor = state.tagButtonBackgroundColor,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimensionResource(id = R.dimen.hero_item_large_margin))
                    .offset {
                        // The offset is applied at placement, so it moves the tag without changing
                        // the space the Box measures for it.
                        IntOffset(x = 0, y = iconHeightPx)
                    }
                    .height(height = dimensionResource(id = R.dimen.tag_icon_height)),
            )
        }
    }
}

@Composable
private fun Card09Core(
    state: CardItemUiState.CardNineItemUiState,
    onMultiContentClickListener: StepClickHandler,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The dp number of the card width times three, not converted with the density, is passed
        // as the image width; for example, a 300.dp card gives 900. This relies on Card09 having
        // set cardWidth first.
        heroWidthPx = (cardWidth * 3).value.toInt()
        RemoteImage(
            imageUrl = state.imageUrl,
            modifier = Modifier
                .fillMaxSize(),
            placeholderId = state.placeholderImage,
            width = heroWidthPx,
        )
        // Two equal weights split the card height, so the text panel takes the lower half and the
        // upper half shows only the image.
        Column {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1F)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1F)
            ) {
                // Darkening gradient behind the texts, only when there is some text to show
                if (state.title.isNotBlank() || state.subHeadText.isNotBlank() || state.secondaryInfo.isNotBlank()) {
                    // The gradient is transparent at the top and reaches the translucent black at
                    // 35% of the lower half, then stays there, so the texts at the bottom sit on
                    // the darkest part. buttonText is not part of the check, so a card with only a
                    // button gets no gradient.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    0F to Color.Transparent,
                                    0.35F to colorResource(id = R.color.transparent_black),
                                    1F to colorResource(id = R.color.transparent_black)
                                )
                            )
                    )
                }
                // Arrangement.Bottom stacks the items from the bottom up, so shorter content
                // leaves empty space at the top of the half rather than below the texts.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = dimensionResource(id = R.dimen.spacing)),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.small_spacing))
                    )
                    if (state.subHeadText.isNotBlank()) {
                        Text(
                            text = state.subHeadText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
                            style = ThemeProvider.typography.body3,
                            color = colorResource(id = R.color.card_nine_exergue_text_color),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // The title is always laid out, even when blank, unlike the optional subhead
                    // and secondary info. Each text is cut to two lines with an ellipsis.
                    Text(
                        text = state.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(id = R.dimen.spacing),
                                end = dimensionResource(id = R.dimen.spacing)
                            ),
                        style = ThemeProvider.typography.title3,
                        color = colorResource(id = R.color.card_nine_primary_info_text_color),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (state.secondaryInfo.isNotBlank()) {
                        Text(
                            text = state.secondaryInfo,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
                            style = ThemeProvider.typography.body4,
                            color = colorResource(id = R.color.card_nine_secondary_info_text_color),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    if (state.buttonText.isNotBlank()) {
                        // The button sends the same stepData as the card click, so both lead to
                        // the same step.
                        Button(
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.card_six_cta_button_color)
                            ),
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(id = R.dimen.spacing),
                                    top = dimensionResource(id = R.dimen.spacing),
                                    end = dimensionResource(id = R.dimen.spacing)
                                )
                                .height(dimensionResource(id = R.dimen.hero_item_button_height)),
                            onClick = {
                                onMultiContentClickListener.performStep(state.stepData)
                            },
                        ) {
                            Text(
                                text = state.buttonText,
                                color = colorResource(id = R.color.card_six_cta_button_text_color),
                                style = ThemeProvider.typography.button1,
                            )
                        }
                    }
                    // The bottom margin keeps the last item above the card's lower edge, where the
                    // upper half of the tag overlaps the card.
                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen.hero_item_large_margin))
                    )
                }
            }
        }
        // The badges sit in the top-end corner: the live tag, then the permission icon when
        // hasPermission is false. spacedBy only inserts gaps between items that are shown.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(id = R.dimen.spacing),
                    end = dimensionResource(id = R.dimen.spacing)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.small_spacing)),
        ) {
            if (state.isLive) {
                QubLiveTag()
            }
            if (!state.hasPermission) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null
                )
            }
        }
        // The key icon is drawn after the Row and aligned to the same corner without the Row's
        // padding, so when both show, it is painted on top of the badges.
        if (state.isReserved) {
            Image(
                painter = painterResource(id = R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd),
            )
        }
    }
}

/**
 * File-level state shared between the two composables: Card09 writes the dimension values and
 * Card09Core writes heroWidthPx, each on every composition. They hold their zero defaults until
 * Card09 first composes.
 */
private var heroWidthPx = 0
private var cardWidth: Dp = 0.dp
private var cardHeight: Dp = 0.dp
private var smallSpacing: Dp = 0.dp
