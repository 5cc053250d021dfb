/*
 * Renders one numbered row of a radio segment list: a position label, a title with an optional
 * download indicator, a duration line and an optional overflow-menu icon. A tap on the row reports
 * the zero-based index to the segment click listener. A tap on the icon sends the item's content
 * DTO to the content action listener, if one was passed. The private menu helper decides by itself
 * whether the icon appears, and the row always ends with that call.
 */
package radio.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.sydarix.qub.common.download.dto.DownloadState

import com.netcosports.andjdm.R
import radio.RadioSegmentClickListener
import app.multicontent.state.CardItemUiState as CardUiState
import app.multicontent.state.ContentUiState as MoreMenuUiState
import app.moremenu.ContentActionListener
import app.typography.QubThemeProviderConstants

import app.components.QubDownloadIndicator as DownloadStateComponent

/**
 * The index is zero-based and only shifted for display, so index 0 is shown as "1." and the same 0
 * is what the click listener receives.
 */
@Composable
fun CardRadioSegment(
    state: CardUiState.CardTwoItemUiState,
    downloadState: DownloadState?,
    index: Int,
    onRadioSegmentClickListener: RadioSegmentClickListener,
    contentActionListener: ContentActionListener? = null
) {
    Row(Modifier
        .fillMaxWidth()
        .padding(vertical = dimensionResource(id = R.dimen.small_spacing))
        .clickable { onRadioSegmentClickListener.onSegmentClick(index) }) {
        Text(
            text = (index + 1).toString() + ".",
            modifier = Modifier.padding(start =  dimensionResource(id = R.dimen.spacing)),
            style = QubThemeProviderConstants.typography.titleMedium,
            color = colorResource(id = R.color.radio_block_segment_item_title_color)
        )
        // The weight of 1f gives this column all the width left after the number label and the
        // menu icon, so a long title wraps and ellipsizes instead of pushing the icon off the row.
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(id = R.dimen.small_spacing)),
        ) {
            Row {
                // Both null and NONE mean no download indicator is drawn, and the title then
                // starts flush at the column's start.
                if (downloadState != null && downloadState != DownloadState.NONE) {
                    DownloadStateComponent(
                        downloadState,
                        modifier = Modifier.padding(end = dimensionResource(id = R.dimen.small_spacing))
                    )
                }
                Text(
                    text = state.title,
                    style = QubThemeProviderConstants.typography.titleMedium,
                    color = colorResource(id = R.color.radio_block_segment_item_title_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // The duration string is shown exactly as the state provides it, with no formatting
            // here.
            Text(
                text = state.duration,
                style = QubThemeProviderConstants.typography.bodySmall,
                color = colorResource(id = R.color.duration_item_radio_block_segment_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        CardRadioSegmentMoreMenu(
            state,
            Modifier.align(Alignment.CenterVertically),
            contentActionListener
        )
    }
}

@Composable
private fun CardRadioSegmentMoreMenu(
    item: CardUiState.CardTwoItemUiState,
    modifier: Modifier,
    contentActionListener: ContentActionListener? = null
) {
    // The icon is emitted only when showMoreMenu is true and moreMenu is a ContentConfiguration,
    // so nothing is drawn and no width is taken otherwise.
    if (item.showMoreMenu && item.moreMenu is MoreMenuUiState.ContentConfiguration) {
        Icon(
            painter = painterResource(id = R.drawable.ic_dots_vertical),
            contentDescription = null,
            modifier = modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                .clickable {
                    // With a null listener the icon is still shown and clickable, but a tap does
                    // nothing.
                    contentActionListener?.onContentAction(
                        (item.moreMenu as MoreMenuUiState.ContentConfiguration).contentDto
                    )
                },
            colorResource(id = R.color.item_menu_icon_color)
        )
    }
}
