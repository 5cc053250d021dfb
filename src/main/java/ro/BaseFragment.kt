/*
 * All view work goes through views, which walks the fragment's current view tree and filters it by
 * type, so every list and refresh view is reached without ids. updateLoading and setLoadingState
 * do nothing here. A subclass overrides the one it uses; otherwise the reloads reset or clear the
 * views but start no load. setupViews must run once the view exists.
 */
package ro

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import tracking.AnalyticsService

/**
 * Base of the list screens (balados, my feed): a list with pull-to-refresh. Screens report their
 * loading through [updateLoading] or [setLoadingState]; the base wires the refresh gesture to
 * [refresh] and resets the lists on a reload.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Subclasses set it, and pageType reports its enum constant name.
     */
    abstract var familyType: FamilyTypeEnum

    /** The app's analytics service, read by the screens' click listeners. */
    protected val analytics: AnalyticsService by inject(named("ANALYTICS_SERVICE"))

    /** Name the screen is tracked under. */
    protected val fragmentName: String get() = javaClass.simpleName

    /** Page type reported with the screen's clicks: the family the screen shows. */
    protected val pageType: String get() = familyType.name

    /** Loading callback of the screens that load through a view model update. */
    open fun updateLoading(isLoading: Boolean, isRefreshing: Boolean) = Unit

    /** Loading callback of the screens that report loading and pull-to-refresh. */
    open fun setLoadingState(loading: Boolean, pullToRefresh: Boolean) = Unit

    /** Called by the pull-to-refresh gesture; by default a reload from the start. */
    open fun refresh() {
        reloadItems()
    }

    /** Drops the adapters of the screen's lists, so the old content is no longer shown. */
    open fun clearContent() {
        views<RecyclerView>().forEach { it.adapter = null }
    }

    /** Sends the lists back to their first item and stops the refresh spinners. */
    protected fun reset() {
        views<RecyclerView>().forEach { it.scrollToPosition(0) }
        // Stopping here also ends a spinner started by the gesture that led to refresh.
        views<SwipeRefreshView>().forEach { it.stopRefreshing() }
    }

    /** Reloads from the start: reset, then loading (not a pull-to-refresh). */
    protected fun reloadItems() {
        reset()
        // isRefreshing is false because this is the plain reload; reloadContent reports
        // pullToRefresh as true.
        updateLoading(true, false)
    }

    /** Reloads after a pull-to-refresh: the content is cleared, then loading resumes. */
    protected fun reloadContent() {
        clearContent()
        // The content is cleared before loading is reported, so the old items are gone when the
        // loading state changes.
        setLoadingState(true, true)
    }

    /** Wires every pull-to-refresh view of the screen to [refresh]. */
    protected fun setupViews() {
        // Only views present now get the listener, so a SwipeRefreshView added later is not wired.
        // Each listener calls refresh, so an override applies.
        views<SwipeRefreshView>().forEach { it.setListener { refresh() } }
    }

    /**
     * Before onCreateView or after onDestroyView the fragment's view is null, so this returns an
     * empty list and every caller does nothing.
     */
    private inline fun <reified T : View> views(): List<T> =
        mutableListOf<View>().also { collect(view, it) }.filterIsInstance<T>()

    // A SwipeRefreshView holds its own list; it is reached through its children too.
    private fun collect(view: View?, into: MutableList<View>) {
        if (view == null) return
        into.add(view)
        // Pre-order: a parent is added before its children, so matches come in layout order.
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
