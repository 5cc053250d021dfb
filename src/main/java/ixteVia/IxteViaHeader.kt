/*
 * Builds a Compose header for a media tile from a TileUiState. One Column stacks a 16:9 media
 * area, then an optional sponsor strip, genre tags, title, cast description, a general-information
 * row and a resume button. IxteViaHeader decides which sections appear from the state and the
 * sponsors configuration. IxteViaHeaderGeneralInformation renders the row of channel logo, rating
 * icon, release year, duration and library button, with its spacing chosen by isExpanded. Nothing
 * is stored here, so each recomposition re-reads the state and the resources.
 */
package ixteVia

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.LibraryButton
import app.components.NetworkImage
import app.components.ShortDescriptionView
import app.components.SourceImage
import app.components.SpacedFlowRow
import app.ixtevia.MediaUiStateMapper
import app.tile.TileUiState
import com.netcosports.andjdm.R
import image.blur.BlurTransformation
import obdetro.ObdeTroIcons
import sponsors.SponsorsConfiguration
import app.typography.AppTheme
import unnamed.SponsorsLayout
import video.parent.videoParentResumeView

/**
 * Sections are laid out top to bottom in the order written, and an optional section is left out
 * entirely rather than drawn empty when its data is blank. onClickListener only reaches the
 * description view. A null onResumeAction hides the resume button even when resume state exists.
 */
@Composable
fun IxteViaHeader(
    state: TileUiState,
    sponsorsConfiguration: SponsorsConfiguration,
    onClickListener: View.OnClickListener?,
    isExpanded: Boolean = false,
    onResumeAction: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .background(color = colorResource(id = state.backgroundColor))
    ) {
        // The media area keeps width to height at 1.7777778 (16:9) whichever branch fills it, so
        // the sections below start at the same offset for trailers and images.
        Box(
            modifier = Modifier
                .aspectRatio(ratio = 1.7777778f)
        ) {
            // takeIf turns an empty referenceId into null, so a trailer is shown only for a
            // non-null, non-empty id; otherwise the elvis runs the image branch.
            state.trailer?.referenceId.takeIf { it.isNullOrEmpty().not() }?.let {
                TrailerView(
                    trailer = state.trailer
                )
            } ?: run {
                // The blurred layout needs both the flag and a non-blank square URL. With
                // displayBlurryImage true but a blank square URL, the plain full image is drawn
                // instead.
                if (state.displayBlurryImage && state.squareImageUrl.isNotBlank()) {
                    // Blurred full image behind the rounded square artwork
                    NetworkImage(
                        url = state.imageUrl,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = state.placeholderImage,
                        appDimensionSize = 1080,
                        hasShimmerEffect = true,
                        imageTransformation = BlurTransformation(radius = 30),
                        progressIndicatorColor = R.color.header_one_thumbnail_opacity_color
                    )
                    // The square artwork is drawn over the blurred background. Vertical padding
                    // comes first, so aspectRatio(1f) sizes a square as tall as the box minus that
                    // padding, centred horizontally. Clip follows the padding, so the rounded
                    // corners apply to the image itself and not to the padded area.
                    NetworkImage(
                        url = state.squareImageUrl,
                        modifier = Modifier
                            .padding(vertical = dimensionResource(id = R.dimen.header_one_item_margin))
                            .aspectRatio(ratio = 1f)
                            .align(alignment = Alignment.Center)
                            .clip(RoundedCornerShape(size = dimensionResource(id = R.dimen.rounded_corners_background))),
                        placeholder = state.placeholderImage,
                        appDimensionSize = 720
                    )
                } else {
                    // This is the fallback when there is no trailer and no blurred layout: the
                    // full image fills the 16:9 box with the same appDimensionSize as the blurred
                    // background, but without shimmer or blur.
                    NetworkImage(
                        url = state.imageUrl,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = state.placeholderImage,
                        appDimensionSize = 1080
                    )
                }
            }
        }
        // A null or empty sponsor list removes the whole strip, including its background colour
        // and padding.
        if (!sponsorsConfiguration.sponsors.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .background(color = colorResource(R.color.sponsor_background))
                    .padding(
                        start = dimensionResource(id = R.dimen.sponsors_padding_start),
                        top = dimensionResource(id = R.dimen.sponsors_padding_top),
                        end = dimensionResource(id = R.dimen.sponsors_padding_end),
                        bottom = dimensionResource(id = R.dimen.sponsors_padding_bottom),
                    )
            ) {
                SponsorsLayout.Sponsors(
                    sponsorsConfiguration = sponsorsConfiguration,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        if (!state.genres.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.eighteen_dp_spacing),
                        end = dimensionResource(id = R.dimen.spacing)
                    )
            ) {
                // Each genre becomes one tag. Clip comes before background so the tag colour gets
                // rounded corners, and padding comes after background so the spacing lies inside
                // the coloured area.
                SpacedFlowRow(8.dp, 8.dp) {
                    state.genres.forEach { name ->
                        Text(
                            text = name,
                            modifier = Modifier
                                .clip(
                                    RoundedCornerShape(
                                        dimensionResource(id = R.dimen.tag_corner_size)
                                    )
                                )
                                .background(color = colorResource(id = R.color.genre_tag_color))
                                .padding(
                                    start = dimensionResource(id = R.dimen.small_spacing),
                                    top = dimensionResource(id = R.dimen.very_small_spacing),
                                    end = dimensionResource(id = R.dimen.small_spacing),
                                    bottom = dimensionResource(
                                        id = R.dimen.genre_text_bottom_padding
                                    )
                                ),
                            color = Color.White,
                            style = AppTheme.typography.genreTagStyle
                        )
                    }
                }
            }
        }
        // A blank title removes the text together with its top padding; a long title is cut to two
        // lines.
        if (state.title.isNotBlank()) {
            Text(
                text = state.title,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.spacing),
                        end = dimensionResource(id = R.dimen.spacing)
                    )
                    .fillMaxWidth(),
                style = AppTheme.typography.titleStyle,
                color = colorResource(id = R.color.header_one_title_text_color),
                maxLines = 2
            )
        }
        // The description text merges state.description with the cast details through
        // MediaUiStateMapper and is rebuilt on every recomposition. When the merged result is
        // blank, the description view is skipped.
        val castDescription = MediaUiStateMapper.buildCastDescription(context = LocalContext.current, description = state.description, castDetails = state.castDetailsDto)
        if (castDescription.isNotBlank()) {
            ShortDescriptionView(
                description = castDescription,
                onClickListener = onClickListener,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.spacing))
            )
        }
        // This row is always composed, even when every item in it is hidden, so in expanded mode
        // it still takes its fixed height and top padding.
        IxteViaHeaderGeneralInformation(
            state = state,
            isExpanded = isExpanded
        )
        // The resume view needs all three: resume state, a callback and a non-blank label. Missing
        // any one of them hides it.
        if (state.videoParentResumeUiState != null && onResumeAction != null &&
            state.videoParentResumeUiState.buttonLabel.isNotBlank()
        ) {
            videoParentResumeView(
                uiState = state.videoParentResumeUiState,
                onResumeClicked = onResumeAction,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.large_spacing),
                        end = dimensionResource(id = R.dimen.spacing)
                    )
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * Picks layout values by isExpanded, then places items left to right in this order: logo, rating
 * icon, year, duration, library button. Expanded spreads them with SpaceEvenly in a fixed-height
 * row with top padding. Collapsed centres them and passes Dp.Unspecified to height, which leaves
 * the row's height to its content.
 */
@Composable
private fun IxteViaHeaderGeneralInformation(
    state: TileUiState,
    isExpanded: Boolean
) {
    val uiConfig = if (isExpanded) {
        GeneralInformationUiConfig(
            rowHorizontalArrangement = Arrangement.SpaceEvenly,
            rowHeight = dimensionResource(id = R.dimen.video_details_general_information_section_height),
            rowPaddingTop = dimensionResource(id = R.dimen.small_spacing),
            libraryButtonPaddingStart = dimensionResource(id = R.dimen.medium_spacing),
            libraryButtonLabelStyle = AppTheme.typography.expandedLibraryLabelStyle,
        )
    } else {
        GeneralInformationUiConfig(
            rowHorizontalArrangement = Arrangement.Center,
            rowHeight = Dp.Unspecified,
            rowPaddingTop = 0.dp,
            libraryButtonPaddingStart = 0.dp,
            libraryButtonLabelStyle = AppTheme.typography.libraryLabelStyle,
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.spacing),
                top = uiConfig.rowPaddingTop,
                end = dimensionResource(id = R.dimen.spacing)
            )
            .height(uiConfig.rowHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = uiConfig.rowHorizontalArrangement
    ) {
        // The logo is shown only for a non-blank URL. also is used just for its side effect, and
        // its result is ignored.
        state.channelLogoUrl?.takeIf { it.isNotBlank() }?.also {
            SourceImage(
                imageUrl = state.channelLogoUrl,
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.spacing)),
                appDimensionSize = R.dimen.more_menu_icon_size,
                placeholder = state.placeholderImage
            )
        }
        // This boolean resource picks both the icon variant and the blend mode below. SrcIn paints
        // the tint colour wherever the icon is opaque. DstIn keeps the icon's own pixels, masked
        // by the tint colour's alpha.
        val isObdeTroIconOutlined = LocalContext.current.resources.getBoolean(R.bool.is_parental_rating_icon_outlined)
        // A null obdeTro produces no icon, and the Image below is then skipped.
        val obdeTroIcon = state.obdeTro?.let {
            ObdeTroIcons.getRatingIcon(it, isObdeTroIconOutlined)
        }
        val obdeTroTintColor = if (isObdeTroIconOutlined) BlendMode.SrcIn else BlendMode.DstIn
        obdeTroIcon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = dimensionResource(id = R.dimen.media_parent_header_parental_rating_icon_width),
                        height = dimensionResource(id = R.dimen.media_parent_header_parental_rating_icon_height)
                    ),
                colorFilter = ColorFilter.tint(
                    colorResource(id = R.color.video_details_icon_color),
                    obdeTroTintColor
                )
            )
        }
        // The release year uses the standard start padding, which separates it from the rating
        // icon or logo before it.
        if (!state.releaseYear.isNullOrBlank()) {
            Text(
                text = state.releaseYear,
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.spacing)),
                color = colorResource(id = R.color.video_details_duration_text_color),
                style = AppTheme.typography.releaseYearStyle
            )
        }
        if (!state.formatDuration.isNullOrBlank()) {
            // When a release year is shown, the duration is appended to it without extra start padding
            val durationTextFormattedValue = if (state.releaseYear.isNullOrEmpty().not()) {
                // When a release year is present, the duration goes through the
                // video_detail_formatted_duration string pattern so it reads as a continuation of
                // the year. Without a year, the raw duration is shown. This check uses
                // isNullOrEmpty, while the year's own display check above uses isNullOrBlank.
                stringResource(id = R.string.video_detail_formatted_duration, state.formatDuration)
            } else {
                state.formatDuration
            }
            // Without a year, the duration takes the same standard start padding the year would
            // have had. With a year, it sits flush after the year text.
            val startPadding = if (state.releaseYear.isNullOrEmpty().not()) {
                0.dp
            } else {
                dimensionResource(id = R.dimen.spacing)
            }
            Text(
                text = durationTextFormattedValue,
                modifier = Modifier
                    .padding(start = startPadding),
                color = colorResource(id = R.color.video_details_duration_text_color),
                style = AppTheme.typography.durationStyle
            )
        }
        // The button and its label appear together or not at all. The button's start padding comes
        // from uiConfig (medium_spacing expanded, 0.dp collapsed), and the label sits
        // small_spacing after the button.
        if (state.libraryButtonVisible) {
            LibraryButton(
                addTabUIState = state,
                modifierValue = R.dimen.header_one_loading_button_size,
                iconColor = R.color.add_to_library_label_color,
                modifier = Modifier
                    .padding(start = uiConfig.libraryButtonPaddingStart)
            )
            Text(
                text = stringResource(id = R.string.title_library),
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.small_spacing)),
                color = colorResource(id = R.color.add_to_library_label_color),
                style = uiConfig.libraryButtonLabelStyle
            )
        }
    }
}
