/*
 * Pages forward through content keyed by a string that may be a URI carrying slug, offset and
 * count query parameters. Each load parses its key, or the stored currentSlug when the key is
 * null, and hands the parts to the subclass's fetchPage. It then stores the slug that fetchPage
 * returns, which getNextKey offers as the next key; a null or blank slug ends paging.
 * configureSlug sets the starting slug and passes the pagingConfig values on to the base
 * configure.
 */
package app.paging

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingConfig

import com.sydarix.qub.common.CommonResult

abstract class SlugPagingSource<Value : Any> : BasePagingSource<String, Value>() {

    private var currentSlug: String? = null

    /**
     * Lets Paging accept the same key in two successive loads, for example when fetchPage returns
     * the slug it was given.
     */
    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun loadData(
        params: LoadParams<String>,
        isFirstLoad: Boolean
    ): CommonResult<List<Value>> {
        // A null key, as on the first load or a refresh, resumes from currentSlug. After earlier
        // loads, that is the latest slug returned, not the starting one.
        val entitySlug = if (params.key == null) {
            currentSlug
        } else {
            params.key
        }

        // For the key "feed?slug=x&offset=16&count=8" this gives slug "x", offset 16 and count 8.
        // A key with no query gives itself as the slug and null offset and count. A non-numeric
        // offset or count throws NumberFormatException, which loadPage turns into an Error.
        val slug = parseSlug(entitySlug)
        val offset = parseOffset(entitySlug)
        val count = parseCount(entitySlug)
        val result = fetchPage(isFirstLoad, slug ?: "", offset, count)
        // Overwritten on every load, even with null, which makes getNextKey return null.
        currentSlug = result.slug
        return result.commonResult
    }

    override fun getNextKey(data: List<Value>?): String? {
        return if (currentSlug.isNullOrBlank()) null else currentSlug
    }

    abstract suspend fun fetchPage(
        isFirstLoad: Boolean,
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<List<Value>>

    private fun parseSlug(entitySlug: String?): String? {
        return if (entitySlug != null) {
            val uri = Uri.parse(entitySlug)
            uri.getQueryParameter("slug") ?: entitySlug
        } else {
            null
        }
    }

    private fun parseOffset(entitySlug: String?): Int? {
        return if (entitySlug != null) {
            val uri = Uri.parse(entitySlug)
            uri.getQueryParameter("offset")?.toInt()
        } else {
            null
        }
    }

    private fun parseCount(entitySlug: String?): Int? {
        return if (entitySlug != null) {
            val uri = Uri.parse(entitySlug)
            uri.getQueryParameter("count")?.toInt()
        } else {
            null
        }
    }


    open fun configureSlug(
        contentResponseLiveData: MutableLiveData<List<Value>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        entitySlug: String?
    ) {
        currentSlug = entitySlug

        // Only pageSize, prefetchDistance and initialLoadSize are copied into the base class from
        // this config.
        val config = pagingConfig
        super.configure(
            contentResponseLiveData,
            isEmptyLiveData,
            config.pageSize,
            config.prefetchDistance,
            config.initialLoadSize
        )
    }

    val pagingConfig = PagingConfig(0, 5, initialLoadSize = 0)

    companion object {
        const val DEFAULT_PAGE_SIZE = 8
    }
}
