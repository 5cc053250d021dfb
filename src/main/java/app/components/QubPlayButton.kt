/*
 * Draws a static round play badge: a circle filled with one colour resource, with the small play
 * drawable tinted in another. Both are sized by a single dimension resource.
 */
package app.components

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.netcosports.andjdm.R

/**
 * Round play button drawn on cards: the play icon tinted with [iconColor] on a [backgroundColor]
 * circle of the [sizeResId] dimension. It only shows; taps go to the card around it.
 */
@Composable
fun QubPlayButton(
    @ColorRes iconColor: Int,
    @ColorRes backgroundColor: Int,
    @DimenRes sizeResId: Int,
    modifier: Modifier = Modifier,
) {
    // size comes before background, so the circle is painted over exactly that square; for
    // example, a 40 dp dimension gives a 40 dp disc.
    Box(
        modifier = modifier
            .size(dimensionResource(sizeResId))
            .background(color = colorResource(backgroundColor), shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon fills the whole circle, so any inset must be inside the drawable. The null
        // contentDescription marks it as decorative for accessibility.
        Image(
            painter = painterResource(R.drawable.ic_play_small),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            colorFilter = ColorFilter.tint(colorResource(iconColor)),
        )
    }
}
