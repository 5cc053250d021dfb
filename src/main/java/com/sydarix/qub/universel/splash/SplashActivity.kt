/*
 * Shows a splash screen whose outcome, loaded config or error, waits until an intro logo animation
 * has finished. onConfigLoaded and showErrorState only store the matching private handler in
 * pendingTask and call runPendingTask. That call does nothing until the animation callback sets
 * localConfigReady, so whichever side finishes last triggers the stored handler. inflateLayout
 * builds the view binding by hand and fails on the first missing child view. onCreate then hides
 * the logo and starts the delayed fade-in coroutine.
 */
package com.sydarix.qub.universel.splash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.ui.binding.HeaderBinding
import com.netcosports.andjdm.R
import ui.extensions.animateTranslationAndAlpha
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network2.MoshiBuilder
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.prefs.PreferenceStore
import app.splash.BaseSplashActivity
import androidx.viewbinding.ViewBindings

class SplashActivity : BaseSplashActivity() {
    companion object

    /**
     * Becomes true only in the animation's end callback. Until then runPendingTask returns without
     * acting, so an early outcome waits.
     */
    private var localConfigReady: Boolean = false
    /**
     * Holds the latest outcome handler. A second call to onConfigLoaded or showErrorState before
     * the animation ends replaces the first, so only the last one runs.
     */
    private lateinit var pendingTask: () -> Unit
    private val settingsProvider: PreferenceStore by inject()
    /**
     * Resolved by Koin under the "SIMPLE_MOSHI" qualifier rather than the default binding.
     */
    private val configProvider : MoshiBuilder by inject(named("SIMPLE_MOSHI"))

    override fun getContentContainer(): ViewGroup? =
        null

    /**
     * Assigned only in inflateLayout. Reading it through any getter or in onCreate before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : HeaderBinding


    override fun getProgressView(): View =
        binding.firstGroup

    override fun getMessageView(): View =
        binding.thirdGroup

    override fun getSplashContainer(): ViewGroup =
        binding.fragmentContainer

    override fun getReloadButton(): Button =
        binding.actionButton

    override fun onConfigLoaded() {
        // Run the ready callback once the intro animation has finished
        pendingTask = ::onLocalConfigReady
        // Suppose config arrives after 300 ms. That is before the 500 ms delay and the fade have
        // finished, so this call does nothing and the handler runs later from the animation
        // callback.
        runPendingTask()
    }

    override fun showErrorState() {
        // Show the error state once the intro animation has finished
        pendingTask = ::onLocalConfigError
        runPendingTask()
    }

    private fun onLocalConfigError() {
        // Hide the entire splash group
        super.showErrorState()
        // Runs after the base error handling, so this view stays hidden even if the base call
        // changed its visibility.
        binding.secondGroup.visibility = View.GONE
    }

    private fun onLocalConfigReady() {
        // Calls the base implementation directly, because this class's own onConfigLoaded only
        // defers the work.
        super.onConfigLoaded()
    }

    private fun runPendingTask() {
        if (localConfigReady) {
            // Covers the animation ending before any outcome arrives. The handler then runs later,
            // straight from onConfigLoaded or showErrorState.
            if (::pendingTask.isInitialized) {
                pendingTask.invoke()
            }
        }
    }

    override fun inflateLayout() {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Every child view is required; the first missing one is reported by its resource name
        var id = R.id.backgroundQubSplashImageView
        val backgroundImage = ViewBindings.findChildViewById(view, R.id.backgroundQubSplashImageView) as ImageView?
        if (backgroundImage != null) {
            id = R.id.fragment_container_view
            val fragmentContainer = ViewBindings.findChildViewById(view, R.id.fragment_container_view) as FragmentContainerView?
            if (fragmentContainer != null) {
                id = R.id.reloadConfigButton
                val reloadConfigButton = ViewBindings.findChildViewById(view, R.id.reloadConfigButton) as Button?
                if (reloadConfigButton != null) {
                    // The root must be a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    val layout = view as ConstraintLayout
                    id = R.id.splashErrorGroup
                    val splashErrorGroup = ViewBindings.findChildViewById(view, R.id.splashErrorGroup) as Group?
                    if (splashErrorGroup != null) {
                        id = R.id.splashErrorTextView
                        // The error text, logo, migration text and progress bar are only checked
                        // for presence and are not passed into the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.splashErrorTextView) as TextView?) != null) {
                            id = R.id.splashGroup
                            val splashGroup = ViewBindings.findChildViewById(view, R.id.splashGroup) as Group?
                            if (splashGroup != null) {
                                id = R.id.splashLogoImageView
                                if ((ViewBindings.findChildViewById(view, R.id.splashLogoImageView) as ImageView?) != null) {
                                    id = R.id.splashMigrationGroup
                                    val splashMigrationGroup = ViewBindings.findChildViewById(view, R.id.splashMigrationGroup) as Group?
                                    if (splashMigrationGroup != null) {
                                        id = R.id.splashMusicMigrationTextView
                                        if ((ViewBindings.findChildViewById(view, R.id.splashMusicMigrationTextView) as TextView?) != null) {
                                            id = R.id.splashProgressBar
                                            if ((ViewBindings.findChildViewById(view, R.id.splashProgressBar) as ProgressBar?) != null) {
                                                binding = HeaderBinding(
                                                    layout,
                                                    backgroundImage,
                                                    fragmentContainer,
                                                    reloadConfigButton,
                                                    splashErrorGroup,
                                                    splashGroup,
                                                    splashMigrationGroup
                                                )
                                                setContentView(layout)
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // At this point id holds the first view that was not found. getResourceName returns its
        // full package:type/entry name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // --- Entry Point ---

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is read right after this call, so it must already be set when this returns.
        super.onCreate(savedInstanceState)
        binding.logoImageView.apply {
            visibility = View.INVISIBLE // Hidden at first

            translationY = 100f // Start slightly lower
        }

        // Launch the intro animation
        lifecycleScope.launch {
            // Runs in lifecycleScope. If the activity is destroyed during the delay, the coroutine
            // is cancelled and the pending outcome never runs.
            startAnimation()
        }
    }

    private suspend fun startAnimation() {
        // Short pause before the fade-in
        delay(500)

        // Fade in the background image
        binding.logoImageView.apply {
            visibility = View.VISIBLE
            animateTranslationAndAlpha(0f, 1f, 2000) {
                // Set ready after the animation to trigger the pending task
                localConfigReady = true
                // If an outcome was stored earlier, it runs here exactly once. Otherwise nothing
                // happens until one arrives.
                runPendingTask()
            }
        }
    }
}
