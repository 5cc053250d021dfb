/*
 * Holds ready-made composable lambdas for a contact-us screen. Three of them are text blocks that
 * need a LazyItemScope receiver; each fills the available width and takes its string, color and
 * style from resources and QubThemeProviderConstants. A fourth renders ContactUsScreen with a
 * fixed list of items. Because the lambdas are vals in an object, each is built once and shared.
 */
package contactus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.contactUs.compose.ContactUsItemType
import app.typography.QubThemeProviderConstants

/**
 * Being an object, every read of a property returns the same lambda instance, so passing one to a
 * lazy list does not create a new function each time.
 */
object ComposableSingletons {
    /**
     * The LazyItemScope receiver means this can only run where that scope is in place, for example
     * as the content of an item inside a lazy list.
     */
    val primaryTextLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.contact_us_primary_text),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.contact_us_primary_text_color),
            style = QubThemeProviderConstants
                .typography
                .primaryTextStyle()
        )
    }

    /**
     * It has the same layout as the primary text, but takes its string, color and style from the
     * secondary resources.
     */
    val secondaryTextLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.contact_us_secondary_text),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.contact_us_secondary_text_color),
            style = QubThemeProviderConstants
                .typography
                .secondaryTextStyle()
        )
    }

    /**
     * It reuses the secondary color and style, and is the only one of the three that adds bottom
     * padding, taken from contact_us_header_items_margin.
     */
    val tertiaryTextLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.contact_us_tertiary_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = dimensionResource(id = R.dimen.contact_us_header_items_margin)
                ),
            color = colorResource(id = R.color.contact_us_secondary_text_color),
            style = QubThemeProviderConstants
                .typography
                .secondaryTextStyle()
        )
    }

    // Contact us screen filled with sample items and a click handler that does nothing.
    val itemsLambda: @Composable () -> Unit = {
        ContactUsScreen(
            state = listOf(
                ContactUsItemState("", "1-123-123-1234", "1-123-123-1234", ContactUsItemType.PHONE),
                ContactUsItemState("", "info@test.com", "info@test.ca", ContactUsItemType.EMAIL),
                ContactUsItemState("Youtube", "@test", "youtube.com/@test", ContactUsItemType.SOCIAL),
                ContactUsItemState("Tiktok", "@test", "tiktok.com/@test", ContactUsItemType.SOCIAL),
                ContactUsItemState("Bluesky", "@test", "bsky.app/profile/@test", ContactUsItemType.SOCIAL),
                ContactUsItemState("LinkedIn", "@test", "linkedin.com/in/@test", ContactUsItemType.SOCIAL),
                ContactUsItemState("X", "@test", "x.com/@test", ContactUsItemType.SOCIAL),
            ),
            onItemClick = {}
        )
    }
}
