/*
 * Adds one action to the library list view model: opening the library screen for a given family
 * type. All constructor dependencies pass straight through to the parent unchanged.
 */
package app.library2

import markers.ContentScreenMarker
import app.content.mapper.MixedContentItemUiStateFactory
import app.library.content.LibraryContentSource
import app.library3.ContentLibrary
import app.navigation2.Screen
import app.navigation2.ScreenRepository
import app.session.SessionApi
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

@ContentScreenMarker
open class FamilyLibraryEntityViewModel(
    fetchLibraryContentUseCase: LibraryContentSource,
    libraryDataCache: ContentLibrary,
    mixedContentItemUiStateFactory: MixedContentItemUiStateFactory,
    authenticationService: SessionApi,
    qubNavigationService: ScreenRepository
) : LibraryEntityViewModel(
    fetchLibraryContentUseCase,
    libraryDataCache,
    mixedContentItemUiStateFactory,
    authenticationService,
    qubNavigationService
) {
    open fun navigateToFamilyLibrary(familyType: FamilyTypeEnum){
        // Sends familyType.value under the FAMILY_TYPE argument key, not the enum itself.
        pushScreenEvent(Screen("QUB_SCREEN_LIBRARY", mapOf("FAMILY_TYPE" to familyType.value)))
    }
}
