/*
 * Draws one carousel card as a fixed-width column whose look depends on the kind of list state it
 * receives. A CardOneItemUiState gets a 16:9 elevated image header with an optional source badge,
 * external-link icon, tag, permission icon and progress bar, followed by up to three text lines. A
 * RefCardOneItemUiState shows either a blurred bundled image or a shimmer animation, and any other
 * state shows the shimmer. Card01 writes the file-level image width before composing the header,
 * which reads it to size the image request. Taps reach the step click handler only for a
 * CardOneItemUiState.
 */
package app.carousel.card07

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.QubExternalLink
import app.components.QubAsyncImage
import app.components.QubDisplayableTag
import app.components.QubLottieAnimation
import app.components.QubProgressIndicator
import app.components.QubSourceImage
import app.components.toPx
import app.multicontent.state.CardItemUiState
import app.multicontent.state.ContentListState
import app.navigation.StepClickHandler
import app.navigation.onClick
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.calculateHeightPx

// Card width, shared with the header to size the image request.
private var imageWidth = 0.dp

@Composable
fun Card01(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler,
    modifier: Modifier = Modifier
) {
    // Assigned each time Card01 composes, before Card01Header is called below, because the header
    // reads this value rather than measuring its own width.
    imageWidth = dimensionResource(R.dimen.card_one_image_width)
    // Bottom padding is zero; the placeholder boxes add their own bottom spacing, while a loaded
    // card ends right after its last text line.
    Column(
        modifier = modifier
            .padding(
                start = dimensionResource(R.dimen.small_spacing),
                top = dimensionResource(R.dimen.extra_small_spacing),
                end = dimensionResource(R.dimen.small_spacing),
                bottom = 0.dp
            )
            .width(imageWidth)
            .clickable {
                // The click modifier is attached for every state, but the as? cast yields null for
                // anything other than a CardOneItemUiState, so taps on placeholders do nothing.
                val stepCardData = (state as? CardItemUiState.CardOneItemUiState)
                if (stepCardData != null) {
                    onMultiContentClickListener.onClick(stepCardData.stepData)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The else arm catches every state that is neither card kind and renders the same shimmer
        // as an unblurred RefCardOneItemUiState.
        when (state) {
            is CardItemUiState.CardOneItemUiState -> {
                // Header first so the image sits above the text lines in this Column.
                Card01Header(state)
                Card01Content(state)
            }

            is CardItemUiState.RefCardOneItemUiState -> {
                // A fixed height from a dimension resource gives the placeholder a stable slot
                // while the card content is absent.
                Box(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.extra_small_spacing))
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.ref_card_one_height)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // blurred selects a static drawable instead of the animation; Crop scales it
                    // to cover the whole box without distortion.
                    if (state.blurred) {
                        Image(
                            painter = painterResource(R.drawable.card01_blur),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        QubLottieAnimation(
                            assetName = "shimmer_card1.json",
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }

            else -> {
                Box(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.extra_small_spacing))
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.ref_card_one_height)),
                    contentAlignment = Alignment.TopStart
                ) {
                    QubLottieAnimation(
                        assetName = "shimmer_card1.json",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }

    }
}

@Composable
fun Card01Header(state: CardItemUiState.CardOneItemUiState) {
    // The 16:9 ratio and the Column's fixed width set the header height; for example, a 320dp
    // width gives 320 × 9 / 16 = 180dp.
    ElevatedCard(
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius)),
        modifier = Modifier
            .aspectRatio(16f / 9f),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = dimensionResource(R.dimen.small_elevation)
        )
    ) {
        // Children are drawn in composition order, so the image goes first and the badge, link
        // icon, tag row and progress bar overlay it at their aligned positions.
        Box(
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart
        ) {
            // The request size comes from the shared card width, converted to pixels and passed
            // through calculateHeightPx; it uses the value Card01 assigned, not this card's
            // measured size.
            QubAsyncImage(
                imageUrl = state.imageUrl,
                modifier = Modifier.fillMaxSize(),
                placeholderId = state.placeholderImage,
                width = LocalContext.current.calculateHeightPx(imageWidth.toPx())
            )
            // isBlank treats empty and whitespace-only URLs alike, so neither shows the source
            // badge.
            if (!state.sourceImageUrl.isBlank()) {
                QubSourceImage(
                    imageUrl = state.sourceImageUrl,
                    imageRes = R.drawable.placeholder_source,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.small_spacing),
                            top = dimensionResource(R.dimen.small_spacing)
                        )
                        .size(dimensionResource(R.dimen.tag_icon_width))
                        .align(Alignment.TopStart),
                    onClick = {}
                )
            }
            // Aligned to the top-end corner, opposite the source badge at top-start, so the two
            // never share a corner.
            if (state.isLink) {
                QubExternalLink(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.extra_small_spacing))
                        .align(Alignment.TopEnd),
                    iconBackgroundSize = R.dimen.card_external_link_icon_background_size,
                    iconSize = R.dimen.card_one_external_link_icon_size
                )
            }
            // The row is anchored bottom-end; the progress bar composed after it is aligned
            // bottom-start at full width, so it draws over the row's area.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        horizontal = dimensionResource(R.dimen.small_spacing),
                        vertical = dimensionResource(R.dimen.small_spacing)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The tag text is shown upper-cased, with its text and background colors taken
                // from the state.
                if (!state.tag.isBlank()) {
                    QubDisplayableTag(
                        state.tag.uppercase(),
                        state.tagTextColor,
                        state.tagButtonBackgroundColor
                    )
                }
                // The spacer is added even when no tag is shown, so the permission icon still
                // keeps a leading gap.
                Spacer(Modifier.width(dimensionResource(R.dimen.small_spacing)))
                // The permission drawable appears only when hasPermission is false.
                if (!state.hasPermission) {
                    Image(
                        painter = painterResource(R.drawable.ic_permission),
                        contentDescription = null
                    )
                }
            }
            // The bar appears only for strictly positive progress; -1, zero and other negatives
            // hide it, so 40 shows a bar and 0 does not.
            if (state.progress != -1 && state.progress > 0) {
                QubProgressIndicator(
                    progress = state.progress,
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.card_one_progressbar_height))
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * The title always renders, even when empty, and may wrap to two lines before ellipsizing; the
 * next two lines are single-line and are skipped entirely when blank, leaving no padding gap
 * behind.
 */
@Composable
fun Card01Content(state: CardItemUiState.CardOneItemUiState) {
    Text(
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.small_spacing)
            ),
        text = state.primaryInfo,
        color = colorResource(R.color.card_one_primary_text_color),
        style = QubThemeProviderConstants.getTypography().titleMedium,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
    // Secondary and tertiary lines share the body style and differ only in their color resource.
    if (!state.secondaryInfo.isBlank()) {
        Text(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.extra_small_spacing)
                ),
            text = state.secondaryInfo,
            color = colorResource(R.color.card_one_secondary_text_color),
            style = QubThemeProviderConstants.getTypography().bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
    if (!state.tertiaryInfo.isBlank()) {
        Text(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.extra_small_spacing)
                ),
            text = state.tertiaryInfo,
            color = colorResource(R.color.card_one_tertiary_text_color),
            style = QubThemeProviderConstants.getTypography().bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
