/*
 * Retrofit interface for user progress: a batched PUT of progress entries, reads of progress per
 * content item, and a context's current entity. Each call returns the raw Response, so callers
 * check the status themselves.
 */
package app.progression.api

import com.sydarix.qub.common.DefaultResponse
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProgressionApi {
    @PUT("v2/users/{userId}/progress")
    suspend fun updateProgress(@Path("userId") userId: String, @Body requestBody: List<ProgressionBody>): Response<DefaultResponse>

    /**
     * All content IDs travel in one query parameter value, so the caller must join them into a
     * single string.
     */
    @GET("v1/users/{userId}/contents")
    suspend fun getContents(@Path("userId") userId: String, @Query("contentIds") contentIds: String): Response<List<ProgressionBody>>
    
    @GET("v1/users/{userId}/contents/{contentId}")
    suspend fun getContent(@Path("userId") userId: String, @Path("contentId") contentId: String): Response<ProgressionBody>

    @GET("v1/context/{id}/current-entity")
    suspend fun getCurrentEntity(@Path("id") id: String) : Response<CurrentEntityBody>
}
