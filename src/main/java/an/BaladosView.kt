/*
 * Contract between the balados screen and the code driving it. The implementer supplies the view
 * model and the bound views, and carries out navigation to a medium from its aliases, slug, title,
 * owner and media type.
 */
package an

import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import lr.BaladosViewModel
import zp.MultiContentListener

/** What the balados screen shows and how it opens a medium; every view is null outside the view's life. */
interface BaladosView {
    val viewModel: BaladosViewModel
    val rootLayout: ConstraintLayout?
    val button: Button?
    val carouselButton: Button?
    val footerLayout: LinearLayout?
    val recyclerView: RecyclerView?
    val swipeRefresh: SwipeRefreshView?
    val swipeRecyclerView: RecyclerView?

    fun navigateToMedia(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    )

    /** First load of the items. */
    fun loadItems()

    /** Listener of the clicks on the screen's items. */
    fun createMultiContentListener(): MultiContentListener
}
