/*
 * Shows a drawable icon, tinted with one colour, inside a box that calls onClick when tapped.
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.netcosports.andjdm.R

@Composable
fun QubImageButton(
    @DrawableRes iconRes: Int,
    tintColor: Color,
    size: Dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The clickable modifier comes after the caller's modifier, so the whole Box is the tap
    // target, including the icon's padding.
    Box(
        modifier = modifier
            .clickable { onClick() },
    ) {
        // Padding wraps the fixed size, so the footprint is size plus small_spacing on each side.
        // The tint filter replaces the drawable's own colours, and the null description marks it
        // as decorative.
        Image(
            painter = painterResource(iconRes),
            modifier = Modifier
                .padding(dimensionResource(R.dimen.small_spacing))
                .size(size),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tintColor)
        )
    }
}
