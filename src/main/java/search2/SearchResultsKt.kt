package search2

import com.sydarix.pfu.search.model.Content
import com.sydarix.qub.api.search.model.QubSearchResult

/**
 * Merge multiple search results into one.
 *
 * @return the merged search results.
 */
fun List<QubSearchResult>.mergeResults(): QubSearchResult {
    // Output order follows the input list. A null results list adds nothing.
    val mergedList = ArrayList<Content>()

    forEach {
        mergedList.addAll(it.results.orEmpty())
    }

    return QubSearchResult(mergedList)
}
