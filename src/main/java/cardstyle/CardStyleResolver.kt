/*
 * Chooses a card style from configuration, first by content slug, which may hold a separate style
 * for the first card, then by source. Both lookups produce a style name, and findStyleByName turns
 * that name into a StyleDto through the shared styles map. A missing name or entry at any step
 * gives null, which lets the source lookup run.
 */
package cardstyle

import app.config.ConfigProvider
import app.util.letIfNotBlank
import com.sydarix.qub.common.media.dto.StyleDto

class CardStyleResolver(val configService: ConfigProvider) : StyleSource {

    private fun findStyleByName(styleName: String?): StyleDto? {
        return styleName?.letIfNotBlank { styleName ->
            configService.styles.stylesMap[styleName]?.let { content ->
                StyleDto.fromMap(content)
            }
        }
    }

    private fun findStyleBySlug(slug: String?, isFirstCard: Boolean): StyleDto? {
        return slug?.letIfNotBlank { slug ->
            if (configService.brand.contentStylesMap.containsKey(slug)) {
                val styleParent = styleKey(isFirstCard)
                var styleName: String? = configService.brand.contentStylesMap[slug]?.get(styleParent)
                // Fall back to the style shared by all cards when no specific one is configured
                if (styleName == null && styleParent != "allCardStyle") {
                    styleName = configService.brand.contentStylesMap[slug]?.get("allCardStyle")
                }
                // If the named style is missing from stylesMap this returns null even though the
                // slug matched, and getStyle then tries the source.
                findStyleByName(styleName)
            } else {
                null
            }
        }
    }

    private fun findStyleBySource(source: String?): StyleDto? {
        return source?.letIfNotBlank { source ->
            if (configService.networkConfig.sourceStylesMap.containsKey(source)) {
                // Sources have no first-card variant: only allCardStyle is read, whatever the
                // value of isFirstCard.
                findStyleByName(configService.networkConfig.sourceStylesMap[source]?.get("allCardStyle"))
            } else {
                null
            }
        }
    }

    private fun styleKey(isFirstCard: Boolean): String {
        return if (isFirstCard) {
            "firstCardStyle"
        } else {
            "allCardStyle"
        }
    }

    override fun getStyle(slug: String?, source: String?, isFirstCard: Boolean): StyleDto? {
        return findStyleBySlug(slug, isFirstCard) ?: findStyleBySource(source)
    }

    companion object {
    }
}
