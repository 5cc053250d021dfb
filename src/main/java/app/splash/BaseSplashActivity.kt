/*
 * Runs a splash screen that waits for configuration to load, then starts analytics and ad handling
 * before closing itself with RESULT_OK. onCreate builds the views and watches the view model's
 * loading flag. Its first true value triggers loadConfig and subscribes to configState. A
 * downloaded or cached state runs onConfigLoaded, and an error shows the reload controls.
 * onConfigLoaded posts a delayed finish on a main-thread handler and starts collecting
 * interstitial states; a ready ad cancels that timer and shows an ad fragment instead. Every exit
 * goes through finishActivity, which first clears the pending timer.
 */
package app.splash

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import analytics.comscore.ComscoreConfig
import app.util.AnalyticsParams
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.facebook.FacebookSdk
import com.netcosports.andjdm.R
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdFragment
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdState
import interstitial.InterstitialAdListener
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import tasks.Task2
import ui.binding.FragmentScreenBinding

abstract class BaseSplashActivity :
    AppCompatActivity(),
    InterstitialAdListener {

    /**
     * Set only by inflateLayout; the default view accessors below read it, so calling them before
     * that throws for an uninitialized lateinit property.
     */
    private lateinit var binding: FragmentScreenBinding
    val splashViewModel: SplashViewModel by viewModel()
    /**
     * Resolved from Koin on first use in onConfigLoaded; a blank publisherId there skips comScore
     * entirely.
     */
    private val configuration: ComscoreConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }
    /**
     * Also resolved lazily from Koin; its execute() result becomes the cs_fpid persistent label in
     * initAnalytics.
     */
    private val analyticsInfo: Task2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }
    /**
     * Non-null only when the activity is recreated from saved state, in which case scheduleFinish
     * skips the delay.
     */
    private var savedState: Bundle? = null

    open fun getContentContainer(): ViewGroup? = binding.contentLayout

    open fun getProgressView(): View? = binding.groupOne

    open fun getMessageView(): View? = binding.groupTwo

    open fun getSplashContainer(): ViewGroup? = binding.fragmentContainer

    open fun getReloadButton(): Button = binding.actionButton

    /**
     * Bound to the main looper so the delayed finish runs on the UI thread; finishRunnable is a
     * single instance so removeCallbacks cancels exactly the posted one.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val finishRunnable = Runnable { dismissSplash() }

    private val loadingObserver = Observer<Boolean> { onLoadingChanged(it) }

    private val configStateObserver = Observer<ConfigState> { onConfigStateChanged(it) }

    /**
     * Runs on ConfigState.ERROR and re-enables the reload button that handleReloadClick disabled,
     * allowing one retry per failure.
     */
    open fun showErrorState() {
        getContentContainer()?.visibility = View.VISIBLE
        getReloadButton().setEnabled(true)
        getProgressView()?.visibility = View.VISIBLE
        getMessageView()?.visibility = View.GONE
    }

    open fun onConfigLoaded() {
        if (configuration.publisherId.isNotBlank()) {
            initAnalytics()
        }
        initFacebookSdk()
        // scheduleFinish runs before observeLoadInterstitial, so the timer is already posted when
        // a Ready state arrives and can be cancelled.
        fetchConfig()
        scheduleFinish()
        observeLoadInterstitial()
    }

    fun finishActivity() {
        // Cancels any pending timed finish so it cannot fire after another path has already
        // finished the activity.
        handler.removeCallbacks(finishRunnable)
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun initFacebookSdk() {
        // Failures are only printed, so a bad Facebook setting does not stop the config fetch,
        // timer and ad observation that follow in onConfigLoaded.
        try {
            FacebookSdk.setApplicationId(splashViewModel.facebookConfig.applicationId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissSplash() {
        finishActivity()
    }

    private fun fetchConfig() {
        splashViewModel.prepare()
    }

    private fun scheduleFinish() {
        // Example: on first launch with shouldDelay() true, the finish is posted after
        // getDelayMillis(); on a recreated activity, or when shouldDelay() is false, the activity
        // finishes at once.
        if (savedState == null && splashViewModel.shouldDelay()) {
            splashViewModel.markDelayStarted()
            handler.postDelayed(finishRunnable, splashViewModel.getDelayMillis())
        } else {
            finishActivity()
        }
    }

    private fun initAnalytics() {
        val map = AnalyticsParams.getParams()
        // Adds one extra persistent label to the map from AnalyticsParams before it goes into the
        // publisher configuration.
        map["cs_fpid"] = analyticsInfo.execute()
        val conf = PublisherConfiguration.Builder()
            .publisherId(configuration.publisherId)
            .persistentLabels(map)
            .build()
        // The client and application name are configured before Analytics.start is called.
        Analytics.getConfiguration().addClient(conf)
        Analytics.getConfiguration().setApplicationName(configuration.applicationName)
        Analytics.start(this.applicationContext)
    }

    open fun inflateLayout() {
        // Inflated without a parent, so this root view itself becomes the content view.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Tracks the id of the child view being looked up, reported if it is missing
        var missingId = R.id.fragment_container_view
        val fragmentContainerView =
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container_view)
        if (fragmentContainerView != null) {
            missingId = R.id.reloadConfigButton
            val reloadConfigButton = ViewBindings.findChildViewById<Button>(view, R.id.reloadConfigButton)
            if (reloadConfigButton != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                val layout = view as ConstraintLayout
                missingId = R.id.splashErrorGroup
                val splashErrorGroup = ViewBindings.findChildViewById<Group>(view, R.id.splashErrorGroup)
                if (splashErrorGroup != null) {
                    missingId = R.id.splashErrorTextView
                    // The two text views and the progress bar are only checked for presence and
                    // are not passed to the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.splashErrorTextView) != null) {
                        missingId = R.id.splashMigrationGroup
                        val splashMigrationGroup =
                            ViewBindings.findChildViewById<Group>(view, R.id.splashMigrationGroup)
                        if (splashMigrationGroup != null) {
                            missingId = R.id.splashMusicMigrationTextView
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.splashMusicMigrationTextView) != null) {
                                missingId = R.id.splashProgressBar
                                if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.splashProgressBar) != null) {
                                    binding = FragmentScreenBinding(
                                        layout,
                                        fragmentContainerView,
                                        reloadConfigButton,
                                        layout,
                                        splashErrorGroup,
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
        // Reached when any lookup returns null; missingId then holds the id of the first absent
        // view. For example, a layout without splashMigrationGroup reports that name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A ready ad reported through the listener ends the splash at once.
     */
    override fun onAdReady() {
        finishActivity()
    }

    override fun onAdClosed() {
        getContentContainer()?.visibility = View.VISIBLE
    }

    private fun observeLoadInterstitial() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on the next
            // start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                splashViewModel.interstitialState.collect { state ->
                    when (state) {
                        is InterstitialAdState.Ready -> {
                            // The timed finish is cancelled so the splash stays up while the ad
                            // shows; a later Closed state finishes it.
                            handler.removeCallbacks(finishRunnable)
                            // If the container accessor returns null, no fragment is added and the
                            // timer stays cancelled.
                            getSplashContainer()?.run {
                                supportFragmentManager
                                    .beginTransaction()
                                    .setReorderingAllowed(true)
                                    .add(
                                        id,
                                        InterstitialAdFragment::class.java,
                                        null
                                    )
                                    .commit()
                            }
                        }
                        is InterstitialAdState.Closed -> {
                            finishActivity()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupReloadButton() {
        getReloadButton().setOnClickListener {
            handleReloadClick(it)
        }
    }

    private fun handleReloadClick(view: View) {
        // Stays disabled until showErrorState re-enables it, so repeated taps do not start
        // overlapping loads.
        getReloadButton().setEnabled(false)
        // The configState observer added in onLoadingChanged stays attached, so this reload's
        // result reaches onConfigStateChanged.
        splashViewModel.loadConfig()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // Removing every observer this activity holds on loading makes this a one-time
            // trigger; later changes are ignored.
            splashViewModel.loading.removeObservers(this)
            splashViewModel.loadConfig()
            splashViewModel.configState.observe(this, configStateObserver)
        }
    }

    private fun onConfigStateChanged(state: ConfigState) {
        when (state) {
            // Other states are ignored.
            ConfigState.DOWNLOADED, ConfigState.CACHED -> onConfigLoaded()
            ConfigState.ERROR -> showErrorState()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
        // The layout must exist before setupReloadButton, which reads the binding.
        inflateLayout()
        splashViewModel.loading.observe(this, loadingObserver)
        splashViewModel.initialize()
        setupReloadButton()
    }
}
