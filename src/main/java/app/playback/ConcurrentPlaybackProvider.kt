/*
 * Checks with a remote service whether a user may start playback, keeping all I/O off the caller's
 * thread and turning every failure into an error result.
 */
package app.playback

import app.permission.PermissionChecker
import app.playback.service.ConcurrentPlaybackService
import com.sydarix.qub.common.CommonResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConcurrentPlaybackProvider(private val concurrentPlaybackService: ConcurrentPlaybackService) : PermissionChecker {
    override suspend fun checkPermission(token: String, entitlement: String): CommonResult<Boolean> {
        return try {
            withContext(Dispatchers.IO) {
                val result = concurrentPlaybackService.canStartContent(token = token, entitlement = entitlement)
                // A null response or a non-success status yields an error result instead of a
                // decision.
                if (result != null && result.isSuccessful) {
                    val status = result.body()
                    // Refused unless resuming, when one more playback would exceed the limit (also when there is no body)
                    val canStart = if ((status == null || !status.isCanResume) && ((status?.count ?: 0) + 1 > (status?.limit ?: 0)))
                        // For example, count 2 and limit 3 gives 3 > 3, which is false, so
                        // playback may start; count 3 and limit 3 gives 4 > 3, which refuses
                        // unless resuming.
                        false
                    else
                        true
                    CommonResult.success(canStart)
                } else
                    CommonResult.error()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine can stop, rather than being reported as an
            // error result.
            throw e
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
