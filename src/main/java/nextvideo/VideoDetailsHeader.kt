/*
 * Builds a vertical video details header from a VideoDetailsHeaderState and shows each section
 * only when its field holds content. From top to bottom, the sections are: genre tags, the title
 * (optionally combined with an episode number through a string resource), a one-line details text,
 * an information row, an availability line and a short description. The information row holds a
 * channel logo, a rating icon, the release year and the duration. Spacing, colors, typography and
 * strings come from resources or the theme provider. The composable keeps no state of its own and
 * passes the click listener only to the description view.
 */
package nextvideo

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.QubFlowRow
import app.components.QubShortDescriptionView
import app.components.QubSourceImage
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.formatDate
import obdetro.ObdeTroIcons

/**
 * The modifier is applied only to the outer column; each inner section builds its own modifier
 * from scratch, so callers cannot style individual sections through it.
 */
@Composable
fun VideoDetailsHeader(
    state: VideoDetailsHeaderState,
    onClick: View.OnClickListener?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or empty genre list drops the whole tag block, including its eighteen-dp-named
        // top padding, so the title then sits directly under the header's top edge plus its own
        // spacing.
        if (!state.genres.isNullOrEmpty()) {
            Box(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.spacing),
                    top = dimensionResource(id = R.dimen.eighteen_dp_spacing),
                    end = dimensionResource(id = R.dimen.spacing)
                )
            ) {
                QubFlowRow(8.dp, 8.dp) {
                    // Each genre string becomes one clipped, rounded, tinted tag in list order,
                    // and duplicate strings produce duplicate tags. Color.Unspecified leaves the
                    // text color to the typography style.
                    state.genres.forEach { genre ->
                        Text(
                            modifier = Modifier
                                .clip(
                                    RoundedCornerShape(
                                        dimensionResource(id = R.dimen.tag_corner_size)
                                    )
                                )
                                .background(colorResource(id = R.color.genre_tag_color))
                                .padding(
                                    start = dimensionResource(id = R.dimen.small_spacing),
                                    top = dimensionResource(id = R.dimen.very_small_spacing),
                                    end = dimensionResource(id = R.dimen.small_spacing),
                                    bottom = dimensionResource(id = R.dimen.genre_text_bottom_padding)
                                ),
                            text = genre,
                            color = Color.Unspecified,
                            style = QubThemeProviderConstants.typography.bodyLarge,
                        )
                    }
                }
            }
        }
        // A blank title hides this text entirely, even when an episode number is present, because
        // the episode number is only ever shown combined with the title.
        if (state.title.isNotBlank()) {
            Text(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.spacing),
                        end = dimensionResource(id = R.dimen.spacing)
                    )
                    .fillMaxWidth(),
                text = if (!state.episodeNumber.isNullOrBlank()) {
                    // The episode number is passed as the first format argument and the title as
                    // the second, so with "3" and "Pilot" the resource receives them in that
                    // order.
                    stringResource(
                        R.string.episode_name,
                        state.episodeNumber,
                        state.title
                    )
                } else {
                    // This branch handles a null or blank episode number, where only the raw title
                    // is shown, capped at two lines with an ellipsis.
                    state.title
                },
                color = colorResource(id = R.color.video_details_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = QubThemeProviderConstants.typography.titleLarge,
            )
        }
        // Details are limited to one ellipsized line, so long metadata is cut rather than pushing
        // the row below down.
        if (!state.details.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.small_spacing),
                        end = dimensionResource(id = R.dimen.spacing)
                    )
                    .fillMaxWidth(),
                text = state.details,
                color = colorResource(id = R.color.video_details_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = QubThemeProviderConstants.typography.bodyMedium,
            )
        }
        // The row is always emitted with its fixed resource height, even when the logo, icon, year
        // and duration are all absent. SpaceBetween spreads whichever children are present across
        // the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.video_details_general_information_section_height))
                .padding(
                    start = dimensionResource(id = R.dimen.spacing),
                    top = dimensionResource(id = R.dimen.small_spacing),
                    end = dimensionResource(id = R.dimen.spacing)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!state.channelLogoUrl.isNullOrBlank()) {
                // This passes the dimension resource id itself, not a resolved size, and passes
                // the placeholder drawable id from the state alongside the URL.
                QubSourceImage(
                    state.channelLogoUrl,
                    state.placeholderImage,
                    Modifier.padding(end = dimensionResource(R.dimen.spacing)),
                    R.dimen.more_menu_icon_size
                )
            }
            // This single boolean resource drives two choices that must stay in step: which icon
            // variant is fetched and which blend mode tints it.
            val isObdeTroIconOutlined = LocalContext.current.resources.getBoolean(
                R.bool.is_parental_rating_icon_outlined
            )
            // This is null when there is no obdeTro, and in that case no icon is drawn.
            val ratingIconRes =
                state.obdeTro?.let {
                    // The returned drawable id is nullable, and the check below skips drawing both
                    // when obdeTro is null and when this lookup yields null.
                    ObdeTroIcons.getRatingIcon(
                        obdeTro = it,
                        isOutline = isObdeTroIconOutlined
                    )
                }
            // Outlined and filled rating icons are tinted with different blend modes
            val blendMode = if (isObdeTroIconOutlined) BlendMode.SrcIn else BlendMode.DstIn

            if (ratingIconRes != null) {
                // SrcIn paints the tint color over the icon's opaque pixels, while DstIn keeps the
                // icon's own pixels and masks them by the tint's alpha. The null content
                // description keeps the icon silent for accessibility services.
                Image(
                    painter = painterResource(id = ratingIconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width = dimensionResource(
                                id = R.dimen.media_parent_header_parental_rating_icon_width
                            ),
                            height = dimensionResource(
                                id = R.dimen.media_parent_header_parental_rating_icon_height
                            )
                        ),
                    colorFilter = ColorFilter.tint(
                        colorResource(id = R.color.video_details_icon_color),
                        blendMode
                    )
                )
            }
            // The raw release year string goes through formatDate before display and gets start
            // spacing to separate it from the logo or icon.
            if (!state.releaseYear.isNullOrBlank()) {
                Text(
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.spacing)
                    ),
                    text = formatDate(state.releaseYear),
                    color = colorResource(id = R.color.video_details_duration_text_color),
                    style = QubThemeProviderConstants.typography.labelLarge,
                )
            }
            // The duration depends on whether a release year is present. Without a release year,
            // it takes the start spacing itself and shows the raw duration. With one, its padding
            // drops to zero and the duration is wrapped in the formatted-duration resource, which
            // places it after the year text.
            if (!state.formatDuration.isNullOrBlank()) {
                Text(
                    modifier = Modifier.padding(
                        start = if (state.releaseYear.isNullOrEmpty()) dimensionResource(
                            id = R.dimen.spacing
                        ) else 0.dp
                    ),
                    text = if (state.releaseYear.isNullOrEmpty())
                        state.formatDuration
                    else
                        stringResource(R.string.video_detail_formatted_duration, state.formatDuration),
                    color = colorResource(id = R.color.video_details_duration_text_color),
                    style = QubThemeProviderConstants.typography.labelLarge,
                )
            }
        }
        // The expiration date is formatted first and then inserted as the single argument of the
        // availability resource, drawn in the accent color.
        if (!state.expirationDate.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.small_spacing),
                        end = dimensionResource(id = R.dimen.spacing)
                    )
                    .fillMaxWidth(),
                text = stringResource(
                    R.string.available_until,
                    formatDate(state.expirationDate)
                ),
                color = colorResource(id = R.color.video_details_text_accent_color),
                style = QubThemeProviderConstants.typography.bodyMedium,
            )
        }
        // A blank description skips the view, so onClick has no effect then. When shown, the
        // spacing padding applies on all four sides, unlike the other sections.
        if (state.description.isNotBlank()) {
            QubShortDescriptionView(
                state.description,
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.spacing))
            )
        }
    }
}
