/*
 * Draws a one-line button with rounded corners. Its fill color, height, horizontal padding and
 * text color all come from resource ids the caller passes, and these are resolved on each
 * composition. The corner radius is fixed to the shared radius dimension.
 */
package app.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun QubInterestButton(
    @ColorRes containerColor: Int,
    @DimenRes heightRes: Int,
    @DimenRes horizontalPaddingRes: Int,
    text: String,
    @ColorRes textColor: Int,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Only horizontal content padding is set, so vertical padding is zero and the label's vertical
    // room comes entirely from heightRes.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(dimensionResource(heightRes)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius)),
        contentPadding = PaddingValues(horizontal = dimensionResource(horizontalPaddingRes)),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(containerColor))
    ) {
        // One line with ellipsis overflow cuts a long label short with a trailing ellipsis instead
        // of wrapping it, so the button keeps its fixed height.
        Text(
            text = text,
            style = QubThemeProviderConstants.getTypography().labelSmall,
            color = colorResource(textColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
