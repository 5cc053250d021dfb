/*
 * Renders a short text label as a rounded colored tag. Both colors come from resource ids, and the
 * radius and padding come from dimension resources. Font padding is removed so that the padding
 * alone sets the space around the text.
 */
package app.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.netcosports.andjdm.R
import app.typography.AppTheme

@Composable
fun QubDisplayableTag(
    text: String,
    @ColorRes textColor: Int,
    @ColorRes backgroundColor: Int,
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so it fills the padded area around the text.
    // The text color is drawn on top of that background.
    Text(
        text = text,
        modifier = modifier
            .wrapContentSize()
            .background(
                color = colorResource(id = backgroundColor),
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.small_spacing),
                vertical = dimensionResource(R.dimen.three_dp_spacing)
            ),
        color = colorResource(id = textColor),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.labelSmall.resetTextStyle()
    )
}
