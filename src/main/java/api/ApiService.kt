/*
 * Retrofit declaration of a GET of v1/app-schemes with the web URL as the url query parameter. It
 * returns the raw Response so callers can see the HTTP status.
 */
package api

import com.sydarix.qub.api.slug.model.SlugAppSchemeSupported
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The slug service (config section slug): which apps can open a web URL through their own URL
 * scheme.
 */
interface ApiService {
    @GET("v1/app-schemes")
    suspend fun getSlugAppSchemeSupported(@Query("url") url: String): Response<SlugAppSchemeSupported>
}
