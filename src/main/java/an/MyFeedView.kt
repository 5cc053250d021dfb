/*
 * Contract between the my-feed screen and the code driving it. The implementer exposes its view
 * model, its bound views and whether the navbar is enabled. It also carries out navigation to a
 * content from its aliases, slug, title, owner and media type.
 */
package an

import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import tr.MyFeedViewModel
import zp.AnalyticsTracker

/** What the my-feed screen shows and how it opens a content; every view is null outside the view's life. */
interface MyFeedView {
    val viewModel: MyFeedViewModel
    /**
     * The only mutable member, so an implementer must accept callers assigning the list it
     * exposes.
     */
    var recyclerView: RecyclerView?
    val headerLayout: ConstraintLayout?
    val contentLayout: LinearLayout?
    val listView: RecyclerView?
    val retryButton: Button?
    val actionButton: Button?
    val navbarEnabled: Boolean
    val swipeRecyclerView: RecyclerView?
    val swipeRefreshView: SwipeRefreshView?

    fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    )

    /** Click listener that also tracks the clicks under the screen's name. */
    fun createAnalyticsTracker(): AnalyticsTracker
}
