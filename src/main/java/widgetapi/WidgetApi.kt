/*
 * Retrofit interface whose suspend call GETs v1/widget and returns the transaction list wrapped in
 * a Response.
 */
package widgetapi

import app.transaction.Transaction
import retrofit2.Response
import retrofit2.http.GET

interface WidgetApi {

    @GET("v1/widget")
    suspend fun fetchWidgets(): Response<List<Transaction>>
}
