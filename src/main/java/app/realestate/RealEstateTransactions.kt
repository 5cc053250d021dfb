/*
 * Adapts the real estate provider to the transaction API by passing each getTransactions call
 * straight through and returning its result unchanged.
 */
package app.realestate

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto
import app.transaction.api.TransactionApi
import realestate.provider.RealEstateProvider

class RealEstateTransactions(
    private val realEstateProvider: RealEstateProvider
) : TransactionApi {

    override suspend fun getTransactions(): CommonResult<List<TransactionDto>> {
        return realEstateProvider.getTransactions()
    }
}
