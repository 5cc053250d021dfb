/*
 * Declares the Retrofit endpoint that downloads an OnlineConfiguration for one app, platform and
 * app version.
 */
package app.config2

import com.sydarix.qub.toolbox.config.OnlineConfiguration
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ConfigApi {

    /**
     * Returns the raw Response so that callers can check the status code and a null body
     * themselves.
     */
    @GET("configurations/{appName}/{platformName}/{appVersion}")
    suspend fun fetchConfiguration(
        @Path("appName")
        appName: String,

        @Path("platformName")
        platformName: String,

        @Path("appVersion")
        appVersion: String,

        @Query("appConfigVersion")
        appConfigVersion: String,

        @Query("increment")
        increment: Int
    ): Response<OnlineConfiguration>
}
