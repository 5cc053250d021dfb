/*
 * Loads one instant story by slug through the entity-details API and exposes it as LiveData, using
 * the loading and errors streams from BaseViewModel. A fetch starts only while no story has been
 * stored; the launched job is kept in fetchJob and cancelled in onCleared.
 */
package ui.instantstory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.Event2
import app.config.ConfigProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.popup.ExclusiveContentService
import app.network.api.EntityDetailsApi

class InstantStoryViewModel(
    private val getEntityDetailsUseCase: EntityDetailsApi,
    private val configService: ConfigProvider,
    exclusiveContentDialogService: ExclusiveContentService,
) : BaseViewModel(exclusiveContentDialogService) {

    private val instantStoryLiveData = MutableLiveData<InstantStoryDto>()
    private var fetchJob: Job? = null

    private suspend fun requestInstantStory(slug: String): CommonResult<InstantStoryDto>? {
        return getEntityDetailsUseCase.fetchEntityDetails(EntityDetailsParams(slug))
    }

    fun fetchInstantStoryDto(slug: String) {
        // The guard checks only for a stored story, which is set only on success; after a failure,
        // or while a request is running, another call starts a new request.
        if (instantStoryLiveData.value == null) {
            loading.postValue(true)
            fetchJob = viewModelScope.launch {
                val commonResult = requestInstantStory(slug)
                // Loading is cleared before the result is examined, on success and failure alike.
                loading.postValue(false)
                when (commonResult?.status) {
                    // A success with null data stores nothing, so a later call fetches again.
                    Status.SUCCESS -> commonResult?.data?.let { instantStoryDto ->
                        instantStoryLiveData.setValue(instantStoryDto)
                    }

                    else -> errors.postValue(
                        Event2(commonResult?.exception ?: return@launch)
                    )
                }
            }
        }
    }

    fun getInstantStories(): LiveData<InstantStoryDto> = instantStoryLiveData

    /**
     * Reads the base URL from the logo configuration.
     */
    val configSlug: String
        get() = configService.logoConfig.baseUrl

    override fun onCleared() {
        super.onCleared()
        fetchJob?.cancel()
    }
}
