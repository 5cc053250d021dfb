/*
 * Retrofit endpoint that fetches the status of an app version.
 */
package app.version2

import com.sydarix.pfu.mobile.service.model.VersionStatus
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VersionApi {


    /**
     * appVersion fills the path segment and the other arguments become query parameters; the raw
     * Response exposes the HTTP status.
     */
    @GET("v2/versions/{appVersion}/status")
    suspend fun getVersionStatus(
        @Path("appVersion") appVersion: String, @Query("platform") platform: String,
        @Query("appName") appName: String,
        @Query("majorOSVersion") majorOSVersion: String
    ): Response<VersionStatus>

}
