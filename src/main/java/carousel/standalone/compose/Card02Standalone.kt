/*
 * Draws one standalone "card two" content row in Compose, or a shimmer placeholder when the given
 * list state is not that card's state. The full card is a row. Its weighted left column stacks an
 * optional header, a tag or a spacer, an image-plus-titles row and an optional call-to-action
 * text. Explicit and more-menu icons sit on the trailing edge. Taps on the column or the
 * call-to-action go to the step click handler, each with its own step data, and taps on the more
 * icon go to the content action listener. Because every callback is nullable, a missing handler
 * turns those taps into no-ops.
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.netcosports.andjdm.R
import com.sydarix.qub.common.download.dto.DownloadState

import app.components.QubLottieAnimation
import app.components.QubDisplayableTag
import components.DownloadIndicator
import app.components.QubPlayButton
import app.components.QubAsyncImage
import components.SourceImage
import components.WatchProgressBar
import app.moremenu.ContentActionListener
import app.navigation.StepClickHandler
import app.typography.AppTheme
import app.multicontent.state.ItemUiState as CardItemUiState
import app.multicontent.state.ContentListState
import app.multicontent.state.ContentUiState
import app.multicontent.state.ItemUiState

/**
 * Chooses the layout from the runtime type of state. Only CardTwoStandaloneItemUiState gets the
 * real card, and every other ContentListState shows the shimmer animation. The download state and
 * both callbacks are passed through untouched.
 */
@Composable
fun Card02Standalone(
    state: ContentListState,
    downloadState: DownloadState?,
    onOptionsSelected: ContentActionListener?,
    stepClickHandler: StepClickHandler?
) {
    // The is-check smart-casts state to the concrete card type, which Card02StandaloneCore
    // requires as its parameter type.
    if (state is CardItemUiState.CardTwoStandaloneItemUiState) {
        Card02StandaloneCore(
            state = state,
            downloadState = downloadState,
            onOptionsSelected = onOptionsSelected,
            stepClickHandler = stepClickHandler
        )
    } else {
        // Shimmer placeholder for any other state
        Row {
            // Inside the Row, weight(1f) gives the animation all of the row's width after the
            // spacing padding on each side.
            QubLottieAnimation(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.spacing))
                    .weight(1f)
                    .fillMaxWidth(),
                assetName = "shimmer_card2.json"
            )
        }
    }
}

/**
 * Builds the loaded card. The left column takes weight 1f, so the trailing icon row keeps its
 * natural width and the column gets whatever is left.
 */
@Composable
fun Card02StandaloneCore(
    state: CardItemUiState.CardTwoStandaloneItemUiState,
    downloadState: DownloadState?,
    onOptionsSelected: ContentActionListener?,
    stepClickHandler: StepClickHandler?
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clickable {
                    // A tap anywhere in the column performs state.stepData. The call-to-action
                    // text further down has its own clickable, which receives taps on that text
                    // instead.
                    if (state is CardItemUiState.CardTwoStandaloneItemUiState) stepClickHandler?.performStep(
                        state.stepData
                    )
                }
        ) {
            // isNotBlank skips headers that are empty or contain only whitespace. A shown header
            // is cut to one line with an ellipsis.
            if (state.headerTitle.isNotBlank()) {
                Text(
                    text = state.headerTitle,
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.small_spacing),
                        top = dimensionResource(id = R.dimen.small_spacing)
                    ),
                    color = colorResource(id = R.color.multi_content_carousel_title_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.subtitle
                )
            }
            // The tag is shown uppercased. When the tag is blank, the Spacer below contributes
            // only its top padding as height. This keeps the same top gap above the image row but
            // drops the tag's own height.
            if (state.tag.isNotBlank()) {
                QubDisplayableTag(
                    text = state.tag.uppercase(),
                    textColor = state.tagTextColor,
                    backgroundColor = state.tagButtonBackgroundColor,
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.card_two_standalone_display_tag_padding_start),
                        top = dimensionResource(id = R.dimen.spacing)
                    )
                )
            } else {
                Spacer(
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.spacing)
                    )
                )
            }
            // The inner row is weighted 1f, so it fills this row. Image and titles therefore start
            // right after the start padding rather than being pushed to the end.
            Row(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.spacing))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Card02StandaloneImage(state = state)
                    Card02StandaloneTitles(
                        state = state,
                        downloadState = downloadState
                    )
                }
            }
            // buttonText holds a string resource id, and -1 marks "no call to action". Any other
            // value goes straight to stringResource, so it must be a real id.
            if (state.buttonText != -1) {
                Text(
                    text = stringResource(id = state.buttonText),
                    color = colorResource(id = R.color.audio_show_play_button_color),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.card_two_standalone_cta_text_padding_start),
                            top = dimensionResource(id = R.dimen.small_spacing),
                            end = dimensionResource(id = R.dimen.spacing)
                        )
                        .clickable {
                            // This performs contentStepData, not the stepData used by the column.
                            // A tap on the call-to-action can therefore lead somewhere different
                            // from a tap on the card body.
                            stepClickHandler?.performStep(state.contentStepData)
                        },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.title
                )
            }
        }
        // Placed after the weighted column in the outer row, so it sits at the trailing edge and
        // is vertically centred against the whole column.
        Card02StandaloneExplicitAndMore(
            state = state,
            onOptionsSelected = onOptionsSelected
        )
    }
}

/**
 * Both icons are optional. When neither condition holds, the row keeps only its start padding as
 * width.
 */
@Composable
fun Card02StandaloneExplicitAndMore(
    state: CardItemUiState.CardTwoStandaloneItemUiState,
    onOptionsSelected: ContentActionListener?
) {
    Row(
        modifier = Modifier
            .padding(start = dimensionResource(id = R.dimen.spacing)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit badge is tinted with the explicit background colour and carries the fixed
        // content description "Icon".
        if (state.isExplicit) {
            Icon(
                modifier = Modifier.padding(
                    end = dimensionResource(id = R.dimen.small_spacing),
                ),
                painter = painterResource(id = R.drawable.ic_explicit),
                contentDescription = "Icon",
                tint = colorResource(id = R.color.music_explicit_background_color)
            )
        }
        // The more icon needs both hasMoreMenu and a ContentConfiguration ui state. The click
        // lambda casts uiState again to pass its contentDto to the listener, and a null listener
        // ignores the tap.
        if (state.hasMoreMenu && state.uiState is ContentUiState.ContentConfiguration) {
            Icon(
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.spacing))
                    .clickable {
                        onOptionsSelected?.onContentAction(
                            (state.uiState as ContentUiState.ContentConfiguration).contentDto
                        )
                    },
                painter = painterResource(id = R.drawable.ic_dots_vertical),
                tint = colorResource(id = R.color.music_explicit_background_color),
                contentDescription = null
            )
        }
    }
}

/**
 * A fixed-size box taken from dimension resources. Children are drawn in declaration order, so the
 * play button, source logo, permission badge and progress bar all paint over the artwork.
 */
@Composable
fun Card02StandaloneImage(state: CardItemUiState.CardTwoStandaloneItemUiState) {
    Box(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.card_two_standalone_view_height))
            .width(dimensionResource(id = R.dimen.card_two_standalone_view_width))
            .background(
                color = colorResource(id = R.color.transparent),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_double))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // When the URL is blank, no image is requested and the box stays transparent behind any
        // overlays.
        if (state.imageUrl.isNotBlank()) {
            // ContentScale.Fit scales the whole image to fit inside the box without cropping,
            // centred, so its aspect ratio can leave empty bands.
            QubAsyncImage(
                imageUrl = state.imageUrl,
                modifier = Modifier.align(Alignment.Center),
                width = 1080,
                contentScale = ContentScale.Fit
            )
        }
        if (state.hasPlayButton) {
            // Colours and size are passed as resource ids rather than resolved values. The button
            // is centred on top of the artwork and has no click handler here.
            QubPlayButton(
                backgroundColor = R.color.white,
                iconColor = R.color.primary,
                sizeResId = R.dimen.queue_play_pause_button_size,
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }
        if (state.sourceImageUrl.isNotBlank()) {
            // The source logo sits in the top-start corner with a small inset. Its onClick is
            // empty, so tapping it does nothing.
            SourceImage(
                sourceUrl = state.sourceImageUrl,
                placeholder = R.drawable.ic_default_source,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.extra_small_spacing),
                        top = dimensionResource(id = R.dimen.extra_small_spacing)
                    )
                    .align(Alignment.TopStart),
                width = R.dimen.card_two_tag_icon_width,
                onClick = {}
            )
        }
        // When hasPermission is false, the permission drawable is shown in the bottom-end corner
        // with a small inset.
        if (!state.hasPermission) {
            Image(
                painter = painterResource(id = R.drawable.ic_permission),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.extra_small_spacing),
                        bottom = dimensionResource(id = R.dimen.extra_small_spacing),
                    )
                    .align(Alignment.BottomEnd),
            )
        }
        // The bar is drawn only for progress above zero, so zero or negative values show nothing.
        // It spans the full box width along the bottom edge and can overlap the permission badge.
        if (state.progress > 0) {
            WatchProgressBar(
                progress = state.progress,
                modifier = Modifier
                    .height(dimensionResource(R.dimen.very_small_spacing))
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
            )
        }
    }
}

/**
 * Stacks up to four text lines beside the image. These use isNotEmpty, so a whitespace-only string
 * still renders here, unlike the header and tag above, which use isNotBlank.
 */
@Composable
fun Card02StandaloneTitles(
    state: CardItemUiState.CardTwoStandaloneItemUiState,
    downloadState: DownloadState?
) {
    Column(
        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing))
    ) {
        // The top line is limited to one line with an ellipsis and uses the subtitle colour with
        // the caption style.
        if (state.topText.isNotEmpty()) {
            Text(
                text = state.topText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = colorResource(id = R.color.card_two_subtitle_text_color),
                style = AppTheme.typography.caption
            )
        }
        if (state.title.isNotEmpty()) {
            // The download indicator lives inside this title row, so an empty title also hides the
            // download state.
            Row(
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.spacing),
                        bottom = dimensionResource(R.dimen.card_two_titles_spacing)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both null and DownloadState.NONE hide the indicator. Any other state is drawn
                // before the title, with a small end gap.
                if (downloadState != null && downloadState != DownloadState.NONE) {
                    DownloadIndicator(
                        state = downloadState,
                        modifier = Modifier.padding(end = dimensionResource(id = R.dimen.six_dp_spacing))
                    )
                }
                // The title may wrap to two lines before being ellipsized and shares the row's
                // vertical centre with the indicator.
                Text(
                    text = state.title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    color = colorResource(id = R.color.card_two_title_text_color),
                    style = AppTheme.typography.title
                )
            }
        }
        // The subtitle and the caption below each wrap to at most two lines and differ only in
        // colour resource.
        if (state.subTitle.isNotEmpty()) {
            Text(
                text = state.subTitle,
                color = colorResource(id = R.color.card_two_subtitle_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.caption
            )
        }
        if (state.captionText.isNotEmpty()) {
            Text(
                text = state.captionText,
                color = colorResource(id = R.color.card_two_caption_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.caption
            )
        }
    }
}
