/*
 * Retrofit endpoint that replaces a user's mobile network setting with a PUT. It returns a
 * nullable response whose body may also be null.
 */
package app.user.api

import com.sydarix.qub.api.user.model.MobileNetworkUpdateRequestDto
import com.sydarix.qub.api.user.model.MobileNetworkUpdateResultDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface MobileNetworkApi {
    @PUT("v1/users/{userId}/mobile-network")
    suspend fun updateMobileNetwork(
        @Path("userId") userId: String,
        @Body requestBody: MobileNetworkUpdateRequestDto,
    ): Response<MobileNetworkUpdateResultDto?>?
}
