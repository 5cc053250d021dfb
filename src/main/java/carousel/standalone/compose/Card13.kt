/*
 * Draws a square elevated content card that shows a shimmer animation until the list state is a
 * CardThirteenItemUiState, then draws the real content. Card13Core stacks, in one Box, the media
 * (a video preview or an image), the overlay buttons, a permission badge and a gradient text
 * column, and adds a footer below when requested. The text column ends in one of two bottom rows,
 * chosen by whether the item has a duration. Every step click goes to the single StepClickHandler
 * passed down from Card13, and the share action is only reachable through the duration row.
 */
package carousel.standalone.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.multicontent.state.ContentListState
import app.multicontent.state.ItemUiState.CardThirteenItemUiState
import app.navigation.StepClickHandler
import app.components.QubAsyncImage
import app.components.QubDisplayableTag
import app.components.QubImageButton
import app.components.QubInterestButton
import app.components.QubLibraryButton
import app.components.QubLottieAnimation
import app.components.QubStoryVideoTitle
import app.components.QubVideoPreview
import app.components.ImageButton
import app.components.dpToPx
import app.typography.QubThemeProviderConstants
import app.image2.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.netcosports.andjdm.R

/**
 * Public entry point for the card; it accepts any ContentListState so the same slot can show
 * either the loading placeholder or the loaded item.
 */
@Composable
fun Card13(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler,
    onShareButtonClick: () -> Unit,
) {
    // The padding is applied before aspectRatio, so the card's width after the side padding sets
    // its height and the card stays square.
    ElevatedCard(
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(id = R.color.card_default_background)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = dimensionResource(id = R.dimen.card_elevation)
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.spacing),
                end = dimensionResource(id = R.dimen.spacing),
                bottom = dimensionResource(id = R.dimen.standalone_padding_bottom)
            )
            .aspectRatio(1F)
            .clickable {
                // The smart cast is needed to read step; while the state is still loading, a click
                // on the card does nothing.
                if(state is CardThirteenItemUiState) {
                    onMultiContentClickListener(state.step)
                }
            },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corners_background)),
        content = {
            if(state is CardThirteenItemUiState) {
                // The same handler goes to the card body, so card clicks and inner button clicks
                // all reach one StepClickHandler, each with its own step value.
                Card13Core(
                    state,
                    onMultiContentClickListener,
                    onShareButtonClick
                )
            } else {
                // Any state other than the loaded item shows this shimmer, filling the whole
                // square.
                QubLottieAnimation(
                    assetName = "shimmer_card13.json",
                    modifier = Modifier.fillMaxSize()
                )
            }
        })
}

/**
 * Lays out the loaded card: a weighted media area with overlays, and an optional footer below it.
 */
@Composable
fun Card13Core(
    state: CardThirteenItemUiState,
    onMultiContentClickListener: StepClickHandler,
    onShareButtonClick: () -> Unit,
) {
    Column {
        // Weight 1 makes the media area take whatever height the optional footer leaves, so
        // showing the footer shrinks the media rather than growing the square card.
        Row(
            modifier = Modifier.weight(1F)
        ) {
            // Box children draw in order, so each later child (buttons, badge, text column) is
            // painted on top of the media.
            Box {
                // A non-blank preview URL takes priority; the still image is used only when there
                // is no preview.
                if(state.videoPreviewUrl.isNotBlank()) {
                    QubVideoPreview(
                        state.videoPreviewUrl
                    )
                } else {
                    QubAsyncImage(
                        imageUrl = state.imageUrl,
                        modifier = Modifier.fillMaxSize(),
                        placeholderId = state.contentPlaceholder,
                        width = 1080
                    )
                }
                // Overlay row at the top-left of the media; it can be empty when neither of its
                // conditions holds.
                Row(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing))
                ) {
                    // The source logo appears here only when the footer is hidden; when the footer
                    // is shown, the same sourceImageUrl is drawn in the footer instead, so the
                    // logo is never shown twice.
                    if(!state.showFooter && state.sourceImageUrl.isNotBlank()) {
                        QubImageButton(
                            imageUrl = state.sourceImageUrl,
                            2131231860,
                            modifier = Modifier.padding(
                                end = dimensionResource(id = R.dimen.twelve_dp_padding)
                            ),
                            onClickListener = {
                                onMultiContentClickListener(state.sourceStep)
                            }
                        )
                    }
                    // A blank interest label hides the button; when shown, a click sends
                    // interestStep rather than the card's main step.
                    if(state.interestLabel.isNotBlank()) {
                        QubInterestButton(
                            R.color.card_thirteen_interest_button_color,
                            R.dimen.card_thirteen_interest_button_height,
                            R.dimen.card_thirteen_interest_button_padding,
                            state.interestLabel,
                            R.color.card_thirteen_interest_button_color_text_color,
                            modifier = Modifier
                                .padding(
                                    end = dimensionResource(id = R.dimen.twelve_dp_padding)
                                )
                                .align(Alignment.CenterVertically),
                            onClick = {
                                onMultiContentClickListener(state.interestStep)
                            })
                    }
                }
                // Aligned TopEnd, so the key icon sits in the opposite corner from the top-left
                // overlay row.
                if(state.needsPermission) { // need permission
                    Image(
                        painter = painterResource(id = R.drawable.ic_permission_key),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                }
                // The stops keep the top quarter of the text column fading in from transparent and
                // the rest a solid translucent black. For example, a 200 px tall column fades over
                // its first 50 px.
                val gradientBrush = Brush.verticalGradient(
                    0F to Color.Transparent,
                    0.25F to colorResource(id = R.color.transparent_black),
                    1F to colorResource(id = R.color.transparent_black)
                )
                // texts of the card over a gradient, at the bottom of the image
                Column(
                    modifier = Modifier
                        .background(gradientBrush)
                        .padding(horizontal = dimensionResource(R.dimen.spacing))
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                ) {
                    // Each text element below is skipped when its string is blank, so the column's
                    // height, and the gradient with it, shrinks to fit what is present.
                    if(state.tagTitle.isNotBlank()) {
                        QubDisplayableTag(
                            text = state.tagTitle.uppercase(),
                            textColor = state.tagFontColorId,
                            backgroundColor = state.tagBackgroundColorId,
                            modifier = Modifier.padding(
                                bottom = dimensionResource(id = R.dimen.small_spacing)
                            )
                        )
                    }
                    // The supertitle is cut to one line with an ellipsis so it cannot push the
                    // title and bottom row upward.
                    if(state.supertitle.isNotBlank()) {
                        Text(
                            style = QubThemeProviderConstants.typography.titleSmall,
                            text = state.supertitle,
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Video items draw their title through the video title component with a
                    // button, and other items use a plain white text of at most three lines.
                    if(state.isVideo) {
                        QubStoryVideoTitle(
                            title = state.title,
                            placeholderSize = dpToPx(dimensionResource(R.dimen.card_thirteen_video_button_placeholder_size)),
                            buttonSize = R.dimen.card_thirteen_video_button_size
                        )
                    } else {
                        Text(
                            style = QubThemeProviderConstants.typography.titleMedium,
                            text = state.title,
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                    }
                    // A blank duration selects the standard row with the main action button; any
                    // non-blank duration, such as "3 min", selects the quick row with a clock, the
                    // duration and a share action.
                    if(state.duration.isBlank()) {
                        Card13StandardBottomRow(
                            state,
                            onMultiContentClickListener,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    bottom = dimensionResource(id = R.dimen.spacing),
                                    top = dimensionResource(id = R.dimen.small_spacing)
                                )
                        )
                    } else {
                        // The quick row gets only the share callback, not the step handler, so its
                        // buttons cannot send a step.
                        Card13QuickBottomRow(
                            state,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = dimensionResource(id = R.dimen.small_spacing)),
                            onShareButtonClick = {
                                onShareButtonClick()
                            }
                        )
                    }
                }
            }
        }
        // The footer is drawn below the weighted media area inside the same column.
        if (state.showFooter) {
            Card13Footer(
                state
            )
        }
    }
}

/**
 * Footer strip with a horizontal two-color gradient, the source logo on the left and an uppercased
 * label pushed to the right.
 */
@Composable
fun Card13Footer(
    state: CardThirteenItemUiState,
) {
    // parseColor throws IllegalArgumentException for any string it cannot parse, so both footer
    // colors must be valid color strings such as "#FF0000" whenever showFooter is true.
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            Color(android.graphics.Color.parseColor(state.footerStartColor)),
            Color(android.graphics.Color.parseColor(state.footerEndColor)),
        )
    )
    Row(
        modifier = Modifier
            .background(
                gradientBrush
            )
            .padding(
                horizontal = dimensionResource(R.dimen.spacing),
                vertical = dimensionResource(R.dimen.small_spacing)
            )
    ) {
        // With a blank source URL the row has only the spacer and the label, which still ends up
        // at the right edge.
        if(state.sourceImageUrl.isNotBlank()) {
            val imageUrl = state.sourceImageUrl
            // The SVG decoder factory lets the logo load from SVG sources. The height is fixed and
            // the width follows the image.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                placeholder = painterResource(id = 2131231860),
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(R.dimen.standalone_bottom_bar_source_image_height))
                    .padding(vertical = dimensionResource(R.dimen.extra_small_spacing))
                    .align(Alignment.CenterVertically)
            )
        }
        // The weighted spacer takes all remaining width, pushing the label to the right end of the
        // footer.
        Spacer(modifier = Modifier.weight(1.0f))
        // The label draws its own rounded background. Background comes before padding in the
        // chain, so the colored pill includes the padding around the text.
        Text(
            text = state.footerLabel.uppercase(),
            style = QubThemeProviderConstants.typography.labelLarge,
            color = Color.White,
            modifier = Modifier
                .background(colorResource(id = R.color.background_hublo_promo_color), RoundedCornerShape(dimensionResource(R.dimen.small_radius)))
                .padding(horizontal = dimensionResource(R.dimen.small_spacing), vertical = dimensionResource(R.dimen.three_dp_spacing))
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * Bottom row used when the item has a duration; it holds the duration on the left and the share
 * and library buttons on the right.
 */
@Composable
private fun Card13QuickBottomRow(
    state: CardThirteenItemUiState,
    modifier: Modifier,
    onShareButtonClick: () -> Unit,
) {
    Row(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_mini_clock),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Text(
            text = state.duration,
            style = QubThemeProviderConstants.typography.bodySmall,
            color = Color.White,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.six_dp_spacing)
                )
                .align(Alignment.CenterVertically)
        )
        // The spacer separates the duration text on the left from the action buttons on the right.
        Spacer(modifier = Modifier.weight(1.0f))
        // The end padding here provides the only gap between the share button and the library
        // button.
        ImageButton(
            imageId = R.drawable.ic_share,
            iconColor = Color.White,
            size = dimensionResource(id = R.dimen.card_thirteen_action_button_size),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    end = dimensionResource(id = R.dimen.small_spacing)
                ),
        ) {
            onShareButtonClick()
        }
        // This library button uses the action button size so it matches the share button next to
        // it.
        QubLibraryButton(
            state,
            R.dimen.card_thirteen_action_button_size,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

/**
 * Bottom row used when the item has no duration; it holds the main call-to-action button, then the
 * library button.
 */
@Composable
private fun Card13StandardBottomRow(
    state: CardThirteenItemUiState,
    onMultiContentClickListener: StepClickHandler,
    modifier: Modifier
) {
    Row(
        modifier = modifier
    ) {
        // This button sends the same step as clicking the card itself, so both open the same
        // destination.
        Button(
            onClick = {
                onMultiContentClickListener(state.step)
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(
                    dimensionResource(id = R.dimen.hero_item_button_height)
                ),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.card_five_button_color)
            )
        ) {
            // buttonTextId must be a valid string resource id, because stringResource fails on an
            // unknown id.
            Text(
                text = stringResource(id = state.buttonTextId),
                style = QubThemeProviderConstants.typography.headlineMedium,
                color = Color.Black,
            )
        }
        // The library button is given the main button's height so both line up, and the start
        // padding spaces it from that button.
        QubLibraryButton(
            state,
            R.dimen.hero_item_button_height,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    start = dimensionResource(id = R.dimen.spacing)
                )
        )
    }
}
