/*
 * Builds the contact list from configuration. It puts a phone item and an email item read from
 * remote config first, then one social item per configured product, in that order.
 */
package app.contactus

import androidx.lifecycle.ViewModel
import app.config.ConfigProvider
import com.sydarix.qub.toolbox.contactUs.compose.ContactUsItemType
import contactus.ContactUsItemState

class ContactUsViewModel(private val configService: ConfigProvider) : ViewModel() {

    fun getContactItems(): List<ContactUsItemState> {

        // Both fixed items leave the first field empty, and the number or address fills both the
        // second and third fields.
        val first = listOf(
            ContactUsItemState(
                "",
                configService.remoteConfig.phoneNumber,
                configService.remoteConfig.phoneNumber,
                ContactUsItemType.PHONE
            ),
            ContactUsItemState(
                "",
                configService.remoteConfig.emailAddress,
                configService.remoteConfig.emailAddress,
                ContactUsItemType.EMAIL
            )
        )
        // With no products, the list holds only the two fixed items.
        val second = configService.products.map { social ->
            ContactUsItemState(
                social.name,
                social.handle,
                social.url,
                ContactUsItemType.SOCIAL
            )
        }
        return first + second
    }

}
