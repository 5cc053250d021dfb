/*
 * Embeds the view-based SponsorsView in Compose. bind runs only in the factory, when the view is
 * created, since no update block is given.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import sponsors.SponsorsConfiguration
import sponsors.SponsorsView

@Composable
fun QubSponsorsLayout(
    sponsorsConfiguration: SponsorsConfiguration,
    modifier: Modifier
) {
    AndroidView(
        factory = { context ->
            SponsorsView(context, null).apply {
                bind(sponsorsConfiguration)
            }
        },
        modifier = modifier
    )
}
