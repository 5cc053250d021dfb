/*
 * Resolves a Uri into a DeepLinkResult through the API and publishes it on the LiveData that
 * matches its type. The screen then observes one stream per action: navigation, playback, web
 * view, native link or external browser. Each call starts a coroutine in viewModelScope, which is
 * cancelled when the ViewModel is cleared, so a result that arrives after that is dropped.
 */
package deeplink

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.deeplink.DeepLinkType
import com.sydarix.qub.common.deeplink.NativeLinkType
import deeplink2.DeepLinkResult
import kotlinx.coroutines.launch
import app.network.api.DeepLinkApi

class DeepLinkViewModel(
    private val getDeepLinkUseCase: DeepLinkApi,
) : ViewModel() {

    /**
     * Each LiveData keeps only its latest value, so a newly attached observer receives the last
     * result again.
     */
    private val _navigateLiveData = MutableLiveData<DeepLinkResult>()
    private val _playLiveData = MutableLiveData<DeepLinkResult>()
    private val _webViewUrl = MutableLiveData<String>()
    private val _nativeLinkType = MutableLiveData<NativeLinkType>()
    private val _chromeUrl = MutableLiveData<String>()


    val navigateLiveData: LiveData<DeepLinkResult> = _navigateLiveData
    val playLiveData: LiveData<DeepLinkResult> = _playLiveData
    val webViewUrl: LiveData<String> = _webViewUrl
    val nativeLinkType: LiveData<NativeLinkType> = _nativeLinkType
    val chromeUrl: LiveData<String> = _chromeUrl

    fun getDeepLinkDto(uri: Uri, schemes: List<String>, webDeepLinkFilterUrls: List<String>, branchDeepLinkFilterUrls: List<String>) {
        viewModelScope.launch {
            val result: DeepLinkResult? = getDeepLinkUseCase.resolveDeepLink(uri = uri, schemes = schemes, webDeepLinkFilterUrls = webDeepLinkFilterUrls, branchDeepLinkFilterUrls = branchDeepLinkFilterUrls)
            // A null result, or a type not listed below, leaves every LiveData unchanged.
            result?.let { deepLinkResult ->
                when (deepLinkResult.type) {
                    DeepLinkType.NAVIGATE -> _navigateLiveData.value = deepLinkResult
                    DeepLinkType.PLAY -> _playLiveData.value = deepLinkResult
                    // Posts the same result to both streams, so the navigation and playback
                    // observers each fire.
                    DeepLinkType.NAVIGATE_AND_PLAY -> {
                        _navigateLiveData.value = deepLinkResult
                        _playLiveData.value = deepLinkResult
                    }
                    DeepLinkType.WEBVIEW -> {
                        // Only the url is published; no other field of the result is passed on.
                        _webViewUrl.value = deepLinkResult.url
                    }
                    DeepLinkType.NATIVE_LINK -> _nativeLinkType.value = deepLinkResult.nativeLinkType
                    DeepLinkType.CHROME -> _chromeUrl.value = deepLinkResult.url
                    else -> {}
                }
            }
        }
    }
}
