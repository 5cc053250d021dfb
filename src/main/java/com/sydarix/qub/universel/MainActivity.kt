/*
 * Hosts the main screen. It builds the navigation layout by hand and gives the bottom bar and
 * overlay menu to a presenter taken from the view model. On every destination change it recolors
 * the bottom bar, shows or hides the bottom bar, action bar and mini player, and hides the
 * overlay. Tab selections pop back to the chosen tab and then navigate; live goes to a full-screen
 * player in live mode, and more also opens the overlay. The other overrides supply app values to
 * the deep-link base activity, and setupNavigationHost must run before anything reads the lateinit
 * binding.
 */
package com.sydarix.qub.universel

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.FullScreenPlayerFragmentDirections
import com.sydarix.qub.toolbox.catchUp.CatchUpFragment
import com.sydarix.qub.toolbox.navMoreMenu.NavMoreItem
import com.sydarix.qub.toolbox.navMoreMenu.NavMoreMenuView
import com.sydarix.qub.universel.splash.SplashActivity
import app.navmore.NavMoreActionListener
import app.incentive.IncentiveConfiguration
import app.incentive.IncentiveConnectionBottomSheet
import app.connection.ConnectionScreenFactory
import app.ui.binding.MainNavigationBinding
import deeplink.DeepLinkActivity
import directions.SessionDirections
import menu.NavMoreMenuViewModel
import controls.MiniControllerBinding
import androidx.viewbinding.ViewBindings
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements NavMoreActionListener through invoke, which shows the overlay menu; both tab handlers
 * below also call invoke directly when the more tab is chosen.
 */
class MainActivity : DeepLinkActivity(), NavMoreActionListener {
    companion object {
        /**
         * Color resource for unchecked bottom-bar labels; applyBottomNavColor pairs it with a
         * per-tab checked color.
         */
        private val UNSELECTED_COLOR = R.color.unselectedTabLayout
    }

    /**
     * Assigned only in setupNavigationHost; any getter below that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainNavigationBinding

    override fun getAppHostName() = "qub-universel"

    override fun setupNavigationHost() {
        // Inflated without a parent and not attached; setContentView below attaches its root once
        // every required view is found.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Id of the required view that is looked up, reported when it is missing
        var missingId = R.id.bottomNavView
        // Each nested level looks up one view, and missingId is advanced just before that lookup.
        // A null result drops control out of the nesting to the throw, which names that view; for
        // example, if only navMoreMenuView is absent, the message names navMoreMenuView.
        val bottomNavView = ViewBindings.findChildViewById(view, R.id.bottomNavView) as BottomNavigationView?
        if (bottomNavView != null) {
            missingId = R.id.bottomViewGuideLine
            val bottomViewGuideLine = ViewBindings.findChildViewById<View>(view, R.id.bottomViewGuideLine)
            if (bottomViewGuideLine != null) {
                // The root is cast only after the first two views are found; a root of another
                // type throws ClassCastException instead of the missing-view message.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.mini_controller
                val miniControllerView = ViewBindings.findChildViewById<View>(view, R.id.mini_controller)
                if (miniControllerView != null) {
                    val castMiniControllerLayout = miniControllerView as FrameLayout
                    // The same FrameLayout fills both constructor arguments.
                    val miniController = MiniControllerBinding(castMiniControllerLayout, castMiniControllerLayout)
                    missingId = R.id.miniPlayerBarrier
                    // The barrier is only checked for presence and is not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.miniPlayerBarrier) as Barrier? != null) {
                        missingId = R.id.miniPlayerFragmentContainer
                        val miniPlayerFragmentContainer =
                            ViewBindings.findChildViewById(view, R.id.miniPlayerFragmentContainer) as FrameLayout?
                        if (miniPlayerFragmentContainer != null) {
                            missingId = R.id.navMoreMenuOverlay
                            val navMoreMenuOverlay =
                                ViewBindings.findChildViewById(view, R.id.navMoreMenuOverlay) as FrameLayout?
                            if (navMoreMenuOverlay != null) {
                                missingId = R.id.navMoreMenuView
                                val navMoreMenuView =
                                    ViewBindings.findChildViewById(view, R.id.navMoreMenuView) as NavMoreMenuView?
                                if (navMoreMenuView != null) {
                                    // rootLayout fills two constructor slots, so two binding
                                    // properties can refer to the same ConstraintLayout.
                                    binding = MainNavigationBinding(
                                        rootLayout,
                                        bottomNavView,
                                        bottomViewGuideLine,
                                        rootLayout,
                                        miniController,
                                        miniPlayerFragmentContainer,
                                        navMoreMenuOverlay,
                                        navMoreMenuView,
                                    )
                                    // R.id.moreFragment marks the bottom-bar item that opens the
                                    // overlay menu, which is aligned above it.
                                    navMorePresenter.setup(
                                        bottomNavView = binding.bottomNavigation,
                                        navMoreMenuView = binding.moreMenu,
                                        navMoreMenuOverlay = binding.overlayContainer,
                                        selectedItemId = R.id.moreFragment,
                                        resources = resources,
                                        coroutineScope = lifecycleScope,
                                    )
                                    // Reached only when all six lookups succeeded and the
                                    // presenter is set up; the return skips the throw below.
                                    setContentView(binding.root)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null, and getResourceName turns
        // it into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getAppBarConfiguration(): AppBarConfiguration {
        // The toolbar shows no up arrow on these five tabs, because they count as top-level
        // destinations.
        val topLevelDestinations = setOf(
            R.id.homeFragment, R.id.showsFragment, R.id.liveFragment,
            R.id.moreFragment, R.id.profileFragment
        )
        // No openable layout is attached, and the fallback listener returns false, so navigate-up
        // is reported as unhandled when the controller has nowhere to go up to.
        return AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the default handling, forwards only the request and result codes to the base
        // handler; the data intent is not passed on.
        onActivityResultHandled(requestCode, resultCode)
    }

    override fun getRootView(): View = binding.separatorView

    override fun getBottomNavigationView(): BottomNavigationView = binding.bottomNavigation

    override fun setupNavBarPadding() {
        super.setupNavBarPadding()

        // Clearing the tint after the base padding setup lets the menu icons keep their own
        // drawable colors.
        binding.bottomNavigation.itemIconTintList = null
    }

    override fun getRootLayout(): ConstraintLayout = binding.contentContainer

    override fun getMiniPlayerContainerFrame() = binding.fragmentContainer

    /**
     * Four domains in fixed order: production, test, and an alternate of each. getDeepLinkSchemes
     * returns this same list.
     */
    override fun getBranchUrls(): List<String> =
        listOf(
            getString(R.string.qub_branch_prod_domain),
            getString(R.string.qub_branch_test_domain),
            getString(R.string.qub_branch_alternate_prod_domain),
            getString(R.string.qub_branch_alternate_test_domain)
        )

    override fun getDeepLinkSchemes(): List<String> = getBranchUrls()

    override fun getFrameContainer() = binding.toolbar.castMiniControllerLayout

    override fun getExtraTabs(): List<String> {
        return listOf(
            "media-app.example"
        )
    }

    override fun getOnboardingIntent(): Intent = Intent(this, SplashActivity::class.java)

    override fun configureNavGraph(navController: NavController) {
        // Captured by the listener and cleared the first time home, shows, profile, search or
        // library is shown. Example: after splash, home is main but the flag is still set, so no
        // call is made and the flag is cleared; a later move to moreFragment then calls
        // onIncentiveConnectionScreenNavigate.
        var isFirstStart = true
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevronleft_dark)
            // Runs before the visibility branches; destinations outside the five tabs keep the
            // previous label colors.
            applyBottomNavColor(destination.id)
            // Respect connection state only after first start
            if (isMainDestination(destination.id) && !isFirstStart) {
                mainViewModel.onIncentiveConnectionScreenNavigate()
            }
            // Hide more menu on any navigation event other than more tab click event.
            if (destination.id != R.id.moreFragment) {
                navMorePresenter.hide()
            }
            // when takes only the first branch whose ids match. Each branch sets the background,
            // the action bar or its title, the bottom bar and the mini player for the destination.
            when (destination.id) {
                // Splash, connection and queue hide both the bottom bar and the mini player.
                R.id.splashFragment, R.id.connectionFragment, R.id.queueFragment -> {
                    setBackgroundGradient()
                    configureActionBar()
                    hideBottomNav()
                    hideMiniPlayer()
                }

                // Live, video and story screens hide the bottom bar but leave the mini player to
                // refreshMiniPlayerVisibility.
                R.id.liveFragment,
                R.id.videoDetailsFragment,
                R.id.videoStreamFragment,
                R.id.instantStoriesFragment,
                -> {
                    setBackgroundGradient()
                    configureActionBar()
                    hideBottomNav()
                    refreshMiniPlayerVisibility()
                }

                // Showing one of these tabs ends the first-start period checked above.
                R.id.homeFragment, R.id.showsFragment, R.id.profileFragment -> {
                    if (isFirstStart) {
                        isFirstStart = false
                    }
                    setBackgroundGradient()
                    configureActionBar()
                    showBottomNavVisible()
                    refreshMiniPlayerVisibility()
                }

                R.id.feedFragment, R.id.pageFragment -> {
                    setBackgroundGradient()
                    configureActionBar()
                    showBottomNavVisible()
                    refreshMiniPlayerVisibility()
                }

                // Search and library also end the first-start period, but hide the action bar
                // title instead of configuring the action bar.
                R.id.searchFragment, R.id.libraryFragment -> {
                    if (isFirstStart) {
                        isFirstStart = false
                    }
                    setBackgroundGradient()
                    hideActionBarTitle()
                    showBottomNavVisible()
                    refreshMiniPlayerVisibility()
                }

                R.id.homeFragment -> {
                    setBackgroundGradient()
                    configureActionBar()
                    showBottomNavVisible()
                    refreshMiniPlayerVisibility()
                }

                // Full-screen playback and interstitial ads hide both the bottom bar and the mini
                // player.
                R.id.fullscreenPlayerFragment, R.id.interstitialAdFragment -> {
                    setBackgroundGradient()
                    configureActionBar()
                    hideBottomNav()
                    hideMiniPlayer()
                }

                R.id.storyWebviewFragment -> {
                    setBackgroundGradient()
                    configureActionBar()
                    showBottomNavVisible()
                    refreshMiniPlayerVisibility()
                }

                // This is the only destination that skips the hide() call above, so an overlay
                // opened by the tab tap stays visible here.
                R.id.moreFragment -> {
                    configureActionBar()
                    showBottomNavVisible()
                    setBackgroundGradient()
                    refreshMiniPlayerVisibility()
                }

                else -> {
                    // Any unlisted destination hides the action bar title and keeps the bottom bar
                    // and mini player refresh.
                    setBackgroundGradient()
                    hideActionBarTitle()
                    showBottomNavVisible()
                    refreshMiniPlayerVisibility()
                }
            }
        }
    }

    /**
     * Returns false for the listed screens and true for any other id, so home, shows, live and
     * more count as main but profile does not. The destination listener uses this result to decide
     * when to ask the view model for the incentive connection screen.
     */
    fun isMainDestination(destinationId: Int) =
        when (destinationId) {
            R.id.splashFragment,
            R.id.connectionFragment,
            R.id.searchFragment,
            R.id.searchSeeAllFragment,
            R.id.libraryFragment,
            R.id.librarySeeAllFragment,
            R.id.profileFragment,
            R.id.fullscreenPlayerFragment,
            R.id.queueFragment,
            R.id.aboutFragment,
            R.id.videoDetailsFragment,
            R.id.videoStreamFragment,
            R.id.instantStoriesFragment,
            R.id.instantStoryFragment,
            R.id.customPageFragment,
            -> false
            else -> true
        }

    override fun setupNavItemSelectListener(navController: NavController) {
        // Replaces the default tab handling and ignores the passed navController for the navigate
        // calls, looking up the host's controller instead.
        getBottomNavigationView().setOnItemSelectedListener {
            // With inclusive false, this clears entries above the tab's existing entry if there is
            // one, and does nothing if the tab is not on the stack.
            navController.popBackStack(it.itemId, false)
            val itemId = it.itemId
            if (itemId == R.id.liveFragment) {
                // Live opens the full-screen player in live mode instead of navigating to its menu
                // id.
                navigateToLive()
            } else {
                findNavController(R.id.navHostFragment).navigate(itemId)
            }
            // The More tab's page opens under its overlay menu.
            if (itemId == R.id.moreFragment) {
                invoke()
            }
            // Returning true marks the tapped item as selected in the bottom bar.
            true
        }
    }

    override fun navigateToMenuItem(navController: NavController, menuItem: MenuItem) {
        // Called by the base class for menu items; live again goes to the live player, and every
        // other item uses the base navigation.
        if (menuItem.itemId == R.id.liveFragment) {
            navigateToLive()
        } else {
            super.navigateToMenuItem(navController, menuItem)
        }
        // The More tab tapped again opens its overlay menu again.
        if (menuItem.itemId == R.id.moreFragment) {
            invoke()
        }
    }

    private fun navigateToLive() {
        // Autoplay is off and liveMode is on; onNewIntentFromNotification uses the same action
        // without the liveMode argument.
        val directions = FullScreenPlayerFragmentDirections.actionToFullScreenPlayer(
            trackUUID = "", shouldAutoPlay = false, liveMode = true
        )
        findNavController(R.id.navHostFragment).navigate(directions)
    }

    override fun onNavigationRequested() {
        val navController = findNavController(R.id.navHostFragment)
        // Base-class callback that sends the nav host through the session-changed action from
        // whatever destination is current.
        navController.navigate(
            SessionDirections.actionOnSessionChanged()
        )
    }

    override fun onNewIntentFromNotification() {
        val navController = findNavController(R.id.navHostFragment)
        // Opens the player on the item the player view model currently holds; when it holds none,
        // the safe call passes a null uuid.
        navController.navigate(
            FullScreenPlayerFragmentDirections.actionToFullScreenPlayer(
                trackUUID = playerViewModel.currentMediaItem.value?.uuid,
                shouldAutoPlay = false,
            )
        )
    }

    /**
     * Four route names, one of which matches getAppHostName.
     */
    override fun getTopLevelRoutes() = listOf(
        "qub",
        "qub-tele",
        "qub-universel",
        "qub-vrai",
    )

    private fun applyBottomNavColor(destinationId: Int) {
        // Checked label color per tab; home and more share one resource, and shows and live share
        // another. Any other id yields null, which leaves the current colors untouched.
        val bottomTextColor = when (destinationId) {
            R.id.homeFragment -> R.color.bottom_bar_radio_text_color
            R.id.showsFragment -> R.color.bottom_bar_home_text_color
            R.id.liveFragment -> R.color.bottom_bar_home_text_color
            R.id.moreFragment -> R.color.bottom_bar_radio_text_color
            R.id.profileFragment -> R.color.bottom_bar_profile_text_color
            else -> null
        }

        bottomTextColor?.let {
            // States are matched in order. Checked items get the tab's color, and the negated
            // attribute matches every unchecked item, which gets UNSELECTED_COLOR.
            val navColor = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked),
                ),
                intArrayOf(
                    ContextCompat.getColor(this, bottomTextColor),
                    ContextCompat.getColor(this, UNSELECTED_COLOR),
                ),
            )

            binding.bottomNavigation.itemTextColor = navColor
        }
    }

    /**
     * Returns true only when the current fragment is a CatchUpFragment.
     */
    override fun isInterceptingBackFor(currentFragment: Fragment) =
        currentFragment is CatchUpFragment

    override fun onContentReady() {
        // Pass more menu items to presenter
        setupNavMoreItems()
    }

    private fun setupNavMoreItems() {
        // Four entries in display order. Each pairs a label, an outline icon and a filled icon for
        // the selected state with a family type.
        navMorePresenter.setItems(
            listOf(
                NavMoreItem(
                    label = getString(R.string.more_menu_balados),
                    iconDrawable = R.drawable.ic_more_menu_balados,
                    iconDrawableSelected = R.drawable.ic_more_menu_balados_fill,
                    familyType = FamilyTypeEnum.RADIO
                ),
                NavMoreItem(
                    label = getString(R.string.more_menu_videos),
                    iconDrawable = R.drawable.ic_more_menu_videos,
                    iconDrawableSelected = R.drawable.ic_more_menu_videos_fill,
                    familyType = FamilyTypeEnum.VIDEO
                ),
                NavMoreItem(
                    label = getString(R.string.more_menu_schedule),
                    iconDrawable = R.drawable.ic_more_menu_schedule,
                    iconDrawableSelected = R.drawable.ic_more_menu_schedule_fill,
                    familyType = FamilyTypeEnum.HORAIRE
                ),
                NavMoreItem(
                    label = getString(R.string.more_menu_contest),
                    iconDrawable = R.drawable.ic_more_menu_contest,
                    iconDrawableSelected = R.drawable.ic_more_menu_contest_fill,
                    familyType = FamilyTypeEnum.CONCOURS
                )
            )
        )
    }

    /**
     * Shows the overlay through the presenter, which is created lazily from mainViewModel on first
     * use.
     */
    override fun invoke() {
        navMorePresenter.show()
    }

    override fun onDeepLink(deepLink: String) {
        // Relaunches this activity with the link as its intent data and no flags, so the manifest
        // launch mode decides whether a new instance is created.
        startActivity(
            Intent(this, MainActivity::class.java).apply {
                data = Uri.parse(deepLink)
            }
        )
    }

    /**
     * Builds the incentive bottom sheet from the given configuration through
     * ConnectionScreenFactory.
     */
    override fun createIncentiveConnection(
        incentiveConfiguration: IncentiveConfiguration
    ): IncentiveConnectionBottomSheet =
        ConnectionScreenFactory(
            incentiveConfiguration = incentiveConfiguration,
        )

    /**
     * Koin resolves the view model on first access; the overlay presenter and the destination
     * listener both reach it through this property.
     */
    override val mainViewModel: NavMoreMenuViewModel by viewModel()

    /* Nav more menu overlay items */

    // Overlay presenter
    private val navMorePresenter by lazy { mainViewModel.navMoreMenuUiUtils }

}
