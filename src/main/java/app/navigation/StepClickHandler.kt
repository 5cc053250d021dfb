/*
 * Debounces taps on content and, when a tap gets through, runs the onClick callback and hands the
 * step to navigate with the stored activity, player view model and NavController. The no-argument
 * constructor leaves navController uninitialised, so performStep then throws
 * UninitializedPropertyAccessException.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import app.player7.PlayerSharedViewModel
import androidx.navigation.NavController
import com.sydarix.qub.common.media.dto.library.ContentDto

class StepClickHandler {
    private var activity: FragmentActivity? = null
    private var playerSharedViewModel: PlayerSharedViewModel? = null
    private lateinit var navController: NavController
    private var onClick: (ContentDto?) -> Unit = {}
    /** Whether the content may open; a locked one (exclusive content) doesn't. */
    var canOpen: (ContentDto?) -> Boolean = { true }
    private var lastClickTime = 0L

    constructor()

    constructor(
        activity: FragmentActivity?,
        playerSharedViewModel: PlayerSharedViewModel?,
        navController: NavController,
        onClick: (ContentDto?) -> Unit = {},
    ) {
        this.activity = activity
        this.playerSharedViewModel = playerSharedViewModel
        this.navController = navController
        this.onClick = onClick
    }

    fun performStep(stepData: StepData, dto: ContentDto? = null) {
        val now = System.currentTimeMillis()
        // Ignores clicks that come within 600 ms of the previous one
        if ((now - lastClickTime) > 600) {
            // The time is stored before the canOpen check, so a refused tap still blocks taps for
            // 600 ms; e.g. with taps at 1000 and 1500 ms the gap is 500, not over 600, and the
            // second is dropped.
            lastClickTime = now
            if (!canOpen(dto)) return
            onClick(dto)
            navigate(stepData, activity, playerSharedViewModel, navController)
        }
    }

    companion object
}
