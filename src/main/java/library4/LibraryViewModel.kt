/*
 * Drives the library screen: it exposes the section cards and a recently added list, and builds on
 * the family library view model for the loading, item and error state. Connectivity is sampled
 * once at construction for isConnected and isFamilyLibrary, while loadLibrary asks again on each
 * call. Sections are published only when navigateToFamilyLibrary runs, and recently added cards
 * only after a successful loadLibrary.
 */
package library4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.mapper.MixedContentItemUiStateFactory
import app.library.content.ConnectivityContentSource
import app.library.content.LibraryContentSource
import app.library2.FamilyLibraryEntityViewModel
import app.library3.ContentLibrary
import app.multicontent.state.CardItemUiState
import app.multicontent.state.CardItemUiState.CardFourteenItem
import app.navigation2.ScreenRepository
import app.network2.ConnectionStatusProvider
import app.session.SessionApi
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.Event2
import kotlinx.coroutines.launch

class LibraryViewModel(
    private val fetchLibraryRecentlyAddedUseCase: ConnectivityContentSource,
    private val connectivityService: ConnectionStatusProvider,
    libraryDataCache: ContentLibrary,
    fetchLibraryContentUseCase: LibraryContentSource,
    private val mixedContentItemUiStateFactory: MixedContentItemUiStateFactory,
    private val librarySectionsData: LibrarySectionsData,
    authenticationService: SessionApi,
    qubNavigationService: ScreenRepository,

    ) : FamilyLibraryEntityViewModel(
    fetchLibraryContentUseCase,
    libraryDataCache,
    mixedContentItemUiStateFactory,
    authenticationService,
    qubNavigationService,
) {

    private val mutableSections = MutableLiveData<List<CardFourteenItem>>()

    val sectionsLiveData: LiveData<List<CardFourteenItem>> = mutableSections

    /**
     * Read once when the view model is created, so later connectivity changes alter neither
     * isConnected nor isFamilyLibrary.
     */
    private val connected: Boolean = connectivityService.isConnected()

    override fun navigateToFamilyLibrary(familyType: FamilyTypeEnum) {
        super.navigateToFamilyLibrary(familyType)
        // Sections are set only here, after the parent's navigation handling, so sectionsLiveData
        // holds no value until the first call.
        mutableSections.value = librarySectionsData.sections
    }

    val isConnected: Boolean
        get() = connected

    /**
     * Whether the sections open the whole library (online); offline they open the downloads only.
     */
    val isFamilyLibrary: Boolean
        get() = connected

    /** Load errors of the recently added list. */
    val errorLiveData get() = errors

    /** The recently added cards. */
    val recentlyAddedLiveData: LiveData<List<CardItemUiState>> get() = items

    fun loadLibrary() {
        loading.value = true

        viewModelScope.launch {
            // Requests recently added content for all owners with a count of 20, passing
            // connectivity as it stands at this call rather than the cached flag.
            val result = fetchLibraryRecentlyAddedUseCase.execute(
                connectivityService.isConnected(),
                ContentOwnerEnum.ALL,
                NUMBER_OF_RECENTLY_ADDED_ITEMS
            )

            val data = result.data

            // Both a success status and non-null data are required. A success with null data falls
            // to the else branch, where nothing is posted if the exception is also null, so the
            // previous cards stay in place.
            if (result.status == Status.SUCCESS && data != null) {
                // Each content item becomes a card tagged with the library tracking source type.
                mutableItems.postValue(data.map {
                    mixedContentItemUiStateFactory.create(
                        contentDto = it,
                        trackingSourceType = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_LIBRARY.value
                    )
                })
            } else {
                result.exception?.let { errors.value = Event2(it) }
            }

            // Cleared after both the success branch and the failure branch.
            loading.value = false
        }
    }

    companion object {
        private const val NUMBER_OF_RECENTLY_ADDED_ITEMS = 20
    }
}
