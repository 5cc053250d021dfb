/*
 * Turns incoming intents and URIs into in-app navigation, external activities or web pages.
 * handleIntent and dispatchUri pass a URI to DeepLinkViewModel, and the controller acts on what
 * that view model's LiveData streams emit through the observers that initialize registers. Each
 * emitted action goes through runAfterAdState, so while an interstitial ad is Loading the action
 * is held and runs when the ad state leaves Loading. Opening a native login or register link sets
 * a flag, and the next login-state emission then fires loginEventLiveData once.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import app.connection3.ConnectIntentFactory
import app.custompage.CustomPageFactory
import app.session.SessionApi
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.deeplink.NativeLinkType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.ContestDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.toolbox.ChannelNavigationDirections
import com.sydarix.qub.toolbox.TelraFenFragmentDirections
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.AldeRixFactory
import com.sydarix.qub.toolbox.PageNavigationDirections
import com.sydarix.qub.toolbox.SlugWebviewNavigationDirections
import com.sydarix.qub.toolbox.StoryNavigationDirections
import com.sydarix.qub.toolbox.VideoDetailsNavigation
import com.sydarix.qub.toolbox.VideoParentActions
import com.sydarix.qub.toolbox.WebviewFallbackActions
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdState
import com.sydarix.qub.toolbox.openUrl
import deeplink2.DeepLinkResult
import interstitial.InterstitialAdController
import videostream.VideoStreamDirections
import kotlinx.coroutines.launch

class DeepLinkController(
	private val deepLinkViewModel: DeepLinkViewModel,
	private val connectionIntentFactory: ConnectIntentFactory,
	private val loadInterstitialAdService: InterstitialAdController,
	private val qubAuthenticationService: SessionApi
	) {
	private lateinit var navController: NavController
	/**
	 * These lateinit lists are read by dispatchUri, so calling dispatchUri or handleIntent before
	 * initialize throws UninitializedPropertyAccessException.
	 */
	private lateinit var schemes: List<String>
	private lateinit var webDeepLinkUrls: List<String>
	private lateinit var branchDeepLinkUrls: List<String>
	private lateinit var lifecycleOwner: LifecycleOwner
	private lateinit var context: Context
	/**
	 * One shared embed-source analytics object is passed to the feed, video stream, video parent
	 * and video details destinations.
	 */
	private val analytics = AnalyticsDto(
		AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_EMBED.value
	)
	/**
	 * This is re-exposed as is and is not observed by this controller.
	 */
	val contentLiveData: LiveData<DeepLinkResult> = deepLinkViewModel.playLiveData

	private val loginEventsFlow = MutableLiveData<Unit>()
	private val loginEventsLiveData: LiveData<Unit> = loginEventsFlow
	val loginEventLiveData: LiveData<Unit>
		get() = loginEventsLiveData

	/**
	 * Holds the last ad state collected and starts as Idle, so actions run at once until a Loading
	 * state is seen.
	 */
	private var interstitialAdState: InterstitialAdState = InterstitialAdState.Idle
	/**
	 * Only one deferred action is kept, so a second action arriving during Loading replaces the
	 * first.
	 */
	private var pendingAction: () -> Unit = {}
	/**
	 * handleNativeLink sets this for every link type, including types that start no activity.
	 */
	private var pendingLoginNavigation:Boolean = false

	fun initialize(
		schemes: List<String>,
		webDeepLinkUrls: List<String>,
		branchDeepLinkUrls: List<String>,
		navController: NavController,
		lifecycleOwner: LifecycleOwner,
		context: Context
	) {
		this.schemes = schemes
		this.webDeepLinkUrls = webDeepLinkUrls
		this.branchDeepLinkUrls = branchDeepLinkUrls
		this.navController = navController
		this.lifecycleOwner = lifecycleOwner
		this.context = context
		// Each call registers a new set of LiveData observers and coroutines, so a second call
		// adds a second set alongside the first.
		observeAll()
	}

	private fun openFeed(slug:String?, title:String?) {
		val feedDirections = FeedNavigationDirections.create(analytics, slug, title)

		navController.navigate(feedDirections)
	}

	private fun handleNativeLink(type: NativeLinkType){
		pendingLoginNavigation = true
		when(type){
			NativeLinkType.CONNECT -> { context.startActivity(connectionIntentFactory.createLoginIntent(context)) }
			NativeLinkType.REGISTER -> { context.startActivity(connectionIntentFactory.createRegisterIntent(context)) }
			else -> {}

		}
	}

	private fun openPage(slug:String?){
		val action = PageNavigationDirections.create(slug)
		navController.navigate(action)
	}

	private fun openContentList(slug:String?, title:String?, owner:String?, mediaType:String?){
		val action = AldeRixFactory.create(slug, title, owner, mediaType)
		navController.navigate(action)
	}

	private fun openStory(slug:String?, bypassEmbargo:String?){
		// A null slug is sent as an empty string.
		navController.navigate(StoryNavigationDirections.create(slug?:"", bypassEmbargo))
	}

	private fun openVideoStream(slug:String?){
			navController.navigate(VideoStreamDirections.create(slug, analytics))
	}

	private fun openVideoParent(slug:String?){
			val action = VideoParentActions.create(slug.orEmpty(), "", analytics)
			navController.navigate(action)
	}

	private fun openWebPage(url:String){
			navController.navigate(WebviewFallbackActions.create(url))
	}

	// While an interstitial ad is loading, the action is kept and run once the ad is done.
	private fun runAfterAdState(action: () -> Unit){
		if(interstitialAdState !is InterstitialAdState.Loading){
			// This drops any older deferred action so it cannot run later after a newer action has
			// already run.
			pendingAction = {}
			action.invoke()
		}else{
			pendingAction = action
		}
	}

	/**
	 * The intent's data URI is used first, and the "NAV_URI" string extra only when there is none;
	 * with neither, or a null intent, the result is null.
	 */
	private fun extractUri(intent: Intent?) = intent?.data
		?: intent?.extras?.getString("NAV_URI")?.toUri()

	fun resolveUri(ur: String, qubDeepLinkDefaultScheme:String): Uri {
		val uri = ur.toUri()
		return when {
			isLocalLink(uri) -> {
				replaceLocalScheme(uri,qubDeepLinkDefaultScheme)
			}

			else -> uri
		}
	}



	private fun observeToastMessages(){
		deepLinkViewModel.chromeUrl.observe(lifecycleOwner){
			runAfterAdState {
				showToast(it)
			}
		}
	}

	private fun observeLoadInterstitialAd(){
		lifecycleOwner.lifecycleScope.launch{
				// Collection is cancelled when the owner drops below STARTED and restarts when it
				// is started again.
				lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
					// The previous state is checked before it is overwritten, so the deferred
					// action runs once when the state leaves Loading.
					loadInterstitialAdService.adState.collect{ state ->
						if(interstitialAdState is InterstitialAdState.Loading && state !is InterstitialAdState.Loading){

							// The action is copied and cleared before it runs, so an action it
							// defers in turn is not wiped by the clearing.
							val action = pendingAction
							pendingAction = {}
							action.invoke()
						}
						interstitialAdState = state
					}
				}
		}
	}

	private fun observeLoginState() {
		lifecycleOwner.lifecycleScope.launch {
			// This collects for the whole lifecycleScope, not only while STARTED. Only the first
			// emission after a native link fires an event, because the flag is cleared at that
			// point.
			qubAuthenticationService.loggedInFlow.collect {
				if (pendingLoginNavigation) {
					loginEventsFlow.value = Unit
					pendingLoginNavigation = false
				}
			}
		}
	}



	private fun observeNativeLinks(){
		deepLinkViewModel.nativeLinkType.observe(lifecycleOwner){ type ->
			runAfterAdState {
				handleNativeLink(type)
			}

		}
	}

	private fun observeContentItems(){

		deepLinkViewModel.navigateLiveData.observe(lifecycleOwner){ deepLink ->

			runAfterAdState {
				routeContent(deepLink)
			}
		}

	}

	private fun observeExternalLinks(){
		deepLinkViewModel.webViewUrl.observe(lifecycleOwner){ url ->
			runAfterAdState {
				openWebPage(url)
			}

		}
	}


	private fun replaceLocalScheme(uri:Uri, newScheme:String):Uri{
		var resultUri = uri
		if (resultUri.scheme == "local-link") {
			// Because the scheme is exactly "local-link", the first match is the scheme prefix at
			// the start of the string.
			val newUrl = resultUri.toString().replaceFirst("local-link", newScheme)
			resultUri = newUrl.toUri()
		}
		return resultUri
	}

	private fun openTelraFen(slug: String?){
		navController.navigate(TelraFenFragmentDirections.create(slug, ""))
	}

	private fun openChannel(slug: String?){
			val action = ChannelNavigationDirections.create(slug)
			navController.navigate(action)
	}

	private fun openVideo(dto:VideoDto){
		val action = VideoDetailsNavigation.create(dto.slug,
			"", analytics, "", dto.referenceId)
		navController.navigate(action)
	}

	/**
	 * A non-null message is passed to openUrl with the stored context, and null is ignored.
	 */
	private fun showToast(message:String?){
		if(message !=null){
			openUrl(context, message)
		}
	}

	private fun openContest(slug:String?, title:String?){
		val action = SlugWebviewNavigationDirections.create(slug.orEmpty(), title.orEmpty())
		navController.navigate(action)
	}

	private fun openCustomPage(slug:String?, title:String?, customId:String?){
		navController.navigate(CustomPageFactory.createFragment(slug.orEmpty(), title.orEmpty(), customId))
	}

	private fun routeContent(deepLink: DeepLinkResult){
		// The destination is chosen by the DTO's runtime type, and unmatched types are dropped.
		// For example, a ContentListDto with a null owner and mediaType is opened with "" for
		// both.
		val dto = deepLink.navigateDto
		when (dto) {
			is StoryDto -> openStory(dto.slug, deepLink.bypassEmbargo)
			is VideoDto -> openVideo(dto)
			is VideoParentDto -> openVideoParent(dto.slug)
			is ChannelDetailsDto -> openChannel(dto.slug)
			is VideoStreamDto -> openVideoStream(dto.slug)
			is PageDto -> openPage(dto.slug)
			is TelraFenDto -> openTelraFen(dto.slug)
			is FeedDto -> openFeed(dto.slug, dto.title)
			is ContentListDto -> openContentList(dto.slug, dto.title, dto.owner?.value ?: "", dto.mediaType?.value ?: "")
			is CustomPageDto -> openCustomPage(dto.slug, dto.title, dto.customId)
			is ContestDto -> openContest(dto.slug, dto.title)
			else -> {}
		}
	}

	fun handleIntent(intent: Intent?) {
		val uri = extractUri(intent)
		// A null intent or an intent with no URI does nothing.
		if (uri != null) {
			dispatchUri(uri)
		}
	}

	fun dispatchUri(uri: Uri){
		// The stored scheme and host lists go with the URI, and any result is acted on only
		// through the view model LiveData observed here.
		deepLinkViewModel.getDeepLinkDto(uri, schemes, webDeepLinkUrls, branchDeepLinkUrls)
	}

	private fun observeAll(){
		observeLoadInterstitialAd()
		observeContentItems()
		observeNativeLinks()
		observeExternalLinks()
		observeToastMessages()
		observeLoginState()
	}

	companion object {
		/**
		 * The comparison is an exact, case-sensitive match on the parsed scheme.
		 */
		fun isLocalLink(uri: Uri): Boolean = uri.scheme == "local-link"
	}
}
