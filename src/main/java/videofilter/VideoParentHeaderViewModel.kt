/*
 * Keeps the selected video section filter in LiveData, saves it to PreferenceStore under one fixed
 * key, and signals updates through filterChanged. loadSavedFilter restores the stored choice, and
 * updateCurrentLibraryFilter applies a new one; both set filterChanged to true for observers.
 */
package videofilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.mapper.MixedContentItemUiStateFactory
import app.library.content.LibraryContentSource
import app.library2.LibraryEntityViewModel
import app.library3.ContentLibrary
import app.prefs.PreferenceStore
import app.session.SessionApi
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import kotlinx.coroutines.launch

class VideoParentHeaderViewModel(
    fetchLibraryContentUseCase: LibraryContentSource,
    libraryDataCache: ContentLibrary,
    mixedContentItemUiStateFactory: MixedContentItemUiStateFactory,
    authenticationService: SessionApi,
    private val propertiesService: PreferenceStore
    ) : LibraryEntityViewModel(
    fetchLibraryContentUseCase,
    libraryDataCache,
    mixedContentItemUiStateFactory,
    authenticationService
) {
    val selectedFilter = MutableLiveData<VideoParentSectionFilterEnum>()
    val filterChanged = MutableLiveData<Boolean>()

    private fun persistFilter() {
        // Stores the enum's value property; a missing selection is saved as ALL's value.
        val current = selectedFilter.value?.value ?: VideoParentSectionFilterEnum.ALL.value
        propertiesService.putString("LIBRARY_VIDEO_PARENT_SAVED_FILTER", current)
    }

    private fun markFilterChanged() {
        filterChanged.value = true
    }

    fun loadSavedFilter() {
        val savedFilter = propertiesService.getStringOrDefault(
            "LIBRARY_VIDEO_PARENT_SAVED_FILTER",
            VideoParentSectionFilterEnum.ALL.value
        ) ?: VideoParentSectionFilterEnum.ALL.value
        // valueOf matches enum constant names exactly, so a stored string that matches no constant
        // falls back to ALL instead of throwing.
        selectedFilter.value = try {
            VideoParentSectionFilterEnum.valueOf(savedFilter)
        } catch (e: IllegalArgumentException) {
            VideoParentSectionFilterEnum.ALL
        }
        // Signals a change even when the restored filter equals the current one, so observers
        // always reload after a restore.
        markFilterChanged()
    }

    fun updateCurrentLibraryFilter(sectionFilter: VideoParentSectionFilterEnum) {
        viewModelScope.launch {
            // Choosing the filter that is already selected is ignored: nothing is written and no
            // change is signalled.
            if (sectionFilter != selectedFilter.value) {
                selectedFilter.value = sectionFilter
                persistFilter()
                markFilterChanged()
            }
        }
    }
}
