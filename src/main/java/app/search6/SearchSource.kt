/*
 * Pairs a search by a criteria string with a check for whether a response counts as empty.
 */
package app.search6

import com.sydarix.qub.common.CommonResult

interface SearchSource<T> {
    suspend fun search(searchCriteria: String): CommonResult<out T>
    fun isEmpty(response: T?): Boolean
}
