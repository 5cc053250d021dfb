/*
 * As a library initializer, this posts an empty request to the tracking config's URL plus token
 * path. It reads a socket token from the JSON reply and exchanges it through the session API. Only
 * after that exchange succeeds does it start the channel event sender. Failures are logged and
 * never thrown.
 */
package app.socket

import app.channels.ChannelEventSender
import app.config.ConfigProvider
import app.logging.Logger
import app.library.init.LibraryInitializer
import app.session.SessionApi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SocketTokenProvider(
    private val okHttpClient: OkHttpClient,
    private val socketAuthenticationService: SessionApi,
    private val socketService: ChannelEventSender,
    private val configService: ConfigProvider,
    private val loggerService: Logger,
) : LibraryInitializer {

    override suspend fun initialize() {
        // Every failure in the fetch is caught and logged here, so initialization never fails
        // because of the socket token; the dispatcher comes from Dispatchers.IO.
        withContext(Dispatchers.IO) {
            try {
                fetchSocketToken()
            } catch (e: Exception) {
                loggerService.error(e, "An error occured while trying to update socket token")
            }
        }
    }

    private suspend fun fetchSocketToken() {
        // A POST needs a body, so an empty one with no media type is sent.
        val requestBody: RequestBody = ByteArray(0).toRequestBody(null)

        val request: Request = Request.Builder()
            .url("${configService.trackingConfig.url}${configService.trackingConfig.tokenPath}")
            .post(requestBody)
            .build()

        // This is a blocking call, made on the IO dispatcher chosen in initialize.
        val response = okHttpClient.newCall(request).execute()

        val responseBody = response.body?.string() ?: ""
        // A missing or empty body skips login; a body that is not JSON makes JSONObject throw,
        // which initialize catches.
        if (responseBody.length > 0) {
            login(JSONObject(responseBody))
        }
    }

    private suspend fun login(jsonObject: JSONObject) {
        try {
            // If the key is absent, get throws, so the exchange and the start are both skipped.
            val data = jsonObject.get("socketToken")
            socketAuthenticationService.exchangeAuthCode(code = data.toString())
        } catch (e: Exception) {
            loggerService.logThrowable(e)
            // Returning here keeps the sender from starting without a successful exchange.
            return
        }
        try {
            socketService.start()
        } catch (e: Exception) {
            loggerService.logThrowable(e)
        }
    }

    companion object
}
