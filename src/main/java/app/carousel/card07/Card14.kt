/*
 * Renders one carousel card as an elevated, clickable card: a drawable image on top and the item's
 * name on a fixed-height green strip below it. Everything shown comes from the passed state and
 * from resources, and a tap calls onClick with no arguments.
 */
package app.carousel.card07

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.multicontent.state.CardItemUiState
import app.typography.AppTheme
import com.netcosports.andjdm.R

@Composable
fun Card14(
    state: CardItemUiState.CardFourteenItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Padding comes before clickable in the modifier chain, so the spacing around the card does
    // not respond to taps. Only the card surface itself calls onClick.
    ElevatedCard(
        modifier = modifier
            .padding(
                start = dimensionResource(R.dimen.extra_small_spacing),
                end = dimensionResource(R.dimen.extra_small_spacing),
                bottom = dimensionResource(R.dimen.small_spacing)
            )
            .clickable { onClick() },
        elevation = CardDefaults.cardElevation(dimensionResource(R.dimen.card_elevation)),
        colors = CardDefaults.elevatedCardColors(containerColor = colorResource(R.color.primary)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius))
    ) {
        // End alignment affects only children that do not fill the width. The image overrides it
        // with centered alignment, and the text fills the full width.
        Column(
            Modifier,
            horizontalAlignment = Alignment.End
        ) {
            // state.imageUrl goes to painterResource, so it must be a local drawable resource id
            // rather than a remote address. With a null content description, accessibility
            // services skip the image.
            Image(
                painter = painterResource(id = state.imageUrl),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = dimensionResource(id = R.dimen.twelve_dp_spacing)),
                contentDescription = null
            )
            // background comes before padding in the chain, so the green covers the whole
            // fixed-height strip, including its horizontal padding. wrapContentHeight then centers
            // the text vertically within that height.
            Text(
                text = state.name,
                modifier = Modifier
                    .background(Color.Green)
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.card_fourteen_text_height))
                    .padding(horizontal = dimensionResource(R.dimen.small_spacing))
                    .wrapContentHeight(Alignment.CenterVertically),
                style = AppTheme.typography.navTitle
            )
        }
    }
}
