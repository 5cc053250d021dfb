/*
 * Draws a fixed external-link icon centred on a rounded, coloured square badge. The badge and icon
 * sizes come from dimension resources, and callers can swap in other dimension ids; the fill
 * colour and corner radius stay fixed.
 */
package app.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import com.netcosports.andjdm.R

@Composable
fun QubExternalLink(
    @DimenRes iconBackgroundSize: Int = R.dimen.card_external_link_icon_background_size,
    @DimenRes iconSize: Int = R.dimen.external_link_icon_size,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier runs first, so it wraps the badge. Background comes before size, so
    // the rounded fill covers exactly the iconBackgroundSize square.
    Box(
        modifier = modifier
            .background(
                color = colorResource(R.color.external_link_icon_background_color),
                shape = RoundedCornerShape(dimensionResource(R.dimen.external_link_icon_background_radius))
            )
            .size(dimensionResource(iconBackgroundSize)),
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        // Center alignment keeps it in the middle of the badge whatever the two sizes are.
        Image(
            painter = painterResource(R.drawable.external_link),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(iconSize))
                .align(Alignment.Center),
        )
    }
}
