/*
 * Declares Retrofit endpoints for entities, the library, home, recommendations, presentation and
 * search suggestions. Each call suspends and returns the raw Response, so callers must check the
 * status and body themselves. Several calls send the authenticated-user flag as a header, which
 * goes out as true or false. Nullable query arguments passed as null are left out of the URL.
 */
package app.pfu

import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.database.ContentToSynchroniseBody
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import content.ContentApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PfuApiService : ContentApi {

    /**
     * Either id or slug can identify the entity, and a null one is dropped from the query. The
     * limit argument is sent under the name count.
     */
    @GET("v1/entities")
    suspend fun getEntity(
        @Query("id") id: String?,
        @Query("slug") slug: String?,
        @Query("addProgress") addProgress: Boolean,
        @Query("count") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("mode") mode: String?,
        @Query("bypassEmbargo") bypassEmbargo: String?,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean,
    ): Response<ReferenceEntity>

    /**
     * This is the same request as getEntity, plus a header carrying the integer region code.
     */
    @GET("v1/entities")
    suspend fun getEntityForRegion(
        @Query("id") id: String?,
        @Query("slug") slug: String?,
        @Query("addProgress") addProgress: Boolean,
        @Query("count") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("mode") mode: String?,
        @Query("bypassEmbargo") bypassEmbargo: String?,
        @Header("x-pfu-region") regionCode: Int,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean
    ): Response<ReferenceEntity>

    /**
     * Each entry in mediaTypes becomes its own repeated query parameter, so two types produce two
     * mediaTypes parameters.
     */
    @GET("v1/library")
    suspend fun getLibraryReferences(
        @Query("target") target: String?,
        @Query("mediaTypes") mediaTypes: List<String>,
        @Query("count") limit: Int,
        @Query("offset") offset: Int,
    ): Response<List<ReferenceEntity>>

    /**
     * Shares the v1/home path with getHomeFeed. The two differ only in the extra deviceType and
     * pageType parameters and in the body type the response is parsed into.
     */
    @GET("v1/home")
    suspend fun getHomePage(
        @Query("familyType") familyType: String,
        @Query("deviceType") deviceType: String,
        @Query("pageType") pageType: String,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean,
    ): Response<PageEntity>

    /**
     * Sends only familyType, and the response is parsed as a feed instead of a page.
     */
    @GET("v1/home")
    suspend fun getHomeFeed(
        @Query("familyType") familyType: String,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean,
    ): Response<FeedEntity>

    /**
     * The enum value is written into the URL path in its string form.
     */
    @GET("v1/recommendations/{recommendationType}")
    suspend fun getRecommendationsByType(
        @Path("recommendationType") recommendationType: RecommendationTypeEnum,
        @Query("limit") maxItems: Int?,
        @Query("owner") owner: ContentOwnerEnum?
    ): Response<List<ReferenceEntity>>

    // Presentation
    @POST("v1/entities/presentation")
    suspend fun getEntityPresentation(
        @Body contentList: List<ContentToSynchroniseBody?>
    ): Response<List<ReferenceEntity>>

    /**
     * contentId is required, while a null limit is left out of the query.
     */
    @GET("v1/recommendations")
    suspend fun getRecommendations(
        @Query("contentId") contentId: Int,
        @Query("limit") limit: Int?,
    ): Response<List<ReferenceEntity>>

    // Search suggestions
    @GET("v1/searchSuggestions")
    suspend fun getSearchSuggestions(
        @Query("familyType") familyType: String,
        @Header("x-pfu-is-authenticated-user") isAuthenticatedUser: Boolean,
    ): Response<PageEntity>

    // Direct fetch
    @GET
    suspend fun fetchByUrl(@Url url: String): Response<Void>
}
