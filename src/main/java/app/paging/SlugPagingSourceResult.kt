/*
 * Pairs a fetch result with the slug that the next load will use.
 */
package app.paging

import com.sydarix.qub.common.CommonResult

data class SlugPagingSourceResult<T>(
    val commonResult: CommonResult<T>,
    val slug: String?
)
