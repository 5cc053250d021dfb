/*
 * Hosts the app's main screen and decides when it is built. onCreate only locks orientation, hides
 * the action bar and starts onboarding for a result. When onActivityResultHandled receives
 * RESULT_OK for that request on a device that is not rooted, startMainFlow wires the nav host,
 * navigation controller, player, mini player fragment, observers and topic subscriptions, and
 * finally sets isInitialized. Deep links that arrive earlier are parked on the activity intent and
 * forwarded at the end of startMainFlow. Mini player and frame container visibility is driven by
 * the shared isContentEnabled flag and playerViewModel.isPlaying. Subclasses supply the views, nav
 * host, routes and schemes.
 */
package com.sydarix.qub.toolbox

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.cast.CastManager
import app.cast.CastStatusListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.netcosports.andjdm.R
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdState
import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import deeplink.DeepLinkController
import app.dialog.ContentDialogListener
import app.dialog.ContentDialogRouter
import ui.extensions.dismissSafely
import androidx.compose.runtime.internal.StabilityInferred
import app.incentive.IncentiveConfiguration
import app.incentive.IncentiveConnectionBottomSheet
import com.sydarix.qub.toolbox.InterstitialAdActions
import interstitial.InterstitialAdListener
import kotlinx.coroutines.launch
import app.message.QubMessage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.player7.PlayerSharedViewModel
import app.popup.DialogActions
import app.popup.MessageDialogFragment
import app.player7.ComposeDialogData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import reselect.ReselectableFragment
import deeplink2.DeepLinkResult
import app.viewutils.SnackbarHelper
import startup.StartupTask
import app.device.getSimInfo
import app.device.info.DeviceInfo
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.math.min

/**
 * Abstract base for the main activity. It implements InterstitialAdListener so that onAdClosed can
 * leave the interstitial destination that observeShowInterstitialAd navigates to.
 */
@StabilityInferred(parameters = 0)
@ExperimentalCoroutinesApi
abstract class BaseMainActivity : AppCompatActivity(), InterstitialAdListener {
    /**
     * Resolved lazily through the Koin viewModel delegate. It is the source of nearly every
     * LiveData and flow observed once the main flow starts.
     */
    open val mainViewModel: BaseMainViewModel by viewModel()
    /**
     * DeepLinkController takes intents and URIs and exposes loginEventLiveData and
     * contentLiveData. handleDeepLink forwards to it only after isInitialized is set, which
     * happens after initNavigation has run.
     */
    private val navigationViewModel: DeepLinkController by inject()

    /**
     * Registered in startMainFlow and removed in onDestroy. When a cast connects while
     * hideMiniPlayer has disabled content, the frame container is hidden. In every other case this
     * listener does nothing.
     */
    private val onUpdateListener = object : CastStatusListener {
        override fun onCastStatusChanged(isConnected: Boolean) {
            if (isConnected && !isContentEnabled) {
                hideFrameContainer()
            }
        }
    }

    /**
     * By default this returns the private empty list. Whatever it returns is handed to
     * navigationViewModel.initialize as the extra tabs.
     */
    open fun getExtraTabs(): List<String> {
        return extraTabs
    }

    /**
     * Provide the layout which contains all the UI of application
     */
    abstract fun getRootLayout(): ConstraintLayout

    /**
     * Provide the FrameLayout shown while the mini player is hidden.
     */
    abstract fun getFrameContainer(): FrameLayout

    /**
     * Provide the BottomNavigationView used as navigation bar UI.
     */
    abstract fun getBottomNavigationView(): BottomNavigationView
    /**
     * Passed to openUrl as the host name when a modal message dialog returns a URL.
     */
    abstract fun getAppHostName(): String
    /**
     * Used as the anchor view for every snackbar shown from mainViewModel.messages.
     */
    abstract fun getRootView(): View

    /**
     * Provide the intent to the onboarding Activity.
     */
    abstract fun getOnboardingIntent(): Intent

    /**
     * Passed to navigationViewModel.initialize together with the deep link schemes and extra tabs.
     */
    abstract fun getTopLevelRoutes(): List<String>

    /**
     * startMainFlow calls this with no argument, so intent is null. The base version ignores
     * intent, and the id it returns becomes the nav graph's start destination.
     */
    open fun getStartDestinationFragmentId(intent: Intent? = null): Int {
        return R.id.baseNavigation
    }

    /**
     * Provide specific NavHost of project.
     */
    abstract fun setupNavigationHost()

    /**
     * Despite the name, this CastManager is used here only to add and remove onUpdateListener.
     */
    private val inAppUpdateManager: CastManager by inject()
    /**
     * Written once in lockOrientation with the activity's requested orientation.
     */
    private val themeManager: DeviceInfo by inject()
    /**
     * Non-null while an error dialog from showErrorDialog is pending. It stops repeated errors,
     * such as the offline limit and token disconnect both firing, from stacking dialogs. Only the
     * positive click clears it.
     */
    private var dialog: DialogFragment? = null

    /**
     * Built once by showMessageDialog and shown again on later composeDialog emissions. It is
     * never reset in this class, so later emissions reuse the dialog built from the first
     * ComposeDialogData.
     */
    private var updateDialog: DialogFragment? = null

    /**
     * Renders messages of type DIALOG through showModalDialog.
     */
    private val dialogManager: ContentDialogRouter by inject()

    private val extraTabs: List<String> = emptyList()
    /**
     * Injected with Koin's inject rather than viewModel. It is public, so other code can reach the
     * player state through this activity.
     */
    val playerViewModel: PlayerSharedViewModel by inject()

    /**
     * Started once each time startMainFlow runs.
     */
    private val startupTasks: StartupTask by inject()

    /**
     * Set to false by hideMiniPlayer and back to true by refreshMiniPlayerVisibility. While it is
     * false, isPlaying changes are ignored and the frame container stays hidden.
     */
    private var isContentEnabled = true
    /**
     * Gates deep link forwarding and the onResume checks. It stays false until the end of
     * startMainFlow.
     */
    private var isInitialized = false
    private var isLoaded: Boolean = false
    /**
     * Created in observeVisibilityFlag. startMainFlow calls that before observeDeepLinkRoutes, so
     * the observer in observeMiniPlayerState never touches it uninitialized.
     */
    private lateinit var miniPlayerFragment: MiniPlayerFragment
    /**
     * The bottom sheet currently on screen, if any. It is replaced on every
     * incentiveConnectionState emission and shown again after a configuration change.
     */
    private var incentiveConnection: IncentiveConnectionBottomSheet? = null

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockOrientation() {
        // Only phones are locked to user portrait. On tablets requestedOrientation is left as it
        // was.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
        // Stores the resulting requestedOrientation on themeManager.version. On tablets this is
        // the unchanged value.
        themeManager.version = requestedOrientation
    }

    /**
     * Caps the font scale before the base context is attached, so every resource lookup sees the
     * capped value. For example, a system scale of 1.3 becomes 1.1 and 0.9 stays 0.9. The
     * configuration object of newBase is changed in place.
     */
    override fun attachBaseContext(newBase: Context?) {

        newBase?.resources?.configuration?.run {
            val maxScale = 1.1f
            fontScale = min(fontScale, maxScale)
        }

        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        // The main UI is not built here. It is built only after onboarding returns through
        // onActivityResultHandled.
        lockOrientation()
        configureActionBar()
        // Both flags are reset on every creation, so deep links and onResume checks wait for the
        // new startMainFlow.
        isInitialized = false
        isLoaded = false
        startOnboarding()

        // Runs on every onCreate. Any failure inside initAnalytics is caught there, so it cannot
        // stop creation.
        initAnalytics(applicationContext)
    }

    private fun startOnboarding() {
        // The result must be routed to onActivityResultHandled with UPDATE_REQ_CODE (100), where
        // RESULT_OK starts the main flow and any other result finishes the activity.
        startActivityForResult(getOnboardingIntent(), UPDATE_REQ_CODE)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The activity's intent is not replaced here. handleDeepLink either forwards the new link or
     * copies its data onto the existing activity intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)

        if (isFromNotification(intent)) {
            onNewIntentFromNotification()
        }
    }

    override fun onResume() {
        super.onResume()

        // Before initialization onResume does nothing. After it, the version check runs only on
        // non-rooted devices, and the session is refreshed on every resume.
        if (isInitialized) {
            if (!mainViewModel.isDeviceRooted()) {
                // The SDK level is sent as a string, for example "34".
                mainViewModel.checkVersion(Build.VERSION.SDK_INT.toString())
            }
            mainViewModel.refreshSession()
        }
    }

    override fun onDestroy() {
        inAppUpdateManager.removeCastStatusListener(onUpdateListener)
        super.onDestroy()
    }

    @SuppressLint("RestrictedApi")
    fun configureActionBar() {
        // Hides the action bar without the show/hide animation.
        supportActionBar?.setShowHideAnimationEnabled(false)
        supportActionBar?.hide()
    }

    @SuppressLint("RestrictedApi")
    fun hideActionBarTitle() {
        // Shows the action bar without animation. Despite the method's name, nothing here touches
        // the title.
        supportActionBar?.setShowHideAnimationEnabled(false)
        supportActionBar?.show()
    }

    /**
     * Shows a non-cancelable error dialog only when none is pending. OK goes home, which clears
     * the session, and then releases the guard.
     */
    fun showErrorDialog(@StringRes message: Int) {
        if (dialog == null) {
            val dialog = MessageDialogFragment.create(
                messageRes = message,
                positiveText = android.R.string.ok,
                isCancelable = false,
            )

            dialog.setListener(object : DialogActions {
                override fun onPositiveClick() {
                    navigateToHome()
                    // Qualified with this@BaseMainActivity because the local val dialog shadows
                    // the field.
                    this@BaseMainActivity.dialog = null
                }

            })
            // Every dialog in this class uses this same tag.
            dialog.show(supportFragmentManager, "ComposeDialogFragment")
            this.dialog = dialog
        }
    }

    open fun observeOfflineLimit() {
        // Only true emissions show the offline-limit error. False emissions are ignored.
        mainViewModel.disconnectRequired.observe(this) {
            if (it) {
                showErrorDialog(R.string.offline_limit_date_disconnect)
            }
        }
    }

    open fun handleDeepLink(intent: Intent?) {
        // A link is forwarded only once the activity is initialized and the view model recognises
        // the data as a deep link. Clearing the data afterwards stops it from being handled again.
        // In every other case the data is copied onto the activity intent, so the call at the end
        // of startMainFlow can pick it up.
        if (isInitialized && mainViewModel.isDeepLink(intent?.data?.toString())) {
            navigationViewModel.handleIntent(intent)
            clearIntentData()
            return
        }
        // Keep the latest deep link on the activity intent until it can be handled
        intent?.data?.let { this.intent.data = it }
    }

    open fun onNewIntentFromNotification() {}
    open fun onContentReady() {}
    open fun onNavigationRequested() {}
    open fun onPlayerClosed() {}

    abstract fun getMiniPlayerContainerFrame(): FrameLayout

    /**
     * Disables content, then hides both the mini player container and the frame container.
     */
    fun hideMiniPlayer() {
        isContentEnabled = false
        setMiniPlayerVisibility(false)
    }

    fun refreshMiniPlayerVisibility() {
        isContentEnabled = true
        // Re-enables content and applies the current play state. A null isPlaying value counts as
        // not playing.
        val isPlaying = playerViewModel.isPlaying.value ?: false
        setMiniPlayerVisibility(isPlaying)
    }

    abstract fun configureNavGraph(navController: NavController)

    open fun hideBottomNav() {
        getBottomNavigationView().visibility = View.GONE
    }

    open fun showBottomNavVisible() {
        getBottomNavigationView().visibility = View.VISIBLE
    }

    /**
     * Gates the whole main flow. On a rooted device only the rooted dialog appears and
     * startMainFlow never runs.
     */
    fun showBottomNav() {
        if (mainViewModel.isDeviceRooted()) {
            showRootedDeviceDialog()
        } else {
            startMainFlow()
        }
    }

    open fun setBackgroundGradient() {
        getRootLayout().background =
            ContextCompat.getDrawable(this, R.drawable.main_background_gradient)
    }

    fun onActivityResultHandled(requestCode: Int, resultCode: Int) {
        // Other request codes are ignored. For UPDATE_REQ_CODE, any result other than RESULT_OK,
        // such as a cancel, finishes the activity.
        if (requestCode == UPDATE_REQ_CODE) {
            if (resultCode == RESULT_OK) {
                showBottomNav()
            } else {
                finish()
            }
        }
    }

    /**
     * Builds the dialog but does not show it. observeComposeDialog decides when it is shown. An
     * explicit message string takes precedence over messageRes.
     */
    private fun showMessageDialog(businessData: ComposeDialogData) {
        val dialog = MessageDialogFragment.create(
            title = businessData.titleRes,
            message = businessData.message ?: resources.getString(businessData.messageRes),
            positiveText = businessData.positiveTextRes,
            showCloseButton = false,
            cancelText = businessData.negativeTextRes,
            isCancelable = false,
        )
        dialog.setListener(
            object : DialogActions {
                override fun onPositiveClick() {
                    // Only the positive button reports back to playerViewModel.
                    playerViewModel.onComposeDialogConfirmed()
                }

            }
        )
        updateDialog = dialog
    }

    /**
     * The order matters. The nav host must exist before anything calls
     * findNavController(R.id.navHostFragment). The mini player fragment must exist before
     * observeMiniPlayerState. isInitialized must be true before the final handleDeepLink so the
     * parked link is forwarded.
     */
    open fun startMainFlow() {
        // Skipped when a fragment already sits in navHostFragment, so a second host is never
        // added.
        if (isNavHostMissing()) {
            setupNavigationHost()
        }

        // A launch from recents still carries its old data, which is cleared so a stale deep link
        // is not replayed.
        if (isLaunchedFromHistory()) {
            clearIntentData()
        }

        if (isFromNotification(intent)) {
            onNewIntentFromNotification()
        }
        startupTasks.start()
        inAppUpdateManager.addCastStatusListener(onUpdateListener)
        loadInitialData()
        initNavigation()
        updateCarrierInfo()
        initPlayer()
        observeVisibilityFlag()
        // Uses the default start destination, because getStartDestinationFragmentId is called
        // without an intent.
        setupNavigationArchitectureComponent(getStartDestinationFragmentId())
        applyBottomNavStyle()
        observeDeepLinkRoutes()
        subscribeTopics()
        mainViewModel.initApplication()
        mainViewModel.loadAccount()
        // Set just before handleDeepLink so the link parked on the activity intent passes the
        // isInitialized check.
        isInitialized = true
        handleDeepLink(intent)
        observeShowInterstitialAd()
        onContentReady()
    }

    private fun isNavHostMissing() =
        supportFragmentManager.findFragmentById(R.id.navHostFragment) == null

    /**
     * Tests the FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY bit with a bitwise and.
     */
    private fun isLaunchedFromHistory() =
        (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0

    /**
     * A null intent or a missing extra both give false.
     */
    fun isFromNotification(intent: Intent?): Boolean =
        intent?.getBooleanExtra(
            "INTENT_IS_COMING_FROM_NOTIFICATION",
            false
        ) ?: false

    private fun setNavItemReselectListener(navController: NavController) {
        getBottomNavigationView().setOnNavigationItemReselectedListener { item ->
            handleNavItemReselect(navController, item)
        }
    }

    private fun handleNavItemReselect(navController: NavController, item: MenuItem) {
        // The primary navigation fragment is treated as the nav host, and its last child fragment
        // as the visible screen. If either is missing the reselect is ignored.
        val host =
            supportFragmentManager.primaryNavigationFragment ?: return
        val currentFragment = host.childFragmentManager.fragments.lastOrNull() ?: return

        onFragmentAttached(currentFragment)

        // Interception is checked first, so a fragment that is both intercepting and
        // ReselectableFragment is navigated rather than told it was reselected.
        when {
            isInterceptingBackFor(currentFragment) ->
                navigateToMenuItem(navController, item)

            currentFragment is ReselectableFragment ->
                currentFragment.onReselected()

            // Default behavior
            else ->
                navigateToMenuItem(navController, item)
        }
    }

    open fun onFragmentAttached(fragment: Fragment) {
        // No-op by default. Override in subclasses.
    }

    open fun isInterceptingBackFor(currentFragment: Fragment): Boolean {
        // No-op by default. Override in subclasses.
        return false
    }

    open fun navigateToMenuItem(navController: NavController, item: MenuItem) {
        // Navigates by menu item id, so each item id must match a destination or action id in the
        // graph.
        navController.navigate(item.itemId)
    }

    open fun setupNavItemSelectListener(navController: NavController) {
        // Set after setupWithNavController, so it replaces that call's selection listener. It pops
        // back to the item's destination while keeping it; if the destination is not on the back
        // stack, nothing is popped. Then it navigates to the item id. Returning true marks the
        // item as selected.
        getBottomNavigationView().setOnItemSelectedListener { item ->
            navController.popBackStack(item.itemId, false)
            navController.navigate(item.itemId)
            true
        }
    }

    //region Rooted device
    private fun showRootedDeviceDialog() {
        // No listener is set, so OK only closes the dialog and the main flow stays unstarted.
        MessageDialogFragment.create(
            message = getString(R.string.app_rooted_device_dialog_message, getString(R.string.app_name)),
            positiveText = android.R.string.ok,
        ).show(supportFragmentManager, "ComposeDialogFragment")
    }
    //endregion

    //region App update
    private fun observeAppUpdate() {
        // Each emission shows either the forced or the suggested dialog, chosen by isForced.
        mainViewModel.getAppUpdate().observe(this) {
            if (it.isForced) {
                showForcedUpdateDialog(it.url)
            } else {
                showSuggestedUpdateDialog(it.url, it.suggestedVersion)
            }
        }
    }

    private fun showForcedUpdateDialog(storeUrl: String?) {
        // The dialog is non-cancelable and has no cancel button, so the only action offered is
        // opening the store URL.
        val dialog = MessageDialogFragment.create(
            title = R.string.app_update_forced_dialog_title,
            message = getString(R.string.app_update_forced_dialog_message, getString(R.string.app_name)),
            positiveText = android.R.string.ok,
            isCancelable = false,
        )
        dialog.setListener(
            object : DialogActions {
                override fun onPositiveClick() {
                    openStoreFrom(storeUrl)
                }
            }
        )
        dialog.show(supportFragmentManager, "ComposeDialogFragment")
    }

    private fun openStoreFrom(storeUrl: String?) {
        openStoreUrl(this, storeUrl)
    }

    private fun showSuggestedUpdateDialog(storeUrl: String?, version: String?) {
        // Both buttons record the user's answer for this version, and a null version is saved as
        // an empty string. Only the positive button also opens the store.
        val dialog = MessageDialogFragment.create(
            title = R.string.app_update_suggested_dialog_title,
            message = getString(R.string.app_update_suggested_dialog_message, getString(R.string.app_name)),
            positiveText = android.R.string.ok,
            cancelText = android.R.string.cancel,
            isCancelable = false,
        )
        dialog.setListener(object : DialogActions {
            override fun onPositiveClick() {
                openStoreFrom(storeUrl)
                mainViewModel.saveAppUpdateUserResponse(version.orEmpty())
            }

            override fun onNegativeClick() {
                mainViewModel.saveAppUpdateUserResponse(version.orEmpty())
            }
        })
        dialog.show(supportFragmentManager, "ComposeDialogFragment")
    }
    //endregion

    private fun observeMessages() {
        mainViewModel.messages.observe(this) {
            // Messages are routed by type. Any other type is ignored.
            when (it.messageType) {
                QubMessageType.SNACKBAR -> showSnackbar(it)
                QubMessageType.DIALOG -> showModalDialog(it)
                QubMessageType.TOAST -> showToast(it)
                else -> {} //no-op
            }
        }
    }

    private fun showSnackbar(message: QubMessage) {
        val anchor = getRootView()
        // Nothing is shown when messageRes is null. A SUCCESS status picks the success style, and
        // any other status picks the error style.
        message.messageRes?.toInt()?.let { resId ->
            if (message.messageStatus == Status.SUCCESS) {
                SnackbarHelper.showSuccess(anchor, resId)
            } else {
                SnackbarHelper.showError(anchor, resId)
            }
        }
    }

    private fun showToast(message: QubMessage) {
        message.messageRes?.toInt()?.let { messageResId ->
            Toast.makeText(this, messageResId, Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun showModalDialog(message: QubMessage) {
        // Rendering is delegated to dialogManager, with a listener that handles URL results and
        // dismissal.
        dialogManager.showMessage(
            this,
            supportFragmentManager,
            createDialogListener(),
            message
        )
    }

    private fun createDialogListener(): ContentDialogListener =
        object : ContentDialogListener {
            // A returned URL is opened through openUrl with the DeepLinkController and the app
            // host name. A null URL is ignored.
            override fun onResult(url: String?) {
                url?.let {
                    openUrl(
                        it,
                        this@BaseMainActivity.navigationViewModel,
                        getAppHostName(),
                        this@BaseMainActivity
                    )

                }
            }
            override fun onDismiss() {
                // Dismissing the dialog triggers a back press.
                onBackPressed()
            }
        }

    private fun observeTokenDisconnect() {
        // On a true emission the activity goes home, which clears the session, and then shows the
        // disconnect error through the same single-dialog guard.
        mainViewModel.readyState.observe(this) {
            if (it) {
                navigateToHome()
                showErrorDialog(R.string.refresh_token_disconnect_message)
            }
        }
    }

    private fun observeMiniPlayerState() {
        // Visibility is forwarded to the mini player fragment, and a player-closed event runs the
        // onPlayerClosed hook.
        mainViewModel.miniPlayerVisibility.observe(this) { visible ->
            miniPlayerFragment.onVisibilityChanged(visible)
        }

        mainViewModel.playerClosed.observe(this) {
            onPlayerClosed()
        }
    }

    private fun observeComposeDialog() {
        playerViewModel.composeDialog.observe(this) {
            // Only a non-null value with shouldShow counts. The dialog is built on the first such
            // emission only. It is shown only if canShowDialog is true at that moment; otherwise
            // nothing appears until the next emission. LiveData observers run on the main thread,
            // so runOnUiThread runs the block immediately.
            if (it != null && it.shouldShow) {
                if (updateDialog == null) {
                    showMessageDialog(it)
                }

                runOnUiThread {
                    if (playerViewModel.canShowDialog.value == true) {
                        updateDialog?.show(supportFragmentManager, "ComposeDialogFragment")
                    }
                }
            }
        }
    }

    private fun observeVisibilityFlag() {
        // A new MiniPlayerFragment is added on each call. Play state changes are then applied only
        // while content is enabled.
        miniPlayerFragment = MiniPlayerFragment()
        supportFragmentManager.commit {
            add(R.id.miniPlayerFragmentContainer, miniPlayerFragment)
        }
        playerViewModel.isPlaying.observe(this) {
            if (isContentEnabled) {
                setMiniPlayerVisibility(it)
            }
        }
    }

    /**
     * For example: playing with the mini player available shows the mini player and hides the
     * frame. Not playing while content is enabled hides the mini player and shows the frame. Not
     * playing while content is disabled hides both. This method never leaves both visible.
     */
    private fun setMiniPlayerVisibility(it: Boolean) {
        if (it && playerViewModel.isMiniPlayerAvailable()) {
            getMiniPlayerContainerFrame().visibility = View.VISIBLE
            hideFrameContainer()
        } else {
            getMiniPlayerContainerFrame().visibility = View.GONE
            if (isContentEnabled) {
                showFrameContainer()
            } else {
                hideFrameContainer()
            }
        }
    }

    private fun showFrameContainer() {
        getFrameContainer().visibility = View.VISIBLE
    }

    private fun hideFrameContainer() {
        getFrameContainer().visibility = View.GONE
    }

    //region subscribeTopics

    private fun subscribeTopics() {
        // Subscribes to each topic from the view model every time the main flow starts.
        val topics = mainViewModel.notificationTopics
        if (topics.isNotEmpty()) {
            for (topic in topics) {
                Firebase.messaging.subscribeToTopic(topic)
            }
        }
    }
    //endregion

    //region Init Analytics and Carrier Info
    private fun initAnalytics(context: Context) {
        try {
            // The endpoint is read from getConfig each time a connection opens, not when the
            // client is built. A configuration fetched later by fetchConfiguration is therefore
            // used, and the URL Segment passes in is ignored.
            val builtanalytics = Analytics.Builder(context, "writeKey")
                .connectionFactory(object : ConnectionFactory() {
                    // Every Segment request goes to the endpoint configured by the view model
                    @Throws(IOException::class)
                    override fun openConnection(url: String): HttpURLConnection {
                        return super.openConnection(
                            mainViewModel.getConfig().url +
                                mainViewModel.getConfig().segmentConnectionPath
                        )
                    }
                })
                .trackApplicationLifecycleEvents()
                .build()

            // Any exception from building the client or setting the singleton is printed and
            // swallowed, so analytics failures do not stop creation.
            Analytics.setSingletonInstance(builtanalytics)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateCarrierInfo() {
        // Keys missing from the SIM info map become empty strings. They are passed in the order
        // country code, network code, network name.
        val carrierInfo: Map<String, String> = getSimInfo(getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        mainViewModel.updatePermissions(carrierInfo["MOBILE_COUNTRY_CODE"] ?: "", carrierInfo["MOBILE_NETWORK_CODE"] ?: "", carrierInfo["MOBILE_NETWORK_NAME"] ?: "")
    }
    //endregion

    private fun observeRouteRequests() {
        // Each login event runs the onNavigationRequested hook.
        navigationViewModel.loginEventLiveData.observe(this) {
            onNavigationRequested()
        }
    }

    private fun observeShowInterstitialAd() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on start. Each Show state pushes the interstitial destination with a
            // fade, and onAdClosed later navigates up from it.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.interstitialAdState.collect {
                    if (it is InterstitialAdState.Show) {
                        val navOptions = NavOptions.Builder()
                            .setEnterAnim(android.R.anim.fade_in)
                            .setExitAnim(android.R.anim.fade_out)
                            .build()
                        findNavController(R.id.navHostFragment).navigate(
                            InterstitialAdActions.create(),
                            navOptions
                        )
                    }
                }
            }
        }
    }

    private fun observeMediaSelection() {
        // Each deep link result is applied to the player through applyMediaList.
        navigationViewModel.contentLiveData.observe(this) {
            applyMediaList(it)
        }
    }

    open fun setupNavBarPadding() {
        // The first child of the BottomNavigationView is treated as the item container. The large
        // label padding of each item is set to zero. If that child is not a ViewGroup, or an item
        // has no such label, that case is skipped.
        val navigationBarItemRef = getBottomNavigationView().getChildAt(0)

        if (navigationBarItemRef is ViewGroup) {
            val length = navigationBarItemRef.childCount

            for (i in 0 until length) {
                navigationBarItemRef.getChildAt(i).findViewById<View>(R.id.navigation_bar_item_large_label_view)?.setPadding(0, 0, 0, 0)
            }
        }
    }

    private fun applyMediaList(reference: DeepLinkResult) {
        // The whole list becomes the queue, and its last entry is played with the result's URL. An
        // empty list passes null. When playDto is null nothing is queued, but visibility is still
        // refreshed, which re-enables content.
        reference.playDto?.run {
            playerViewModel.setQueue(this)
            playerViewModel.playMedia(this.lastOrNull(), reference.url)
        }

        refreshMiniPlayerVisibility()
    }

    private fun observeIncentiveConnection() {
        // Each emission dismisses the previous sheet, asks the subclass for a new one, and shows
        // it only if it is non-null.
        mainViewModel.incentiveConnectionState.observe(this) {
            incentiveConnection?.dismiss()
            incentiveConnection = createIncentiveConnection(it)
            incentiveConnection?.show(supportFragmentManager, "IncentiveConnectionBottomSheet")
        }
    }

    abstract fun createIncentiveConnection(incentiveConfiguration: IncentiveConfiguration): IncentiveConnectionBottomSheet?

    open fun observeDeepLinkRoutes() {
        // Each observer is bound to this activity's lifecycle. This runs once per startMainFlow.
        observeOfflineLimit()

        observeAppUpdate()

        observeMediaSelection()

        observeComposeDialog()

        observeMessages()

        observeMiniPlayerState()

        observeTokenDisconnect()

        observeIncentiveConnection()

        observeReviewPrompt()

        observeRouteRequests()
    }

    open fun clearIntentData() {
        // Clears the data on the activity's own intent, which is where handleDeepLink parks
        // pending links.
        intent?.data = null
    }

    open fun navigateToHome() {
        // The session is cleared before navigating to home through the global action.
        mainViewModel.clearSession()
        findNavController(R.id.navHostFragment).navigate(MainNavigationDirections.actionGlobalHome())
    }

    /**
     * Provide App Bar Configuration.
     *
     * @see AppBarConfiguration
     */
    abstract fun getAppBarConfiguration(): AppBarConfiguration

    abstract fun getDeepLinkSchemes(): List<String>

    open fun setupNavigationArchitectureComponent(startDestinationId: Int, bundle: Bundle? = null) {
        // Reading graph requires the nav host to already have a graph. setupNavigationHost or the
        // layout must provide it. The bundle parameter is not read here.
        val navController = findNavController(R.id.navHostFragment)
        navController.graph.setStartDestination(startDestinationId)
        setupActionBarWithNavController(navController, getAppBarConfiguration())
        getBottomNavigationView().setupWithNavController(navController)
        setNavItemReselectListener(navController)
        configureNavGraph(navController)
        // Called last so that this listener replaces the one set by setupWithNavController above.
        setupNavItemSelectListener(navController)
    }

    open fun applyBottomNavStyle() {
        setupNavBarPadding()
    }

    fun openDeepLink(uri: Uri) {
        // A public entry point that lets a URI be routed through the DeepLinkController.
        navigationViewModel.dispatchUri(uri)
    }

    private fun initNavigation() {
        // Needs the nav host to exist, so it runs after setupNavigationHost in startMainFlow. The
        // activity itself is passed as the last two arguments.
        navigationViewModel.initialize(
            getTopLevelRoutes(),
            getDeepLinkSchemes(),
            getExtraTabs(),
            findNavController(R.id.navHostFragment),
            this,
            this
        )
    }

    private fun loadInitialData() {
        mainViewModel.fetchConfiguration()
        mainViewModel.fetchUserProfile()
    }

    private fun initPlayer() {
        // Saved player state is restored before the player connects.
        playerViewModel.restoreState()
        playerViewModel.connect()
    }

    private fun observeReviewPrompt() {
        // Every refresh signal shows the review prompt.
        mainViewModel.refreshSignal.observe(this) {
            showReviewPrompt()
        }
    }

    private fun showReviewPrompt() {

        // Yes hides the prompt and requests an in-app review. No hides it and opens the feedback
        // URL in the internal web view. A button click also dismisses the dialog, so
        // onReviewPromptDismissed runs after either button as well as after a cancel.
        AlertDialog.Builder(this)
            .setTitle(R.string.app_review_dialog_title)
            .setMessage(R.string.app_review_dialog_message)
            .setCancelable(true)
            .setPositiveButton(R.string.yes) { _, _ ->
                mainViewModel.hideReviewDialog()
                requestInAppReview()
            }
            .setNegativeButton(R.string.no) { _, _ ->
                mainViewModel.hideReviewDialog()
                findNavController(R.id.navHostFragment).navigate(InternalWebviewActions.create(
                    url = mainViewModel.reviewFeedbackUrl,
                    useWebviewTitle = true
                ))
            }
            .setOnDismissListener {
                mainViewModel.onReviewPromptDismissed()
            }
            .create()
            .show()
    }

    private fun requestInAppReview() {
        // Review info is requested asynchronously. On success the review flow is launched with it;
        // a failure is only logged through Timber.
        val manager = ReviewManagerFactory.create(applicationContext ?: this)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(this, task.result)
            } else {
                timber.log.Timber.e(task.exception)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-show the incentive sheet so it is laid out for the new configuration
        if (incentiveConnection?.isVisible == true) {
            incentiveConnection?.dismissSafely()
            incentiveConnection?.show(supportFragmentManager, "IncentiveConnectionBottomSheet")
        }
    }

    override fun onAdClosed() {
        // Leaves the interstitial destination pushed by observeShowInterstitialAd.
        findNavController(R.id.navHostFragment).navigateUp()
    }

    companion object {
        /**
         * The request code shared by startOnboarding and onActivityResultHandled.
         */
        private const val UPDATE_REQ_CODE = 100
    }
}
