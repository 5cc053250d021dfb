/*
 * Draws the standard carousel card as a fixed-width column: an image box with an optional tag and
 * corner icon, a block of titles, and a bottom row with the date, the offline control and the
 * more-menu button. All text, sizes and visibility come from the card's UI state. The composable
 * holds no state of its own and only forwards taps to the listeners it receives. Any listener may
 * be null, and a tap then does nothing. The offline control is picked from the download state and
 * progress the caller passes in.
 */
package app.carousel.card07

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.components.QubAsyncImage
import app.components.QubDisplayableTag
import app.components.QubDownloadIndicator
import app.components.QubProgressIndicator
import app.moremenu.ContentActionListener
import app.multicontent.state.CardItemUiState.CardTwoItemUiState
import app.multicontent.state.ContentUiState.ContentConfiguration
import app.navigation.StepClickHandler
import app.offline.DownloadCallback
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R
import com.sydarix.qub.common.download.dto.DownloadState

/**
 * The regular carousel card: image with its tag, label, title, subtitle and date, then the offline
 * and more-menu buttons. A tap on the card runs the item's step.
 *
 * [downloadState] and [downloadProgress] are the offline copy's state and percentage, null when
 * there is none. The download button, shown only when the content may be kept offline, hands the
 * reference id to [offlineButtonClickListener].
 */
@Composable
fun Card02(
    state: CardTwoItemUiState,
    downloadState: DownloadState?,
    downloadProgress: Int?,
    itemClickListener: StepClickHandler?,
    moreMenuItemClickListener: ContentActionListener?,
    offlineButtonClickListener: DownloadCallback?,
    modifier: Modifier = Modifier,
) {
    // The whole column is the tap target, so a tap on the image or titles runs the step, while the
    // inner buttons handle their own taps.
    Column(
        modifier = modifier
            .width(dimensionResource(R.dimen.card_multi_width))
            // The content goes along, so a screen that keeps what was opened (recent searches) gets it.
            .clickable { itemClickListener?.performStep(state.stepData, (state.contentConfiguration as? ContentConfiguration)?.contentDto) }
    ) {
        // Clips the image and its overlays to the same rounded corners, at the height taken from
        // the state's dimension resource.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(state.imageHeightRes))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_double)))
        ) {
            // The image and its box share the state's height, so the overlays line up with the
            // image edges.
            QubAsyncImage(
                imageUrl = state.imageUrl,
                placeholderId = state.placeholderId,
                modifier = Modifier.fillMaxWidth().height(dimensionResource(state.imageHeightRes)),
            )
            // A blank tag shows no badge; the badge colors come from the state's color resources.
            if (state.displayableTag.isNotBlank()) {
                QubDisplayableTag(
                    text = state.displayableTag,
                    textColor = state.textRes,
                    backgroundColor = state.backgroundRes,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(dimensionResource(R.dimen.small_spacing)),
                )
            }
            // Needs both the visibility flag and a non-zero resource id, since 0 names no drawable
            // to paint.
            if (state.isRightIconVisible && state.rightIconResId != 0) {
                Image(
                    painter = painterResource(state.rightIconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(dimensionResource(R.dimen.small_spacing)),
                )
            }
        }

        // A hidden line leaves no gap, because the spacing comes from the arrangement and not from
        // the lines themselves.
        Column(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.small_spacing)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.card_two_titles_spacing)),
        ) {
            if (state.titleLabelText.isNotBlank()) {
                Text(
                    text = state.titleLabelText,
                    style = QubThemeProviderConstants.typography.labelSmall,
                    color = colorResource(R.color.card_two_caption_text_color),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The title is always shown, on up to two lines, even when it is empty.
            Text(
                text = state.title,
                style = QubThemeProviderConstants.typography.titleSmall,
                color = colorResource(R.color.card_two_title_text_color),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            if (state.subTitle.isNotBlank()) {
                Text(
                    text = state.subTitle,
                    style = QubThemeProviderConstants.typography.bodySmall,
                    color = colorResource(R.color.card_two_subtitle_text_color),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the date the remaining width and pushes the buttons to the end of
            // the row.
            Text(
                text = state.dateText,
                style = QubThemeProviderConstants.typography.labelSmall,
                color = colorResource(R.color.card_two_caption_text_color),
                maxLines = 1,
                modifier = Modifier.weight(1f),
            )
            // The offline control appears only for content that can be kept offline.
            if (state.isOfflineViewAvailable) {
                when {
                    // Progress shows only while downloading with a known percentage; downloading
                    // without a percentage falls through to the state indicator.
                    downloadState == DownloadState.DOWNLOADING && downloadProgress != null ->
                        QubProgressIndicator(
                            progress = downloadProgress,
                            modifier = Modifier.width(dimensionResource(R.dimen.downloaded_icon_size)),
                        )

                    // Any other state except none or canceled shows its indicator. No state, none
                    // and canceled show the download button, so a canceled download can be started
                    // again.
                    downloadState != null && downloadState != DownloadState.NONE &&
                        downloadState != DownloadState.CANCELED -> QubDownloadIndicator(downloadState)

                    else -> Image(
                        painter = painterResource(R.drawable.ic_download),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.downloaded_icon_size))
                            .clickable { offlineButtonClickListener?.onReferenceChanged(state.referenceId) },
                    )
                }
            }
            // The more-menu button appears only when the configuration carries a content, and a
            // tap passes that content to the menu listener.
            val configuration = state.contentConfiguration
            if (configuration is ContentConfiguration) {
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.small_spacing)))
                Image(
                    painter = painterResource(R.drawable.ic_dots_vertical_black_v2),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        moreMenuItemClickListener?.onContentAction(configuration.contentDto)
                    },
                    colorFilter = ColorFilter.tint(colorResource(R.color.card_two_menu_color)),
                )
            }
        }
    }
}
