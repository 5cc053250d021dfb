/*
 * Draws a horizontally scrolling carousel section: an optional gradient background, a header row,
 * a lazy row of cards and, for mono-source carousels, a footer link. The public QubCarousel reads
 * one CarouselUiState and passes it, with the click handlers, down to the private header, core and
 * footer composables. Visibility flags on the state decide which header controls appear, and each
 * item's subtype decides which card is drawn. Navigation goes through the StepClickHandler, except
 * the "see all" button, which calls the optional AldeRixClickListener.
 */
package app.compose

import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

import carousel.standalone.compose.Card04
import app.carousel.card07.Card01
import app.carousel.card07.Card
import app.carousel.card07.Card07
import app.carousel.card07.Card08
import app.carousel.card07.Card10
import app.carousel.card07.Card20
import app.navigation.StepClickHandler
import app.navigation.StepArguments
import app.feed2.AldeRixClickListener
import app.moremenu.ContentActionListener
import app.multicontent.state.MultiContentUiState
import app.multicontent.state.CardItemUiState
import app.components.QubFollowButton as FollowButton
import app.components.QubRectangleSourceImage
import app.multicontent.card11.Card11
import app.multicontent.card11.Card17
import app.multicontent.card11.Card18
import app.hero.HeroCardContent
import app.hero.Card09
import app.hero.Card19
import app.typography.QubTheme

/**
 * Entry point for one carousel section; the caller owns the state and the listeners, and this
 * function only reads them. Either nullable listener may be absent, which disables the "see all"
 * button and the card overflow actions that need it.
 */
@Composable
fun QubCarousel(
    state: MultiContentUiState.CarouselUiState,
    onMultiContentClickListener: StepClickHandler,
    onSeeAllClickListener: AldeRixClickListener?,
    contentActionListener: ContentActionListener?,
    modifier: Modifier = Modifier
) {
    // The gradient needs both resource ids to be non-zero. If either one is 0, no background
    // modifier is added, so colorResource is never called with a missing id.
    val background = if (state.startBackgroundColor != 0 && state.endBackgroundColor != 0) {
        Modifier.background(
            Brush.horizontalGradient(
                listOf(
                    colorResource(state.startBackgroundColor),
                    colorResource(state.endBackgroundColor)
                )
            )
        )
    } else {
        // The empty Modifier adds nothing, so the section takes whatever background its parent
        // draws.
        Modifier
    }
    // The caller's modifier is chained after the background and width, so any padding it adds
    // falls inside the painted gradient rather than outside it.
    Column(modifier = background.fillMaxWidth().then(modifier)) {
        // The header, cards and footer are stacked top to bottom in this order, and all of them
        // read the same state instance.
        QubCarouselHeader(
            state = state,
            onMultiContentClickListener = onMultiContentClickListener,
            onSeeAllClickListener = onSeeAllClickListener
        )
        // The cards are always drawn; only the header controls and the footer depend on state
        // flags.
        QubCarouselCore(
            state = state,
            onMultiContentClickListener = onMultiContentClickListener,
            contentActionListener = contentActionListener
        )
        // The footer is shown under the same flag as the source logo in the header, so a
        // multi-source carousel has neither of them.
        if (state.isMonoSource) {
            QubCarouselFooter(
                state = state,
                onMultiContentClickListener = onMultiContentClickListener
            )
        }
    }
}

/**
 * Maps each carousel item to its card composable by subtype, inside one horizontally scrolling
 * lazy row.
 */
@Composable
private fun QubCarouselCore(
    state: MultiContentUiState.CarouselUiState,
    onMultiContentClickListener: StepClickHandler,
    contentActionListener: ContentActionListener?
) {
    // The top padding depends on the list type, and heroPadding picks it. The horizontal
    // contentPadding insets the first and last cards, while cards still scroll through the padded
    // edge.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(heroPadding(state))
            ),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.small_spacing)
        )
    ) {
        // No key is given, so items are tracked by position. The index is only forwarded to
        // Card04, and every other card gets just its item and the handlers.
        itemsIndexed(state.items) { index: Int, item: CardItemUiState ->
            when (item) {
                is CardItemUiState.CardOneItemUiState -> Card01(state = item, onMultiContentClickListener = onMultiContentClickListener)
                is CardItemUiState.CardThreeItemUiState -> Card(
                    state = item,
                    onMultiContentClickListener = onMultiContentClickListener
                )

                is CardItemUiState.CardFourItemUiState -> Card04(
                    item,
                    index,
                    0,
                    stepClickHandler = onMultiContentClickListener
                )

                is CardItemUiState.CardFiveItem -> HeroCardContent(
                    state = item,
                    onMultiContentClickListener = onMultiContentClickListener
                )

                is CardItemUiState.CardSevenItemUiState -> Card07(
                    state = item,
                    navigation = onMultiContentClickListener
                )

                is CardItemUiState.CardEightItemUiState -> Card08(
                    state = item,
                    onMultiContentClickListener = onMultiContentClickListener
                )

                is CardItemUiState.CardNineItemUiState -> Card09(
                    state = item,
                    onMultiContentClickListener = onMultiContentClickListener
                )

                is CardItemUiState.CardTenItemUiState -> Card10(
                    state = item,
                    onMultiContentClickListener = onMultiContentClickListener
                )

                is CardItemUiState.CardElevenItemUiState -> Card11(
                    state = item,
                    contentActionListener = contentActionListener,
                    onMultiContentClickListener = onMultiContentClickListener
                )

                is CardItemUiState.CardSeventeenItemUiState -> Card17(
                    state = item,
                    stepClickHandler = onMultiContentClickListener
                )

                is CardItemUiState.CardEighteenItemUiState -> Card18(
                    state = item,
                    contentActionListener = contentActionListener,
                    onMultiContentClickListener = onMultiContentClickListener
                )

                is CardItemUiState.CardNineteenItemUiState -> Card19(
                    state = item,
                    onMultiContentClickListener = onMultiContentClickListener
                )

                is CardItemUiState.CardTwentyItemUiState -> Card20(item, onMultiContentClickListener)
                // The other card types have no carousel card.
                else -> Unit
            }
        }
    }
}

/**
 * Shows a full-width, tappable "see more on <source>" line that goes to the same linked step as
 * the header logo and arrow.
 */
@Composable
private fun QubCarouselFooter(
    state: MultiContentUiState.CarouselUiState,
    onMultiContentClickListener: StepClickHandler
) {
    // The whole row is one click target, so tapping the label, the source name or the icon all
    // call the handler with linkedContentStepData. SpaceAround spreads the three children evenly
    // across the row.
    Row(
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.max_height_logo_home_carousel))
            .clickable(onClick = {
                onMultiContentClickListener.invoke(state.linkedContentStepData)
            })
    ) {
        // The localized prefix is kept to a single line and sits to the left of the source name.
        Text(
            modifier = Modifier.padding(
                end = dimensionResource(R.dimen.three_dp_padding)
            ),
            text = stringResource(id = R.string.see_more_on),
            style = QubTheme.typography.bodyMedium,
            maxLines = 1,
            color = colorResource(R.color.multi_content_carousel_title_text_color)
        )
        // The source name is bold and limited to one line. With no overflow setting, long text is
        // clipped rather than ellipsized.
        Text(
            modifier = Modifier.padding(end = dimensionResource(R.dimen.small_spacing)),
            text = state.sourceText,
            style = QubTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            color = colorResource(R.color.multi_content_carousel_title_text_color)
        )
        // This icon is only decoration with a null content description, and the row's click
        // handles the tap.
        Image(
            modifier = Modifier.padding(
                end = dimensionResource(R.dimen.spacing)
            ),
            painter = painterResource(id = R.drawable.ic_arrow_left),
            colorFilter = ColorFilter.tint(colorResource(R.color.multi_content_carousel_source_link_color)),
            contentDescription = null
        )
    }
}

/**
 * Builds the header row of up to five optional elements in a fixed order: source logo, title,
 * arrow, "see all" button and follow button. An optional description line goes below the row.
 */
@Composable
private fun QubCarouselHeader(
    state: MultiContentUiState.CarouselUiState,
    onMultiContentClickListener: StepClickHandler,
    onSeeAllClickListener: AldeRixClickListener?
) {
    // The outer column stacks the control row above the optional description.
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Each child is gated by its own flag, so any mix of them may show. An element that is not
        // shown leaves no empty space.
        Row(modifier = Modifier.fillMaxWidth()) {
            // The logo is capped by the same max-height dimension as the footer row, and tapping
            // it opens the linked step.
            if (state.isMonoSource) {
                QubRectangleSourceImage(
                    imageUrl = state.sourceImageUrl,
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.width_logo_home_carousel))
                        .heightIn(max = dimensionResource(R.dimen.max_height_logo_home_carousel))
                        .padding(
                            start = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        ),
                    onClick = {
                        onMultiContentClickListener.invoke(state.linkedContentStepData)
                    }
                )
            }
            // weight(1f) makes the title take all the width the other elements leave, which pushes
            // the arrow and buttons to the end. Past three lines the title is ellipsized.
            if (state.isTitleVisible) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = dimensionResource(R.dimen.spacing),
                            end = dimensionResource(R.dimen.extra_small_spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        ),
                    text = state.title,
                    style = QubTheme.typography.headlineSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    color = colorResource(R.color.multi_content_carousel_title_text_color)
                )
            }
            // The arrow is bottom-aligned with the title and opens linkedContentStepData, the same
            // target as the logo and footer, not the target of the "see all" button.
            if (state.isSeeAllVisible) {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_arrow_left
                    ),
                    colorFilter = ColorFilter.tint(colorResource(R.color.multi_content_carousel_title_image_color)),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.small_spacing),
                            end = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        )
                        .width(dimensionResource(R.dimen.action_bar_icon_size))
                        .align(Alignment.Bottom)
                        .clickable(onClick = {
                            onMultiContentClickListener.invoke(state.linkedContentStepData)
                        })
                )
            }
            // The button has a transparent container and reads stepData only when clicked, so it
            // uses the value held at tap time.
            if (state.isLinkedContentIndicatorVisible) {
                Button(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.six_dp_spacing))
                        .height(dimensionResource(R.dimen.hero_item_button_height))
                        .align(Alignment.Bottom),
                    colors = ButtonDefaults.buttonColors(colorResource(R.color.transparent)),
                    onClick = {
                        val stepInfo = state.stepData.get()
                        if (stepInfo is StepArguments.ContainerStepArguments) {
                            // Only ContainerStepArguments are forwarded; any other step type does
                            // nothing. A null listener also makes the tap do nothing. Null title,
                            // slug and owner become empty strings, and owner is sent as pixelUrl.
                            onSeeAllClickListener?.onItemSelected(
                                contentAlias = stepInfo.contentAlias,
                                title = stepInfo.title.orEmpty(),
                                mediaType = stepInfo.mediaType,
                                parentAlias = stepInfo.parentAlias,
                                slug = stepInfo.slug.orEmpty(),
                                pixelUrl = stepInfo.owner.orEmpty()
                            )
                        }
                    }
                ) {
                    // The button's only content is this localized label.
                    Text(text = stringResource(R.string.see_all))
                }
            }
            // The follow button needs both a mono source and a followable linked content, and it
            // gets its configuration straight from the state.
            if (state.isMonoSource && state.isLinkedContentFollowable) {
                FollowButton(
                    configuration = state.uiStateConfiguration,
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing)),
                )
            }
        }
        // A blank or whitespace-only description is skipped, and a longer one is ellipsized after
        // two lines.
        if (state.description.isNotBlank()) {
            Text(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing),
                        top = dimensionResource(R.dimen.extra_small_spacing),
                        end = dimensionResource(R.dimen.spacing)
                    ),
                text = state.description,
                style = QubTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                color = colorResource(R.color.multi_content_carousel_title_text_color)
            )
        }
    }
}

/**
 * Returns a dimension resource id, not a size, and the caller turns it into Dp with
 * dimensionResource. Only the HERO list type gets top spacing above the cards.
 */
@DimenRes
private fun heroPadding(
    state: MultiContentUiState.CarouselUiState
) = if (state.contentListTypeEnum == ContentListTypeEnum.HERO) {
    // For example, a HERO carousel gets R.dimen.spacing as the top padding of its LazyRow.
    R.dimen.spacing
} else {
    // Every other list type, including any added to the enum later, falls through to no_padding.
    R.dimen.no_padding
}
