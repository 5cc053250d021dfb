/*
 * Retrofit endpoints for reading and managing a user's account profiles and the avatar list. Path
 * arguments fill the URL templates, and add and update send the same request body type.
 */
package app.user.api

import app.profile.AccountProfile
import app.profile.AddUpdateProfileRequestDto
import com.sydarix.qub.common.DefaultResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountProfileApi {
    /**
     * Fetches by profile id alone, without the user id that the other profile routes use.
     */
    @GET("v1/profiles/{profileId}")
    suspend fun getProfile(
        @Path("profileId") profileId: String,
    ): Response<AccountProfile>?

    @GET("v1/users/account-profiles/avatars")
    suspend fun getAvatars(): Response<List<Any>>?

    @GET("v1/users/{userId}/account-profiles")
    suspend fun listAccountProfiles(
        @Path("userId") userId: String,
    ): Response<List<AccountProfile>>?

    @POST("v1/users/{userId}/account-profiles")
    suspend fun addAccountProfile(
        @Path("userId") userId: String,
        @Body addUpdateProfileRequestDto: AddUpdateProfileRequestDto,
    ): Response<AccountProfile?>

    /**
     * PATCH reuses the add request DTO, and both ids select the profile to change.
     */
    @PATCH("v1/users/{userId}/account-profiles/{profileId}")
    suspend fun updateAccountProfile(
        @Path("userId") userId: String,
        @Path("profileId") profileId: String,
        @Body addUpdateProfileRequestDto: AddUpdateProfileRequestDto,
    ): Response<AccountProfile?>

    /**
     * Returns the shared DefaultResponse body, which may be null.
     */
    @DELETE("v1/users/{userId}/account-profiles/{profileId}")
    suspend fun deleteAccountProfile(
        @Path("userId") userId: String,
        @Path("profileId") profileId: String,
    ): Response<DefaultResponse?>
}
