/*
 * View model that passes all its dependencies to LibraryEntityViewModel and adds one action:
 * opening a see-all library screen for chosen media types. That screen goes out through the base
 * class's pushScreenEvent, with a fixed route name and the media types as one text parameter.
 */
package library2

import app.content.mapper.MixedContentItemUiStateFactory
import app.library.content.LibraryContentSource
import app.library2.LibraryEntityViewModel
import app.navigation2.Screen
import app.navigation2.ScreenRepository
import app.session.SessionApi
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import app.library3.ContentLibrary

class MediaLibraryViewModel(
    fetchLibraryContentUseCase: LibraryContentSource,
    libraryDataCache: ContentLibrary,
    mixedContentItemUiStateFactory: MixedContentItemUiStateFactory,
    authenticationService: SessionApi,
    qubNavigationService: ScreenRepository
) : LibraryEntityViewModel(
    fetchLibraryContentUseCase = fetchLibraryContentUseCase,
    libraryDataCache = libraryDataCache,
    mixedContentItemUiStateFactory = mixedContentItemUiStateFactory,
    authenticationService = authenticationService,
    qubNavigationService = qubNavigationService
) {
    fun openSeeAll(mediaTypes: List<MediaTypeEnum>?) {
        // A null list pushes nothing; an empty list still pushes a screen, with the parameter
        // "[]".
        mediaTypes?.let {
            // MEDIA_TYPES holds the list's toString, e.g. "[A, B]" for entries named A and B.
            pushScreenEvent(
                Screen(
                    name = "QUB_SCREEN_LIBRARY_SEE_ALL", params = mapOf(
                        "MEDIA_TYPES" to mediaTypes.toString()
                    )
                )
            )
        }
    }
}
