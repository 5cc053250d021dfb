/*
 * Keeps a preference flag for the instant stories tutorial: it reads true until dismissTutorial
 * stores false.
 */
package ui.instantstory

import com.sydarix.qub.toolbox.BaseViewModel
import app.popup.ExclusiveContentService
import app.prefs.PreferenceStore

class InstantStoriesTutorialHelper(
    exclusiveContentDialogService: ExclusiveContentService,
    private val propertiesService: PreferenceStore,
) : BaseViewModel(exclusiveContentDialogService) {

    /**
     * True means the tutorial should still be shown; a key never written reads as true.
     */
    val isTutorialDisplayed: Boolean
        get() = propertiesService.getBoolean(TUTORIAL_INSTANT_STORIES_SHOULD_BE_DISPLAYED, true)

    fun dismissTutorial() {
        propertiesService.setBoolean(TUTORIAL_INSTANT_STORIES_SHOULD_BE_DISPLAYED, false)
    }

    companion object {
        private const val TUTORIAL_INSTANT_STORIES_SHOULD_BE_DISPLAYED =
            "TUTORIAL_INSTANT_STORIES_SHOULD_BE_DISPLAYED"
    }
}
