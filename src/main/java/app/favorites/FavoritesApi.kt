/*
 * Retrofit interface for the favorites endpoints: adding posts an AddFavoriteBody, removing sends
 * a DELETE with the id in the path, and the batch check posts a list of strings and gets back a
 * map from string to Boolean. Returning Response lets callers read the HTTP status instead of
 * getting an exception on a non-2xx reply.
 */
package app.favorites

import com.sydarix.qub.common.DefaultResponse
import com.sydarix.qub.common.media.dto.library.AddFavoriteBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface FavoritesApi {

    @POST("v1/favorites")
    suspend fun addFavorite(@Body requestBody: AddFavoriteBody): Response<DefaultResponse>

    @DELETE("v1/favorites/{contentId}")
    suspend fun removeFavorite(@Path("contentId") contentId: String): Response<DefaultResponse>

    @POST("v1/favorites/exists")
    suspend fun checkFavoritesExist(@Body requestBody: List<String>): Response<Map<String, Boolean>>

}
