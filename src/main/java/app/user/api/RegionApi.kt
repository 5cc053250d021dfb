/*
 * Retrofit endpoints that read a user's region code and replace it with a PUT, each returning a
 * nullable response with a possibly null region code.
 */
package app.user.api

import com.sydarix.qub.api.user.model.RegionCode
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface RegionApi {
    @GET("v1/users/{userId}/region")
    suspend fun getRegion(@Path("userId") userId: String): Response<RegionCode?>?

    @PUT("v1/users/{userId}/region")
    suspend fun updateRegion(
        @Path("userId") userId: String,
        @Body regionCode: RegionCode,
    ): Response<RegionCode?>?
}
