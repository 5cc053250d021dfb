/*
 * Shows a story page in a WebView under a header whose buttons go back, share the story, open the
 * story's source item or switch the web host. onCreateView assembles the view binding by hand.
 * onViewCreated then reads the arguments, configures the WebView, subscribes to the view model and
 * asks it to fetch the story. Each story emission builds and loads the page URL and restyles the
 * header through adBridge. The WebView clients handle fullscreen video, the file chooser (a round
 * trip finished in onActivityResult under request code 1), HTTP auth answered only for the story's
 * host, and routing of every other link to the activity's deep-link handling.
 */
package com.sydarix.qub.toolbox.story

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.MobileAds
import com.netcosports.andjdm.R
import app.itemclick.MultiContentClickHandler
import app.itemclick.toItemType
import app.moremenu.BaseMoreMenuFragment
import app.moremenu.MoreMenuBottomSheet
import app.multicontent.toMultiContentData
import app.player7.PlayerSharedViewModel
import app.viewutils.reloadWebView
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import story.webview.JavascriptBridge
import story.webview.StoryStyler
import story.webview.StoryWebviewViewModel
import com.sydarix.qub.toolbox.BaseMainActivity
import com.sydarix.qub.toolbox.screenBindTo
import com.sydarix.qub.toolbox.bindProgress
import com.sydarix.qub.toolbox.hideBottomNav
import com.sydarix.qub.toolbox.hideNavigationBars
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.qub.toolbox.showBottomNav
import com.sydarix.qub.toolbox.showNavigationBars
import ui.binding.SimpleLinearBinding
import ui.binding.ThumbnailCardBinding
import ui.binding.WebContainerBinding
import androidx.viewbinding.ViewBindings
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoryWebviewFragment : BaseMoreMenuFragment() {

    /**
     * Set only by readArguments; if the fragment has no arguments it stays unset, and reloadStory,
     * fetchStory and shouldOverrideUrlLoading would throw on access.
     */
    private lateinit var storySlug: String
    private var storyId: String? = null
    // Host of the story page; only its HTTP auth challenges get the credentials.
    private var storyHost: String? = null
    private val adBridge: StoryStyler by inject()
    private val viewModel: StoryWebviewViewModel by viewModel()
    private val trackingClient: PlayerSharedViewModel by inject()
    private lateinit var navigator: MultiContentClickHandler
    private var binding: WebContainerBinding? = null

    /**
     * Pending chooser callback, held from onShowFileChooser until onActivityResult answers it and
     * clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Fullscreen view handed over by the page; non-null exactly while it is shown in the frame
     * layout.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Orientation in force before fullscreen began, restored when the custom view is hidden.
     */
    private var savedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /**
     * Leaves both fields untouched when there are no arguments.
     */
    private fun readArguments() {
        arguments?.let { bundle ->
            val args = StoryArgs.from(bundle)
            storySlug = args.storySlug
            storyId = args.storyId
        }
    }

    /**
     * Builds the URL from the current slug and id and records its host before loading, so the auth
     * handler compares against the page just requested.
     */
    private fun reloadStory() {
        val url = viewModel.buildStoryUrl(storySlug, storyId)
        storyHost = Uri.parse(url).host
        binding?.let { binding -> binding.webViewPublic?.loadUrl(url) }
    }

    /**
     * Hides the activity action bar and wires the four header buttons to back, share, details and
     * the host menu.
     */
    @SuppressLint("RestrictedApi")
    private fun setupClickListeners() {
        actionBar?.apply {
            setDisplayShowHomeEnabled(false)
            hide()
        }

        binding?.errorState?.apply {
            thumbnail.setOnClickListener { onBackClicked(it) }
            badge.setOnClickListener { onShareClicked(it) }
            icon.setOnClickListener { onDetailsClicked(it) }
            overlay?.apply {
                setImageResource(R.drawable.ic_web_easter_egg)
                // The host-switch button appears only when the resource flag is on and the view
                // model reports a configured host.
                val isVisible = resources.getBoolean(R.bool.enable_web_change_host) && viewModel.isHostConfigured
                visibility = if (isVisible) View.VISIBLE else View.GONE
                setOnClickListener { onOverflowClicked(it) }
            }
        }

    }

    private fun onOverflowClicked(view: View) {
        showOverflowMenu()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onShareClicked(view: View) {
        shareStory()
    }

    /**
     * Does nothing until a story has loaded, or when adBridge reports styling disabled.
     */
    private fun onDetailsClicked(view: View) {
        val storyDto = getStory() ?: return
        val style = adBridge.isStyleEnabled()
        if (style) {
            openItem(storyDto.sourceReference, storyDto.pfuId)
        }
    }

    /**
     * An unknown typology falls back to ItemType.Feed, and the navigator receives the enum's
     * ordinal, not the enum itself; a null reference opens nothing.
     */
    private fun openItem(sourceReference: SourceReferenceDto?, pfuId: String?) {
        sourceReference?.let {
            val itemType = it.typology.toItemType() ?: ItemType.Feed
            navigator.onItemClick(itemType.ordinal, it.toMultiContentData(pfuId))
        }
    }

    /**
     * Every story emission reloads the page before handing the story back to the view model and
     * restyling the header; every loginState emission reloads and then calls reloadWebView,
     * whatever its value.
     */
    private fun observeViewModel() {
        viewModel.story.observe(viewLifecycleOwner) { story ->
            reloadStory()
            viewModel.setStory(story)
            binding?.errorState?.contentLayout?.let { layout ->
                adBridge.applyBackground(layout, binding?.errorState?.divider, story)
            }
            binding?.errorState?.icon?.let { adBridge.loadImage(it, viewModel.getLanguage(), story.source) }
            binding?.errorState?.thumbnail?.let { adBridge.tintLogo(it, story.source) }
            binding?.errorState?.badge?.let { adBridge.tintLogo(it, story.source) }
            binding?.errorState?.overlay?.let { adBridge.tintLogo(it, story.source) }
        }
        viewModel.loginState.observe(viewLifecycleOwner) { isChanged ->
            reloadStory()
            clearWebView()
        }
    }

    /**
     * Only works when the host activity is a BaseMainActivity; otherwise the URL is dropped
     * silently.
     */
    private fun openUrl(url: String) {
        (activity as? BaseMainActivity)?.openDeepLink(Uri.parse(url))
    }

    private fun clearWebView() {
        binding?.webViewPublic?.reloadWebView()
    }

    /**
     * Runs on view creation and again after a host is picked, reapplying cookies, ad registration,
     * clients and settings; it loads no URL itself.
     */
    private fun configureWebView() {
        binding?.webViewPublic?.let { web ->
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(web, true)
            MobileAds.registerWebView(web)
        }
        setupWebViewClients()
    }

    /**
     * When the default font size is enabled, the WebView keeps its own text zoom.
     */
    private fun applyTextZoom() {
        if (!viewModel.isDefaultFontSizeEnabled) {
            binding?.webViewPublic?.settings?.textZoom = viewModel.fontSize
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebViewClients() {
        binding?.webViewPublic?.apply {

            webChromeClient = object : WebChromeClient() {

                // The early return keeps a hide without a matching show from touching visibility,
                // bars or orientation.
                override fun onHideCustomView() {
                    super.onHideCustomView()

                    if (customView == null) {
                        return
                    }

                    binding?.webViewPublic?.visibility = View.VISIBLE
                    binding?.frameLayout?.apply {
                        visibility = View.GONE
                        removeView(customView)
                    }
                    customViewCallback?.onCustomViewHidden()
                    customView = null

                    // Undoes the bar hiding and orientation change made in onShowCustomView, in
                    // the same places.
                    showNavigationBars(binding?.webViewPublic, activity)
                    showBottomNav(activity)
                    activity?.requestedOrientation = savedOrientation
                }

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    super.onShowCustomView(view, callback)

                    // Only one fullscreen view at a time: a second request is refused at once
                    // through its own callback.
                    if (customView != null) {
                        callback?.onCustomViewHidden()
                        return
                    }

                    customView = view
                    binding?.webViewPublic?.visibility = View.GONE
                    binding?.frameLayout?.apply {
                        visibility = View.VISIBLE
                        addView(customView)
                    }
                    customViewCallback = callback
                    // Falls back to portrait when the fragment is detached, so the restore in
                    // onHideCustomView always has a value.
                    savedOrientation = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                    hideNavigationBars(binding?.webViewPublic, activity)
                    hideBottomNav(activity)

                    // Lets the fullscreen video follow the sensor in every orientation until it is
                    // hidden.
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                }

                // Returning true claims the request, so the WebView waits for filePathCallback;
                // request code 1 must match the check in onActivityResult.
                override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                    this@StoryWebviewFragment.filePathCallback = filePathCallback
                    startActivityForResult(fileChooserParams.createIntent(), 1)

                    return true
                }
            }

            webViewClient = object : WebViewClient() {

                override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                    // Answers the challenge only from the story's host, and only when the view
                    // model returns credentials.
                    if (host == null || !host.equals(storyHost, ignoreCase = true)) return
                    viewModel.credentials?.let { (user, pass) -> handler?.proceed(user, pass) }
                }

                // Returns true while the fragment is not added, which blocks navigation during
                // detachment.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (!isAdded) {
                        return true
                    }

                    val url = request?.url.toString()

                    // The order matters: a URL containing the slug loads in place even if it also
                    // contains "pause". With slug abc, a link holding abc stays in the WebView,
                    // one holding pause (and not abc) is swallowed, and any other is passed to
                    // openUrl and kept out of the WebView.
                    return when {
                        url.contains(storySlug) -> false // main url
                        url.contains("pause") -> true
                        else -> {
                            openUrl(url)

                            true
                        }
                    }
                }
            }

            // JavaScript must be on for the AppBridge interface below; DOM storage and the
            // database are enabled as well.
            settings.javaScriptEnabled = true
            settings.userAgentString = viewModel.userAgent
            settings.databaseEnabled = true
            settings.domStorageEnabled = true

            // Page scripts reach the app under the name AppBridge; each URL they pass goes through
            // openUrl, like an external link.
            addJavascriptInterface(JavascriptBridge {
                openUrl(it)
            }, "AppBridge")
        }
    }

    /**
     * Builds one menu entry per configured host, titled with the host string and anchored to the
     * overlay button.
     */
    private fun showOverflowMenu() {
        PopupMenu(context, binding?.errorState?.overlay).apply {
            viewModel.webHosts.forEach {
                menu.add(it)
            }
            setOnMenuItemClickListener {
                onMenuItemSelected(it)
            }
            show()
        }
    }

    /**
     * Stores the chosen title as the host and reconfigures the WebView; no page reload is started
     * here.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        viewModel.selectHost(item.title.toString())
        configureWebView()
        return true
    }

    /**
     * No-op until a story has loaded; otherwise shows the content more-menu bottom sheet built
     * from it.
     */
    private fun shareStory() {
        val storyDto = getStory() ?: return
        val fragment = createPlayerFragment(storyDto)
        showBottomSheet(fragment)
    }

    private fun getStory(): StoryDto? = viewModel.story.value

    private fun createPlayerFragment(storyDto: StoryDto): MoreMenuBottomSheet {
        return buildContentMoreMenu(storyDto)
    }

    /**
     * Clicks from this screen are tracked with the content source type.
     */
    private fun createNavigator(): MultiContentClickHandler {
        return MultiContentClickHandler(
            context,
            findNavController(),
            trackingClient,
            AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT
        )
    }

    /**
     * Resolves the chooser in both cases, an empty array when the result is not RESULT_OK, so the
     * page is never left waiting; clearing the callback afterwards keeps a later result from
     * reusing it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // RESULT_OK carries the picked files; otherwise nothing was picked.
            if (resultCode == Activity.RESULT_OK) {
                filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            } else {
                filePathCallback?.onReceiveValue(emptyArray())
            }
            filePathCallback = null
        }
    }

    /**
     * The navigator is created once per fragment instance, before any view exists, so openItem can
     * use it from any click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = createNavigator()
    }

    /**
     * Looks up every required view by id, searching the action bar children inside the action bar
     * view, and throws from missingView naming the resource when any is absent; the pieces are
     * then assembled into the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_story_webview, container, false)
        val actionBarView = ViewBindings.findChildViewById(view, R.id.actionBarLayout) as View?
            ?: throw missingView(view, R.id.actionBarLayout)
        val actionBarLayout = actionBarView as ConstraintLayout
        val backArrow = ViewBindings.findChildViewById(actionBarView, R.id.actionBarBackArrow) as ImageView?
            ?: throw missingView(actionBarView, R.id.actionBarBackArrow)
        val bottomBorder = ViewBindings.findChildViewById(actionBarView, R.id.actionBarBottomBorder) as View?
            ?: throw missingView(actionBarView, R.id.actionBarBottomBorder)
        val image = ViewBindings.findChildViewById(actionBarView, R.id.actionBarImage) as ImageView?
            ?: throw missingView(actionBarView, R.id.actionBarImage)
        val menu = ViewBindings.findChildViewById(actionBarView, R.id.actionBarMenu) as ImageView?
            ?: throw missingView(actionBarView, R.id.actionBarMenu)
        val secondaryAction = ViewBindings.findChildViewById(actionBarView, R.id.actionBarSecondaryAction) as ImageView?
            ?: throw missingView(actionBarView, R.id.actionBarSecondaryAction)
        val actionBarBinding = ThumbnailCardBinding(
            actionBarLayout, actionBarLayout, backArrow, bottomBorder, image, menu, secondaryAction
        )
        val customViewContainer = ViewBindings.findChildViewById(view, R.id.storyCustomViewContainer) as FrameLayout?
            ?: throw missingView(view, R.id.storyCustomViewContainer)
        val progressBarView = ViewBindings.findChildViewById(view, R.id.storyDetailsProgressBarLayout) as View?
            ?: throw missingView(view, R.id.storyDetailsProgressBarLayout)
        val progressBarBinding = SimpleLinearBinding.bind(progressBarView)
        val webView = ViewBindings.findChildViewById(view, R.id.storyWebView) as WebView?
            ?: throw missingView(view, R.id.storyWebView)
        // Assumes the layout root is a ConstraintLayout; any other root type fails this cast.
        val root = view as ConstraintLayout
        binding = WebContainerBinding(root, actionBarBinding, customViewContainer, progressBarBinding, webView)
        return root
    }

    // Error raised when the inflated layout lacks a view the binding needs.
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Arguments are read first because the WebView client and fetchStory both use storySlug.
     * Observers are attached before fetchStory so its emission triggers the page load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        configureWebView()
        observeViewModel()
        binding?.linearLayout3?.root?.let { bindProgress(viewLifecycleOwner, viewModel, it) }
        screenBindTo(viewModel)

        // load content
        viewModel.fetchStory(storySlug, storyId)

        setupClickListeners()
        applyTextZoom()
    }

    /**
     * Empty; the fragment defines no static members.
     */
    companion object
}
