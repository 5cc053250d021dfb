/*
 * Implements the transaction source by fetching widgets from WidgetApi on the IO dispatcher and
 * converting a successful body into transaction DTOs. A null or unsuccessful response, or any
 * thrown Exception, becomes an error result.
 */
package realestate.provider

import app.transaction2.toTransactionDtos
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.transaction.api.TransactionApi as TransactionProvider
import widgetapi.WidgetApi

class RealEstateProvider(private val realEstateService: WidgetApi) : TransactionProvider {

    override suspend fun getTransactions(): CommonResult<List<TransactionDto>> {
        return try {
            withContext(Dispatchers.IO) {
                val response = realEstateService.fetchWidgets()
                if (response != null && response.isSuccessful) {
                    // A null body yields a success holding null rather than an error.
                    val transactions = response.body()?.toTransactionDtos()
                    CommonResult.success(transactions)
                } else {
                    CommonResult.error()
                }
            }
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
