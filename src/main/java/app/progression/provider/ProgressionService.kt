package app.progression.provider

import android.text.TextUtils
import app.prefs.PreferenceStore
import app.progression.parseProgressionBody
import app.progression.toJson
import app.progression.api.ProgressionApi
import app.session.SessionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Response

class ProgressionService(
    private val qubProgressionService: ProgressionApi,
    private val propertiesService: PreferenceStore,
    private val authenticationService: SessionApi,
) : app.progression.ProgressionService {

    /**
     * Serializes flushes of the offline queue, so two concurrent sends cannot both upload the same
     * stored entries. saveOfflineProgression does not take this lock.
     */
    private val mutex = Mutex()

    companion object {
        private const val KEY_OFFLINE_PROGRESSION = "offline_progression_service_key"

        // Most queued progressions uploaded in one bulk call; any further entries wait for a later
        // flush.
        private const val BULK_PROGRESSION_MAX = 500
    }

    override suspend fun getProgression(contentId: String): CommonResult<ProgressionBody> = withContext(Dispatchers.IO) {
        try {
            getProgressionResult(contentId)
        } catch (e: Exception) {
            CommonResult.failure(e)
        }
    }

    override suspend fun getProgressionByIds(contentIds: List<String>): CommonResult<List<ProgressionBody>> = withContext(Dispatchers.IO) {
        try {
            getProgressionByIdsResult(contentIds)
        } catch (e: Exception) {
            CommonResult.failure(e)
        }
    }

    /**
     * Only a thrown exception queues the progression offline. A missing session or an unsuccessful
     * response returns a failure and does not queue it.
     */
    override suspend fun sendProgression(progression: ProgressionBody): CommonResult<Boolean> = withContext(Dispatchers.IO) {
        try {
            sendProgressionIfPossible(progression)
        } catch (e: Exception) {
            saveOfflineProgression(progression)

            CommonResult.failure(e)
        }
    }

    override suspend fun getContentForUserProgressionByParentId(parentId: String): CommonResult<CurrentEntityBody> = withContext(Dispatchers.IO) {
        try {
           getContentForUserProgressionByParentIdResult(parentId)
        } catch (e: Exception) {
            CommonResult.failure(e)
        }
    }

    private  suspend fun getContentForUserProgressionByParentIdResult(parentId: String) : CommonResult<CurrentEntityBody> {

        val response: Response<CurrentEntityBody>? =  qubProgressionService.getCurrentEntity(parentId)

            return if (response != null && response.isSuccessful) {
                CommonResult.success(response.body())
            } else {
                CommonResult.failure(Exception(response?.message()))
            }
    }


    private fun loadOfflineProgressionKeys(): MutableSet<String> {
        // Works on a copy of the stored set, so changes reach storage only through a later
        // putStringSet.
        return (propertiesService.getStringSet(KEY_OFFLINE_PROGRESSION, LinkedHashSet()) ?: mutableSetOf()).toMutableSet()
    }

    private suspend fun getProgressionByIdsResult(contentIds: List<String>): CommonResult<List<ProgressionBody>> {
        val userId = authenticationService.getSession()?.uuid

        // Without a session no request is made, so response stays null and the result is a failure
        // with a null message.
        val response: Response<List<ProgressionBody>>? = userId?.let {
            // Sends the ids as one comma-separated string, e.g. ["a", "b"] becomes "a,b".
            qubProgressionService.getContents(it, TextUtils.join(",", contentIds))
        }

        return if (response != null && response.isSuccessful) {
            CommonResult.success(response.body())
        } else {
            CommonResult.failure(Exception(response?.message()))
        }
    }
    private suspend fun getProgressionResult(contentId: String): CommonResult<ProgressionBody> {
        val userId = authenticationService.getSession()?.uuid

        val response: Response<ProgressionBody>? =  userId?.let { qubProgressionService.getContent(it, contentId) }

        return if (response != null && response.isSuccessful) {
            CommonResult.success(response.body())
        } else {
            CommonResult.failure(Exception(response?.message()))
        }
    }


    private fun saveOfflineProgression(progression: ProgressionBody) {
        val offlineProgressionKeys = loadOfflineProgressionKeys()
        // If toJson yields null, nothing is added, but the unchanged set is still written back.
        progression.toJson()?.let { offlineProgressionKeys.add(it) }
        propertiesService.putStringSet(KEY_OFFLINE_PROGRESSION, offlineProgressionKeys)
    }

    // Sends the stored offline progressions (at most BULK_PROGRESSION_MAX) and removes the sent ones from the stored queue.
    private suspend fun sendOfflineProgressionIfNeeded(userID: String) {
        mutex.withLock {
            // Snapshot taken under the lock; it decides which entries count as sent once the
            // upload succeeds.
            val storedKeys = loadOfflineProgressionKeys()
            val offlineProgressionList = mutableListOf<ProgressionBody>()
            val offlineKeyList = mutableListOf<String>()
            storedKeys.forEach {
                // Only entries that parse are uploaded. offlineKeyList keeps each raw string at
                // the same index as its parsed body, so drop(BULK_PROGRESSION_MAX) matches the
                // bodies left out by take.
                parseProgressionBody(it)?.let { body -> offlineProgressionList.add(body); offlineKeyList.add(it) }
            }

            if (offlineProgressionList.isEmpty()) {
                return
            }

            // A thrown exception here leaves the lock and reaches sendProgression, which then
            // queues the new progression instead of sending it.
            val response = qubProgressionService.updateProgress(userID, offlineProgressionList.take(BULK_PROGRESSION_MAX))
            if (!response.isSuccessful) {
                return
            }

            // Reached only if the bulk call succeeds; a thrown exception or an unsuccessful response
            // leaves the stored queue in place for the next send. Entries beyond the bulk limit stay queued.
            val remainingKeys = loadOfflineProgressionKeys()
            // Removes every snapshot entry except the parsed ones beyond the limit. For example,
            // with 620 parsed entries, the first 500 are removed and the last 120 stay. Snapshot
            // entries that failed to parse are removed as well.
            remainingKeys.removeAll(storedKeys - offlineKeyList.drop(BULK_PROGRESSION_MAX).toSet())
            propertiesService.putStringSet(KEY_OFFLINE_PROGRESSION, remainingKeys)
        }
    }

    private suspend fun sendProgressionIfPossible(progression: ProgressionBody) : CommonResult<Boolean> {
        // The failure carries no message, and no request is made.
        val userId = authenticationService.getSession()?.uuid ?: return CommonResult.failure(Exception())

        // Queued progressions are flushed before the new one, so the server receives older updates
        // first.
        sendOfflineProgressionIfNeeded(userId)

        // The new progression is sent on its own even when the flush returned early because of an
        // unsuccessful response.
        val response = qubProgressionService.updateProgress(userId, listOf(progression))

        return if (response != null && response.isSuccessful) {
            CommonResult.success(true)
        } else {
            CommonResult.failure(Exception(response?.message()))
        }
    }

}
