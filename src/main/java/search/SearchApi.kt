/*
 * Retrofit interface for content search. A GET sends one query, its typology filters and a limit
 * as URL parameters. A POST sends several queries in one body and returns a list of results.
 */
package search

import com.sydarix.qub.api.search.model.QubSearchQuery
import com.sydarix.qub.api.search.model.QubSearchResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {

    @GET("v3/contents")
    suspend fun searchContents(
        @Query("query") query: String,
        @Query("typology") typologies: List<String>,
        @Query("subTypology") subTypologies: List<String>?,
        @Query("limit") limit: Int
    ): Response<QubSearchResult>?

    @POST("v3/contents/batch")
    suspend fun searchContentsBatch(
        @Body queries: List<QubSearchQuery>
    ): Response<List<QubSearchResult>>?
}
