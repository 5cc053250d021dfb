package contactus

import com.sydarix.qub.toolbox.contactUs.compose.ContactUsItemType

/**
 * The data class used to represent one contact us item.
 */
data class ContactUsItemState(
    val name: String,
    val linkText: String,
    val linkValue: String,
    val type: ContactUsItemType
)
