/*
 * Retrofit interface with two suspend POST calls. Each sends a raw request body and returns a
 * nullable response wrapping device data or token data.
 */
package auth

import com.sydarix.qub.connect.service.ott.model.AuthData
import com.sydarix.qub.connect.service.ott.model.RawToken
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("api/device")
    suspend fun registerDevice(@Body body: RequestBody): Response<AuthData>?

    @POST("api/token")
    suspend fun requestToken(@Body body: RequestBody): Response<RawToken>?
}
