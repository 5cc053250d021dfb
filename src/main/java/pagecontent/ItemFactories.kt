/*
 * Exposes a companion factory whose createCard forwards its four optional arguments, in order, to
 * ToolboxDirections' createLink.
 */
package pagecontent

import com.sydarix.qub.toolbox.ToolboxDirections

class ItemFactories {
    companion object Factory {
        fun createCard(
            slug: String? = null,
            title: String? = null,
            linkType: String? = null,
            imageUrl: String? = null,
        ) = ToolboxDirections.Companion.createLink(slug, title, linkType, imageUrl)
    }
}
