/*
 * Holds one radio block fetched by slug and exposes its image, title, description and segment UI
 * states as LiveData mapped from the item field, so all of them recompute whenever item is set.
 * load() sets item only once, or posts the failure to errorEvent. The playback helpers read item's
 * current value, so before a successful load they see no segments.
 */
package radio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import markers.ContentScreenMarker
import app.network.api.ContentListApi
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.Event2
import app.dto.getImageUrl
import kotlinx.coroutines.launch
import app.content.mapper.MixedContentItemUiStateFactory

@ContentScreenMarker
class RadioBlockViewModel(
    private val getEntityDetailsWithProgressionUseCase: ContentListApi,
    private val mixedContentItemUiStateFactory: MixedContentItemUiStateFactory,
) : BaseViewModel() {

    val item = MutableLiveData<RadioBlockDto>()
    val errorEvent = MutableLiveData<Event2<Exception?>>()

    val imageUrl = item.map { it.images?.getImageUrl(AspectRatioIdentifier.LARGE) }
    val title = item.map { it.label }
    val description = item.map { it.description }

    /**
     * A block whose segments list is null maps to a null list, not an empty one.
     */
    val items = item.map {
        it.segments?.map {
            mixedContentItemUiStateFactory.create(it)
        }
    }

    private suspend fun fetchContent(slug: String) = getEntityDetailsWithProgressionUseCase.fetchContent<RadioBlockDto>(slug)

    // The given audio first, then the segments activated after it
    fun getPlayableSegmentsAfter(audioDto: AudioDto?): List<MediaItem> {
        return mutableListOf<MediaItem>().apply {
            val segments = mutableListOf<MediaItem>().apply {
                // With no audio, or an audio without an activation time, every segment passes.
                // Otherwise only segments activated strictly later pass, and a segment without an
                // activation time is dropped. For example, audio at 10:00 keeps a 10:05 segment
                // but drops one at 10:00.
                addAll(item.value?.segments.orEmpty().filter {
                    audioDto?.activationDateTime == null ||
                        it.activationDateTime?.isAfter(audioDto.activationDateTime) ?: false
                })
            }

            if (audioDto != null) add(0, audioDto)
            addAll(segments)
        }
    }

    fun hasStreamableSegment() = item.value?.segments?.any { it.streamable } ?: false

    // Loads the block only once; failures are reported through the error event
    fun load(slug: String) {
        if (item.value == null) {
            viewModelScope.launch {
                val result = fetchContent(slug)
                // A null result counts as a failure and emits an Event2 wrapping null, while a
                // success with null data leaves item unchanged.
                if (result?.status == Status.SUCCESS) {
                    result.data?.let { item.value = it }
                } else {
                    errorEvent.value = Event2(result?.exception)
                }
            }
        }
    }
}
