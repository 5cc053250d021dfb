package app.library2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.ContentSelectionApi
import app.library3.ContentLibrary
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.LibraryState
import app.moremenu.command.AddToLibraryCommand
import app.moremenu.command.CommandConfiguration
import app.moremenu.command.RemoveFromLibraryCommand
import kotlinx.coroutines.launch

class LibraryButtonViewModel(
    private val getStateFavoriteUseCase: ContentSelectionApi,
    private val addToLibraryCommand: AddToLibraryCommand,
    private val removeFromLibraryCommand: RemoveFromLibraryCommand,
    private val libraryDataCache: ContentLibrary,
) : ViewModel() {

    /**
     * LiveData that provides the current library state.
     */
    val state = MutableLiveData<LibraryState?>()

    /**
     * Configuration containing content details, lifecycle owner, and fragment manager.
     */
    private var configuration: LibraryButtonConfiguration? = null

    /**
     * Collection starts when the view model is built, before init() sets a configuration. Only
     * updates whose contentId matches the configured content reach state.
     */
    init {
        // Follow library changes for the currently configured content
        viewModelScope.launch {
            libraryDataCache.observeLibraryState()
                .collect { (content, libraryState) ->
                    if (configuration?.contentDto?.contentId == content.contentId) {
                        state.value = libraryState
                    }
                }
        }
    }

    /**
     * Initializes the ViewModel with the given configuration and loads its library state.
     *
     * @param configuration The configuration for library actions.
     */
    fun init(configuration: LibraryButtonConfiguration) {
        // The configuration is stored before loading starts, so the observer filters on the new
        // content at once. The initial load and the observer both write state, and the later write
        // wins.
        this.configuration = configuration
        viewModelScope.launch {
            loadLibraryState(configuration)
        }
    }

    /**
     * Loads the initial library state for the given content.
     *
     * @param configuration The library button configuration.
     */
    private suspend fun loadLibraryState(configuration: LibraryButtonConfiguration) {
        val contentDtos = getStateFavoriteUseCase.collectContent(listOf(configuration.contentDto))
        // Any non-success status is treated as not in the library.
        if (contentDtos.status == Status.SUCCESS) {
            val content = contentDtos.data?.firstOrNull()
            // On success, a null or empty list gives DELETED and any returned item gives ADDED.
            state.value =
                if (content == null) LibraryState.DELETED else LibraryState.ADDED
        } else {
            state.value = LibraryState.DELETED
        }
    }

    /**
     * Adds the content to the user's library.
     */
    fun addToLibrary() {
        // Does nothing until init() has supplied a configuration.
        configuration?.let { configuration ->
            addToLibraryCommand.execute(
                CommandConfiguration(
                    contentDto = configuration.contentDto,
                    coroutineScope = viewModelScope,
                    fragmentManager = configuration.fragmentManager
                )
            )
        }
    }

    /**
     * Removes the content from the user's library.
     */
    fun removeFromLibrary() {
        // Does nothing before init(). Unlike adding, the remove command gets no fragment manager.
        configuration?.let { configuration ->
            removeFromLibraryCommand.execute(
                CommandConfiguration(
                    contentDto = configuration.contentDto,
                    coroutineScope = viewModelScope,
                )
            )
        }
    }

}
