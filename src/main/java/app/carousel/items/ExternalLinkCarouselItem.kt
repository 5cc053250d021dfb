/*
 * Maps an external link presentation to carousel data, filling in the description and
 * call-to-action text along with the label, images and the external-link placeholder.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class ExternalLinkCarouselItem(val contentDto: ContentDto) : CarouselItem {
    override fun toMultiContentData(): MultiContentData {
        // Throws ClassCastException unless the content is an ExternalLinkPresentationDto.
        val externalLinkPresentation = contentDto as ExternalLinkPresentationDto

        // The target address goes in contentData as externalUrl, so the link is read from that
        // field rather than from dbContent, which still holds the whole DTO.
        return MultiContentData(
            dbContent = contentDto,
            contentId = externalLinkPresentation.id,
            slug = externalLinkPresentation.slug,
            title = externalLinkPresentation.label,
            description = externalLinkPresentation.description,
            callToAction = externalLinkPresentation.callToActionMessage,
            images = externalLinkPresentation.images,
            placeholder = R.drawable.placeholder_external_link,
            parentAlias = externalLinkPresentation.parentAlias,
            type = ItemType.ExternalLink,
            contentData = externalLinkPresentation.externalUrl,
            parentTitle = externalLinkPresentation.source
        )
    }
}
