/*
 * Renders a scrolling contact page: three fixed header items followed by one rounded, tappable
 * card for each ContactUsItemState. Each card shows a title chosen by the item's type and the
 * item's linkText, with the body color also chosen by type. The function keeps no state of its
 * own. The caller supplies the list and receives the tapped item through onItemClick.
 */
package contactus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.sydarix.qub.toolbox.contactUs.compose.ContactUsItemType
import app.typography.AppTheme

/**
 * The caller's modifier is applied first, and fillMaxSize is added after it, so the list always
 * fills whatever bounds that modifier leaves.
 */
@Composable
internal fun ContactUsScreen(
    state: List<ContactUsItemState>,
    onItemClick: (ContactUsItemState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // contentPadding insets the whole list, while spacedBy puts the same gap between every item,
    // including the gaps among the three headers and the first card.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(com.netcosports.andjdm.R.dimen.sixteen_dp_margin),
            vertical = dimensionResource(com.netcosports.andjdm.R.dimen.thirty_two_dp_margin),
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(com.netcosports.andjdm.R.dimen.eight_dp_margin)),
    ) {
        // These three items are emitted before the list, so they still render when state is empty.
        item { PrimaryText() }
        item { SecondaryText() }
        item { TertiaryText() }
        // One card per entry, in list order. clip comes before background and clickable, so the
        // fill and the press indication follow the rounded corners.
        items(items = state) { item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(com.netcosports.andjdm.R.dimen.contact_us_item_corner_radius)))
                    .background(colorResource(com.netcosports.andjdm.R.color.fragment_about_childs_background_color))
                    .clickable { onItemClick(item) },
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(com.netcosports.andjdm.R.dimen.sixteen_dp_padding)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(com.netcosports.andjdm.R.dimen.eight_dp_margin)),
                ) {
                    // Because this when is used as an expression over the enum, it must cover
                    // every ContactUsItemType constant. A new constant won't compile until it has
                    // a title here.
                    val title = when (item.type) {
                        ContactUsItemType.PHONE -> stringResource(com.netcosports.andjdm.R.string.contact_us_by_phone_text_description)
                        ContactUsItemType.EMAIL -> stringResource(com.netcosports.andjdm.R.string.contact_us_by_mail_description)
                        // Only SOCIAL formats a value into its string, passing item.name as the
                        // resource's argument.
                        ContactUsItemType.SOCIAL -> stringResource(com.netcosports.andjdm.R.string.contact_us_social, item.name)
                    }
                    Text(
                        text = title,
                        color = colorResource(com.netcosports.andjdm.R.color.contact_us_bloc_title_color),
                        style = AppTheme.typography.title,
                    )
                    // PHONE bodies use the plain text color. EMAIL and SOCIAL bodies use the
                    // primary color.
                    val bodyColor = if (item.type == ContactUsItemType.PHONE) {
                        colorResource(com.netcosports.andjdm.R.color.fragment_about_childs_text_color)
                    } else {
                        colorResource(com.netcosports.andjdm.R.color.primary)
                    }
                    // This Text has no click handler of its own. A tap anywhere on the card is
                    // handled by the enclosing Box.
                    Text(
                        text = item.linkText,
                        color = bodyColor,
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
    }
}
