/*
 * Suspending source of the user's transaction list, wrapped in a CommonResult.
 */
package app.transaction.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto

interface TransactionApi {
    suspend fun getTransactions(): CommonResult<List<TransactionDto>>
}
