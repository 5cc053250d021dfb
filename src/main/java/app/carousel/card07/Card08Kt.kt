/*
 * Draws one carousel card, either as a loading shimmer or as square artwork with badges, an
 * optional tag and up to three lines of text. Card08 picks the branch from the state's type and
 * sends clicks to the step handler. Card08Header draws the artwork area and Card08Content draws
 * the progress bar and texts. The file-level vars below are plain Kotlin vars, not Compose state,
 * so assigning them never triggers recomposition. Their values are whatever the most recent
 * composition assigned, which is why Card08 and Card08Header set them before the code that reads
 * them.
 */
package app.carousel.card07

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.QubAsyncImage
import app.components.QubDisplayableTag
import app.components.QubExternalLink
import app.components.QubLiveTag
import app.components.QubLottieAnimation
import app.components.QubProgressIndicator
import app.components.toPx
import app.multicontent.state.CardItemUiState
import app.multicontent.state.ContentListState
import app.navigation.StepClickHandler
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum
import com.sydarix.qub.toolbox.calculateHeightPx

// Shared between Card08 and Card08Header: width is set by Card08, the rest by Card08Header.
private var cardWeight: Float = 1f
/**
 * Holds a color resource id rather than a color; every reader resolves it through colorResource.
 */
private var backgroundColor: Int = 0
/**
 * Read by Card08's modifiers and converted to pixels in Card08Header to size the image request.
 */
private var width: Dp = 0.dp
/**
 * Card08Header overwrites this on every composition, choosing either no radius or the small
 * spacing dimension.
 */
private var cornerRadius: Dp = 8.dp

@Composable
fun Card08(state: ContentListState, onMultiContentClickListener: StepClickHandler) {
    // Assigned before the Column and its children are composed, so Card08Header reads this card's
    // dimension and not a stale value.
    width = dimensionResource(id = R.dimen.width_music_carousel_horizontal)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.small_spacing),
                top = dimensionResource(id = R.dimen.extra_small_spacing),
                end = dimensionResource(id = R.dimen.small_spacing)
            )
            .width(
                width = width
            )
            .clickable {
                // The click modifier is attached in both branches, but only a loaded card forwards
                // its step, so taps on the shimmer do nothing.
                if (state is CardItemUiState.CardEightItemUiState) {
                    onMultiContentClickListener.performStep(state.stepData)
                }
            }
    ) {
        when (state) {
            is CardItemUiState.CardEightItemUiState -> {
                Card08Header(state)
                Card08Content(state)
            }
            else -> {
                // The aspect ratio is width over height, so 0.9 makes the placeholder taller than
                // wide, for example 180dp wide and 200dp tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = dimensionResource(id = R.dimen.extra_small_spacing)
                        )
                        .width(width = width)
                        .aspectRatio(0.9f)
                ) {
                    QubLottieAnimation(
                        assetName = "shimmer_card8.json",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

@Composable
fun Card08Content(
    state: CardItemUiState.CardEightItemUiState
) {
    val primaryInfo = state.primaryInfo
    val secondaryInfo = state.secondaryInfo
    val tertiaryInfo = state.tertiaryInfo
    val progress = state.progress
    // The progress > 0 test alone already excludes -1, so the bar is shown only for positive
    // progress and both 0 and -1 hide it.
    if (progress != -1 && progress > 0) {
        QubProgressIndicator(
            progress = progress,
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.extra_small_spacing)
                )
                .height(dimensionResource(id = R.dimen.card_eight_progressbar_height))
                .fillMaxWidth()
        )
    }
    Text(
        text = primaryInfo,
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.small_spacing)
        ),
        color = colorResource(id = R.color.card_eight_primary_text_color),
        style = QubThemeProviderConstants.getTypography().primaryCardText(),
        overflow = TextOverflow.Ellipsis,
        maxLines = state.primaryInfoMaxLines
    )
    // Secondary text appears only when the primary text may use two lines; sharp-style cards then
    // give it two lines, others one.
    if (secondaryInfo.isNullOrBlank().not() && state.primaryInfoMaxLines == 2) {
        Text(
            text = secondaryInfo,
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.extra_small_spacing)
            ),
            color = colorResource(id = R.color.card_eight_secondary_text_color),
            style = QubThemeProviderConstants.getTypography().secondaryCardText(),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (state.isCardSharpStyle) 2 else 1
        )
    }
    // The explicit icon sits in the same row as the tertiary text, so it is hidden whenever the
    // tertiary text is blank.
    if (tertiaryInfo.isNullOrBlank().not()) {
        Row(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.extra_small_spacing)
            )
        ) {
            Text(
                text = tertiaryInfo,
                color = colorResource(id = R.color.card_eight_tertiary_text_color),
                style = QubThemeProviderConstants.getTypography().tertiaryCardText(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (state.isExplicit) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_explicit),
                    contentDescription = "Icon",
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.small_spacing)
                    ),
                    tint = colorResource(
                        id = R.color.music_explicit_background_color
                    )
                )
            }

        }
    }
}

@Composable
fun Card08Header(state: CardItemUiState.CardEightItemUiState) {
    // The sharp style uses no rounding, a transparent background and an inner ratio of 5/7 (about
    // 0.714), giving a portrait cover. The default style uses rounded corners, the tag's
    // background color and a square image.
    if (state.isCardSharpStyle) {
        cornerRadius = dimensionResource(id = R.dimen.no_radius)
        backgroundColor = R.color.transparent
        cardWeight = .71428571428.toFloat()
    } else {
        cornerRadius = dimensionResource(id = R.dimen.small_spacing)
        backgroundColor = state.tagButtonBackgroundColor
        cardWeight = 1f
    }
    // aspectRatio(1f) makes the whole header square, and the tag column below shares that square
    // with the image area.
    Column(
        modifier = Modifier
            .background(
                color = colorResource(id = backgroundColor),
                shape = RoundedCornerShape(cornerRadius)
            )
            .clip(RoundedCornerShape(cornerRadius))
            .aspectRatio(1f)
    ) {
        // weight(1f) gives the image box the square's height minus the tag strip, so adding a tag
        // shrinks the artwork rather than the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.transparent),
                    shape = RoundedCornerShape(cornerRadius)
                )
                .clip(RoundedCornerShape(cornerRadius))
                .weight(1f)
        ) {
            // With cardWeight 5/7, the full width would need a height of 1.4 times that width,
            // which does not fit, so the box is sized from the height instead. For example, a
            // 140dp tall area yields a centered box 100dp wide.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .aspectRatio(cardWeight)
                    .clip(RoundedCornerShape(cornerRadius))
            ) {
                val context = LocalContext.current
                // The shared width, converted to pixels, goes through calculateHeightPx, and the
                // result is passed as the image request width.
                var bitmapSize = context.calculateHeightPx(
                    width.toPx()
                )
                QubAsyncImage(
                    imageUrl = state.imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    placeholderId = state.placeholderImage,
                    width = bitmapSize
                )
                // The overlays are anchored to separate corners of the artwork: live at top end,
                // external link at bottom start and permission at bottom end.
                if (state.isLive) {
                    QubLiveTag(
                        backgroundColor = R.color.card_eight_button_direct_color,
                        textStyle = QubThemeProviderConstants.getTypography().liveTagText(),
                        showIcon = ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON,
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.extra_small_spacing))
                            .align(Alignment.TopEnd)
                    )
                }
                if (state.isLink) {
                    QubExternalLink(
                        R.dimen.card_external_link_icon_background_size,
                        R.dimen.card_one_external_link_icon_size,
                        Modifier
                            .padding(dimensionResource(id = R.dimen.extra_small_spacing))
                            .align(Alignment.BottomStart)
                    )
                }
                // The permission icon is drawn when the user lacks permission, not when they have
                // it.
                if (state.hasPermission.not()) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_permission),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.extra_small_spacing))
                            .align(Alignment.BottomEnd)
                    )
                }
            }
        }
        // The shared backgroundColor makes this strip match the header background, so it is
        // transparent in the sharp style.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = backgroundColor)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tag's smart cast to non-null after isNullOrBlank lets uppercase be called
            // directly, and the tag always uses tagButtonBackgroundColor whatever the card style.
            if (state.tag.isNullOrBlank().not()) {
                QubDisplayableTag(text = state.tag.uppercase(), textColor = state.tagTextColor,
                    backgroundColor = state.tagButtonBackgroundColor
                )
            }
        }
    }
}
