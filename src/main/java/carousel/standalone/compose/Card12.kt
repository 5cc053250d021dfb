/*
 * Draws one content item as an elevated, clickable card, or a square shimmer animation while the
 * item state is not the card-twelve item state. Card12 is the entry point: it picks the branch and
 * routes taps to the step handler. Card12Core then stacks an image row, a tag row, the optional
 * text block from Card12Content and, for configuration states, a divider and Card12Footer, with a
 * permission badge on top. A file-level horizontalSpacing value is written from a dimension
 * resource on every composition of Card12, before the card padding reads it.
 */
package carousel.standalone.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.components.QubLottieAnimation
import app.components.QubDisplayableTag
import app.components.LibraryButton
import app.components.QubLiveTag
import app.components.QubPlayButton
import app.components.QubAsyncImage

import app.multicontent.state.ContentListState
import app.multicontent.state.ContentUiState
import app.multicontent.state.ItemUiState

import app.navigation.StepClickHandler
import coil.decode.SvgDecoder

import app.typography.AppTheme

import app.image2.AsyncImage
import coil.request.ImageRequest

import com.netcosports.andjdm.R

/**
 * Shared by every Card12 in the process and holds 0.dp until the first Card12 composes. After
 * that, each composition writes the same resource value back into it.
 */
private var horizontalSpacing = 0.dp

@Composable
fun Card12(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler,
) {
    // Must run before ElevatedCard builds its modifier, or the start and end padding would still
    // read the initial 0.dp.
    horizontalSpacing = dimensionResource(R.dimen.card_horizontal_spacing)
    ElevatedCard(
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.card_default_background)
        ),
        elevation = CardDefaults.elevatedCardElevation(dimensionResource(R.dimen.card_elevation)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_background)),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = horizontalSpacing,
                end = horizontalSpacing,
                bottom = dimensionResource(id = R.dimen.standalone_padding_bottom)
            )
            .clickable {
                (state as? ItemUiState.CardTwelveItemUiState)?.let {
                    // The safe cast makes taps on the shimmer placeholder do nothing, so only a
                    // loaded item forwards its stepData to the handler.
                    onMultiContentClickListener.performStep(it.stepData)
                }
            }
    ) {
        // The type check smart-casts state, so Card12Core receives the concrete item state without
        // a further cast.
        if (state is ItemUiState.CardTwelveItemUiState) {
            Card12Core(state = state)
        } else {
            // Any other state shows a square shimmer animation instead of the card
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            ) {
                QubLottieAnimation("shimmer_card12.json", Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * Lays out the text column, which takes all width left after the optional play button, with the
 * button centred vertically at the right.
 */
@Composable
fun Card12Content(state: ItemUiState.CardTwelveItemUiState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = dimensionResource(id = R.dimen.spacing),
                    end = dimensionResource(id = R.dimen.spacing),
                    bottom = dimensionResource(id = R.dimen.spacing)
                )
        ) {
            // The primary line is always composed, even when blank, and its line limit comes from
            // the state. The caller only reaches this function when at least one of the three
            // texts is non-blank.
            Text(
                text = state.primaryInfo,
                style = AppTheme.typography.bold,
                color = colorResource(id = R.color.card_twelve_text_color),
                maxLines = state.primaryInfoMaxLines,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.extra_small_spacing))
            )
            // Blank secondary or tertiary text is skipped entirely, so its top padding adds no
            // empty gap under the primary line.
            if (state.secondaryInfo.isNotBlank()) {
                Text(
                    text = state.secondaryInfo,
                    style = AppTheme.typography.regular,
                    color = colorResource(id = R.color.card_twelve_text_color),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.extra_small_spacing)),
                    maxLines = 1
                )
            }
            if (state.tertiaryInfo.isNotBlank()) {
                Text(
                    text = state.tertiaryInfo,
                    style = AppTheme.typography.regular,
                    color = colorResource(id = R.color.card_twelve_text_color),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.extra_small_spacing)),
                    maxLines = 1
                )
            }
        }
        // -1 marks an unset colour, and the button appears only when both colours are set. For
        // example, a background colour with playButtonColor of -1 still hides the button.
        if (state.playButtonBackgroundColor != -1 &&
            state.playButtonColor != -1
        ) {
            QubPlayButton(
                iconColor = state.playButtonColor,
                backgroundColor = state.playButtonBackgroundColor,
                sizeResId = R.dimen.card_six_play_button_size,
                modifier = Modifier
                    .padding(
                        end = dimensionResource(id = R.dimen.spacing),
                        bottom = dimensionResource(id = R.dimen.extra_small_spacing)
                    )
            )
        }
    }
}

/**
 * A Box is used so the permission icon composed after the Column is drawn over it, pinned to the
 * top-end corner.
 */
@Composable
private fun Card12Core(state: ItemUiState.CardTwelveItemUiState) {
    Box(
        modifier = Modifier
            .background(color = colorResource(id = state.backgroundColor))
    ) {
        Column {
            Row(modifier = Modifier.fillMaxWidth()) {
                // With weight 2 against the spacer's weight 1, the image takes two thirds of the
                // row width and is kept square. For example, a 300dp row gives a 200dp square.
                // Padding comes after aspectRatio, so the picture is inset inside that square, and
                // the clip rounds the inset picture.
                QubAsyncImage(
                    imageUrl = state.imageUrl,
                    placeholderId = state.placeholderImage,
                    modifier = Modifier
                        .weight(2f)
                        .aspectRatio(1f)
                        .padding(
                            top = dimensionResource(id = R.dimen.spacing),
                            start = dimensionResource(id = R.dimen.spacing)
                        )
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corners_icon))),
                    width = 720
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            // spacedBy inserts the small gap only between children, so a lone tag has no extra
            // offset, and the row is empty when neither tag is shown.
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.small_spacing)),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing),
                        end = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.spacing)
                    )
            ) {
                if (state.isLive) {
                    QubLiveTag(modifier = Modifier.align(Alignment.CenterVertically))
                }
                if (state.tag.isNotBlank()) {
                    QubDisplayableTag(
                        text = state.tag.uppercase(),
                        textColor = state.tagTextColor,
                        backgroundColor = state.tagButtonBackgroundColor,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
            // When all three texts are blank, the whole text block with its padding is left out.
            if (hasSecondaryText(state)) {
                Card12Content(state = state)
            }
            // The divider and footer appear only for configuration states. On this path the
            // footer's own check for the library button therefore always passes.
            if (state.uiState is ContentUiState.ContentConfiguration) {
                HorizontalDivider(
                    color = colorResource(id = R.color.card_footer_divider_background),
                    thickness = dimensionResource(id = R.dimen.line_separator_height)
                )
                Card12Footer(state = state)
            }
        }
        // Drawn after the Column, so the lock icon sits on top of the image area at the top-end
        // corner.
        if (!state.hasPermission) {
            Image(
                painter = painterResource(id = R.drawable.ic_permission),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.spacing)
                    )
                    .align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * The source logo sits at the left and the library button is pushed to the right edge. Both are
 * optional and vertically centred in the row.
 */
@Composable
fun Card12Footer(state: ItemUiState.CardTwelveItemUiState) {
    Row(
        modifier = Modifier
            .background(colorResource(R.color.card_footer_background_color))
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing),
                vertical = dimensionResource(R.dimen.small_spacing)
            )
    ) {
        if (state.sourceImageUrl.isNotBlank()) {
            // The request is built with Coil's SVG decoder factory so source logos delivered as
            // SVG can be decoded. Non-blank URLs only, so no request is made for an empty source.
            val model = ImageRequest
                .Builder(LocalContext.current)
                .data(state.sourceImageUrl)
                .decoderFactory(SvgDecoder.Factory())
                .build()
            AsyncImage(
                model = model,
                contentDescription = null,
                placeholder = painterResource(id = R.drawable.ic_app_icon),
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.standalone_bottom_bar_source_image_height))
                    .padding(end = dimensionResource(R.dimen.spacing))
                    .align(Alignment.CenterVertically)
            )
        }
        // The weighted spacer takes all free width, keeping the library button at the end even
        // when there is no source logo.
        Spacer(modifier = Modifier.weight(1f))
        if (state.uiState is ContentUiState.ContentConfiguration) {
            // The whole item state is passed as addTabUIState, so the button reads its data
            // straight from this item.
            LibraryButton(
                addTabUIState = state,
                modifierValue = R.dimen.standalone_bottom_bar_library_button_size,
                iconColor = R.color.card_footer_tint_color,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * True when any of the three texts has a non-whitespace character. For example, primary "",
 * secondary " " and tertiary "Live" gives true through the third check.
 */
private fun hasSecondaryText(state: ItemUiState.CardTwelveItemUiState) =
    state.primaryInfo.isNotBlank() || state.secondaryInfo.isNotBlank() || state.tertiaryInfo.isNotBlank()
