/*
 * Builds the library's card list and keeps it in step with deletions. load fetches through the
 * content source and turns every returned entry into a card state. It also keeps the MediaItem
 * subset in contents and reports failures as error events. At construction, a collector starts on
 * the library state flow and removes any card whose id matches a deleted content id. Both paths
 * write the same mutableItems LiveData.
 */
package app.library2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import markers.ContentScreenMarker
import app.content.mapper.MixedContentItemUiStateFactory
import app.library.content.LibraryContentSource
import app.library3.ContentLibrary
import app.multicontent.state.CardItemUiState
import app.navigation2.ScreenRepository
import app.session.SessionApi
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.Event2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@ContentScreenMarker
open class LibraryEntityViewModel(
    private val fetchLibraryContentUseCase: LibraryContentSource,
    private val libraryDataCache: ContentLibrary,
    private val mixedContentItemUiStateFactory: MixedContentItemUiStateFactory,
    private val authenticationService: SessionApi,
    qubNavigationService: ScreenRepository? = null
) : BaseViewModel(qubNavigationService = qubNavigationService) {

    val mutableItems = MutableLiveData<List<CardItemUiState>>()
    val items: LiveData<List<CardItemUiState>> = mutableItems

    /**
     * Holds only MediaItem entries from the last successful load. Other content still gets a card
     * in items, so contents and items can differ in size.
     */
    var contents: List<MediaItem> = emptyList()

    init {
        viewModelScope.launch {
            libraryDataCache.observeLibraryState()
                .collect(LibraryDeletionObserver<Pair<ContentDto, LibraryState>>(this@LibraryEntityViewModel))
        }
    }

    /** A guest sees the login prompt instead of the library. */
    fun isGuest(): Boolean =
        authenticationService.isGuest()

    fun load(owner: ContentOwnerEnum, mediaTypeEnums: List<MediaTypeEnum>, forceRefresh: Boolean, trackingSourceType: String) {
        loading.value = true
        viewModelScope.launch {
            val result = fetchLibraryContentUseCase.execute(owner, mediaTypeEnums, 100, downloadsOnly = forceRefresh)
            // Loading is cleared before the result is checked, so it resets on success and on
            // failure alike.
            loading.value = false
            val data = result.data
            // A success with null data falls into the else branch. If exception is also null,
            // nothing is emitted and the previous list stays shown.
            if (result.status == Status.SUCCESS && data != null) {
                val mediaItems = arrayListOf<MediaItem>()
                val uiStateList = arrayListOf<CardItemUiState>()
                data.forEach {
                    if (it is MediaItem)
                        mediaItems.add(it)
                    uiStateList.add(mixedContentItemUiStateFactory.create(it, trackingSourceType = trackingSourceType))
                }
                mutableItems.value = uiStateList
                contents = mediaItems
            } else {
                result.exception?.let { errors.value = Event2(it) }
            }
        }
    }

    // Removes an item from the displayed list once it has been deleted from the library.
    private class LibraryDeletionObserver<T>(private val viewModel: LibraryEntityViewModel) : FlowCollector<Pair<ContentDto, LibraryState>> {
        override suspend fun emit(value: Pair<ContentDto, LibraryState>) {
            if (value.second == LibraryState.DELETED) {
                // If no card matches or items has not been set yet, nothing is posted. Otherwise a
                // copy of the list without the match replaces the current value.
                val found = viewModel.items.value?.firstOrNull { it.id == value.first.contentId }
                found?.let {
                    viewModel.items.value?.let {
                        val itemsList = it.toMutableList()
                        // Removes only the first matching card instance. A second card with the
                        // same id would remain.
                        itemsList.remove(found)
                        viewModel.mutableItems.postValue(itemsList)
                    }
                }
            }
        }
    }
}
