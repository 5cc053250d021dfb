/*
 * Retrofit interface that fetches one reference entity by slug, id and schema query parameters,
 * with Retrofit leaving out null ones, and sends a header stating whether the user is
 * authenticated.
 */
package remote.api

import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ContentEntityApi {
    @GET("v1/entities")
    suspend fun fetchEntity(
        @Query(value = "slug") slug: String?,
        @Query(value = "id") id: String?,
        @Query(value = "schema") schema: String?,
        @Header(value = "x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean,
    ): Response<ReferenceEntity>
}
