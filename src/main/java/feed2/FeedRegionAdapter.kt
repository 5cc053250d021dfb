/*
 * Feed adapter that builds every row as a menu-section holder from the header menus layout. Each
 * holder gets the theme provider, the item click navigator (which may be null) and a separate
 * listener for region clicks.
 */
package feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed2.BaseFeedAdapter
import app.itemclick.ItemClickListener
import app.sections.MenuSectionViewHolder
import app.typography.ThemeProvider
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.toolbox.ResourcesViewHolder
import ui.binding.HeaderMenusBinding

class FeedRegionAdapter constructor(
    private val navigator: ItemClickListener?,
    private val regionClickListener: View.OnClickListener,
    private val themeProvider: ThemeProvider
) : BaseFeedAdapter<FeedDto>(themeProvider, navigator) {

    /**
     * viewType is ignored, so every row uses the same holder type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ResourcesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MenuSectionViewHolder(
            HeaderMenusBinding.inflate(inflater, parent),
            themeProvider,
            navigator,
            regionClickListener
        )
    }
}
