/*
 * Wraps Paging's load in a template: a subclass's loadData fetches one page, and the base class
 * both returns it to Paging and adds it to an item list it posts to a LiveData. configure must run
 * before the first load, because the two LiveData fields are lateinit and are written on every
 * load. replaceOnLoad is true after configure and false after any load attempt. So only the first
 * load clears the list, posts the empty flag and can return an Error; later loads append to the
 * list.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status

abstract class BasePagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    private var pageSize: Int = 0
    private var prefetchDistance: Int = 0
    private var initialLoadSize: Int = 0
    /**
     * Every load posts this same list instance, so observers see the whole accumulated content and
     * not just the newest page.
     */
    private val items = arrayListOf<Value>()
    private lateinit var contentResponseLiveData: MutableLiveData<List<Value>>
    private lateinit var isEmptyLiveData: MutableLiveData<Boolean>
    private var replaceOnLoad = true

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return loadPage(params)
    }

    abstract suspend fun loadData(params: LoadParams<Key>, isFirstLoad: Boolean): CommonResult<List<Value>>
    abstract fun getNextKey(data: List<Value>?): Key?

    open fun configure(
        contentResponseLiveData: MutableLiveData<List<Value>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        pageSize: Int,
        prefetchDistance: Int,
        initialLoadSize: Int
    ) {
        this.contentResponseLiveData = contentResponseLiveData
        this.isEmptyLiveData = isEmptyLiveData
        this.pageSize = pageSize
        this.prefetchDistance = prefetchDistance
        this.initialLoadSize = initialLoadSize
        this.replaceOnLoad = true
    }

    /**
     * Returning null means a refresh reloads from a null key, not from a position near the current
     * scroll.
     */
    override fun getRefreshKey(state: PagingState<Key, Value>): Key? {
        return null
    }

    private suspend fun loadPage(params: LoadParams<Key>): LoadResult<Key, Value> {
        return try {
            val result = loadData(params, replaceOnLoad)
            val data = result.data
            publishContent(data)
            // Only the first load after configure surfaces an ERROR status to Paging. Later
            // failures become a page built from whatever data the result carries, which is an
            // empty page if that data is null.
            if (result.status == Status.ERROR && replaceOnLoad) {
                LoadResult.Error(result.exception ?: Exception())
            } else {
                data.toPage()
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        } finally {
            // The flag is cleared even when loading threw, so a retry after a failed first load
            // appends instead of replacing.
            replaceOnLoad = false
        }
    }

    private fun List<Value>?.toPage(): LoadResult<Key, Value> {
        updateEmptyState(this)
        // prevKey is always null, so the source only pages forward.
        return LoadResult.Page(this ?: listOf(), null, getNextKey(this))
    }

    private fun publishContent(list: List<Value>?) {
        // A null list leaves the items unchanged, but they are still posted again.
        if (list != null) {
            if (replaceOnLoad) {
                items.clear()
            }
            if (list.isNotEmpty()) {
                items.addAll(list)
            }
        }
        contentResponseLiveData.postValue(items)
    }

    private fun updateEmptyState(list: List<Value>?) {
        // This runs from toPage before the finally block in loadPage, so on the first load the
        // flag is still true. A null list counts as empty.
        if (replaceOnLoad) {
            isEmptyLiveData.postValue(list?.isEmpty() ?: true)
        }
    }

}
