/*
 * Draws the live label chip. It is a card with rounded corners holding the live string in upper
 * case, with an optional icon before or after the text. The caller picks the colors, text style
 * and icon placement, and a flag turns elevation on or off.
 */
package app.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum

@Composable
fun QubLiveTag(
    modifier: Modifier = Modifier,
    @ColorRes backgroundColor: Int = R.color.video_live_label_background,
    textStyle: TextStyle = QubThemeProviderConstants.getTypography().labelSmall,
    @ColorRes textColor: Int = R.color.video_live_text_color,
    showIcon : ShowDirectIconsEnum = ShowDirectIconsEnum.SHOW_LIVE_VIDEO_ICON,
    showElevation: Boolean = false,
) {
    // This value is the card's elevation, not padding. With showElevation false it is 0.dp and the
    // card lies flat. With true it uses the direct_tag_elevation dimension.
    val paddingDp = if (showElevation) dimensionResource(R.dimen.direct_tag_elevation) else 0.dp
    ElevatedCard(
        modifier = modifier,
        elevation = CardDefaults.cardElevation(
            defaultElevation = paddingDp
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.big_radius)),
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(id = backgroundColor),
        )
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.six_dp_spacing),
                vertical = dimensionResource(R.dimen.very_small_spacing)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This branch and the trailing one are exclusive, so at most one icon appears, and any
            // other enum value shows none. The leading live video icon is drawn untinted.
            if (showIcon == ShowDirectIconsEnum.SHOW_LIVE_VIDEO_ICON) {
                Image(
                    painter = painterResource(R.drawable.ic_live_video),
                    contentDescription = null,
                )
            }
            // The start padding applies even when no leading icon is drawn, so the text then sits
            // extra_small_spacing further in than the row padding alone. uppercase() ignores the
            // device locale.
            Text(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.extra_small_spacing)),
                text = stringResource(id = R.string.video_live_label).uppercase(),
                style = textStyle,
                color = colorResource(id = textColor)
            )
            // The trailing icon sits six_dp_spacing after the text and is tinted with textColor,
            // so it always matches the label color.
            if (showIcon == ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON) {
                Image(
                    painter = painterResource(R.drawable.ic_en_direct_12dp),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.six_dp_spacing)),
                    colorFilter = ColorFilter.tint(colorResource(id = textColor)),
                )
            }
        }
    }
}
