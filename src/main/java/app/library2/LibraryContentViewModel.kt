package app.library2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.ContentLookupApi
import app.library3.ContentLibrary
import com.sydarix.qub.toolbox.Event2 as Event
import app.config.ConfigProvider
import app.library.content.LibraryContentSource
import app.content.mapper.MixedContentItemUiStateFactory
import app.content.mapper.MultiContentStateMapper
import app.navigation2.ScreenRepository
import app.session.SessionApi
import app.multicontent.state.MultiContentUiState
import app.time.Clock

/**
 * Library, cache, item factory, session and navigation dependencies are only forwarded to
 * FamilyLibraryEntityViewModel; the lookup API, mapper and clock are kept here.
 */
open class LibraryContentViewModel(
    private val getCdsEntityDetailsUseCase: ContentLookupApi,
    private val multiContentStateMapper: MultiContentStateMapper,

    fetchLibraryContentUseCase: LibraryContentSource,
    libraryDataCache: ContentLibrary,
    mixedContentItemUiStateFactory: MixedContentItemUiStateFactory,

    authenticationService: SessionApi,
    qubNavigationService: ScreenRepository,
    private val clock: Clock,
    configService: ConfigProvider,
) : FamilyLibraryEntityViewModel(

    fetchLibraryContentUseCase = fetchLibraryContentUseCase,
    libraryDataCache = libraryDataCache,
    mixedContentItemUiStateFactory = mixedContentItemUiStateFactory,

    authenticationService = authenticationService,
    qubNavigationService = qubNavigationService
) {

    /**
     * Remote config values are read once, when the view model is built, so later config changes do
     * not reach this instance.
     */

    /**
     * Private LiveData to manage the loading state.
     */

    /**
     * Private LiveData to manage the carousel UI state.
     */
    private val carouselUiState = MutableLiveData<MultiContentUiState.CarouselUiState>()

    /**
     * Private LiveData to manage any exceptions encountered.
     */
    private val exception = MutableLiveData<Event<Exception>>()

    /**
     * Private LiveData to manage whether all content is being shown.
     */
    private val showAllContentPrivate = MutableLiveData<Boolean>()

    // Backing MediatorLiveData
    private val localCombinedState = MediatorLiveData<Boolean>()


    /**
     * A MediatorLiveData observes its sources only while it has an active observer, so the
     * combined state updates only then.
     */
    init {
        // Update localCombinedState whenever showAllContentPrivate changes
        localCombinedState.addSource(showAllContentPrivate) {
            updateCombinedState()
        }
    }

    /**
     * Updates the combined state based on the current value of showAllContentPrivate.
     */
    private fun updateCombinedState() {
        // An unset (null) value maps to false, so the combined state always holds a non-null
        // Boolean.
        localCombinedState.value = showAllContentPrivate.value == true
    }

}
