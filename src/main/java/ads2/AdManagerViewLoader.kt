/*
 * Loads Ad Manager banner views into a host FrameLayout and caches them by root hash and position.
 * load reuses a visible cached view; otherwise it creates a view, caches it and attaches it
 * hidden. It then requests an ad with the ad context, position labels and extra targeting. The
 * view and its header appear only when the listener hears the ad loaded, which is also what makes
 * a cached view reusable.
 */
package ads2

import advertisement.PositionResolver
import analytics.PropertiesProvider
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.multicontent3.AdViewHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import tasks.GetAnonymousIdUseCase
import java.util.SortedMap

class AdManagerViewLoader(
    private val getAnonymousIdUseCase: GetAnonymousIdUseCase,
    private val customTargetingService: PropertiesProvider?
) : AdViewLoader {

    companion object {
        private const val MAX_ADS = 5
    }

    /**
     * Shared by every load call; kept sorted so AdCacheKeys.trimCache can pick the lowest and
     * highest positions for a root hash.
     */
    private val adViews: SortedMap<String, AdManagerAdView> = sortedMapOf()

    override fun load(
        adContext: Map<String, String>,
        adUnit: String,
        adSizes: List<String>,
        position: Int,
        rootParentHashCode: Int,
        advertisementPositionResolver: PositionResolver,
        adViewLayout: FrameLayout,
        adViewTopTextView: TextView,
        context: Context
    ) {
        val key = AdCacheKeys.buildKey(rootParentHashCode, position)
        val cachedAdView = adViews[key]
        // A cache hit on a loaded view reuses it without sending another request and makes it
        // visible at once; any other cached view is replaced by a new request.
        if (cachedAdView != null && cachedAdView.isVisible) {
            showCachedAd(
                adViewLayout = adViewLayout,
                adViewTopTextView = adViewTopTextView,
                adView = cachedAdView
            )
        } else {
            // A cached view that never became visible (failed, blank unit or still loading) is
            // destroyed before the same key gets a new view.
            cachedAdView?.destroy()
            createAd(
                adContext = adContext,
                adUnit = adUnit,
                adSizes = adSizes,
                position = position,
                key = key,
                rootParentHashCode = rootParentHashCode,
                advertisementPositionResolver = advertisementPositionResolver,
                adViewLayout = adViewLayout,
                adViewTopTextView = adViewTopTextView,
                context = context
            )
        }
    }

    private fun showCachedAd(
        adViewLayout: FrameLayout,
        adViewTopTextView: TextView,
        adView: AdManagerAdView
    ) {
        attachToLayout(adView, adViewLayout)
        adView.isVisible = true
        adViewTopTextView.isVisible = true
    }

    private fun createAd(
        adContext: Map<String, String>,
        adUnit: String,
        adSizes: List<String>,
        position: Int,
        key: String,
        rootParentHashCode: Int,
        advertisementPositionResolver: PositionResolver,
        adViewLayout: FrameLayout,
        adViewTopTextView: TextView,
        context: Context
    ) {
        // The new view is cached before any request, so even a view that stays hidden takes a
        // cache slot; trimming may first evict another key.
        val adView = AdManagerAdView(context).also { newView ->
            cacheAdView(key, rootParentHashCode, position, newView)
        }
        attachToLayout(adView, adViewLayout)
        adView.isVisible = false
        adViewTopTextView.isVisible = false

        // With a blank unit the view stays attached, hidden and cached, and no request is sent.
        if (adUnit.isBlank()) return

        adView.adUnitId = adUnit
        adView.setAdSizes(*parseAdSizes(adSizes))
        adView.adListener = AdVisibilityListener(adView, adViewTopTextView)

        // The request is built and sent from the view's message queue 10 ms later, so position
        // labels and extra properties are read at that time.
        adView.postDelayed({
            adView.loadAd(buildAdRequest(adContext, position, advertisementPositionResolver))
        }, 10L)
    }

    private fun buildAdRequest(
        params: Map<String, String>?,
        position: Int,
        advertisementPositionResolver: PositionResolver
    ): AdManagerAdRequest {
        // A null context yields no custom targeting at all; only the publisher provided id is set.
        val adParams = params?.toMutableMap()

        adParams?.remove("url_sub_path")
        adParams?.put("pos", advertisementPositionResolver.getPositionLabel(position))
        adParams?.put("tile", advertisementPositionResolver.getAdPosition(position))

        // Extra properties are added last, so they replace context values, including pos and tile,
        // when keys collide.
        customTargetingService?.properties?.let { properties ->
            adParams?.putAll(properties)
        }

        val builder = AdManagerAdRequest.Builder()
        adParams?.forEach { (key, value) -> builder.addCustomTargeting(key, value) }
        builder.setPublisherProvidedId(getAnonymousIdUseCase.execute())
        return builder.build()
    }

    /**
     * "300x250" gives a 300 by 250 size and any string without an x gives FLUID; a non-numeric
     * side throws NumberFormatException.
     */
    private fun parseAdSize(size: String): AdSize =
        if (size.contains("x")) {
            val split = size.split("x")
            AdSize(split[0].toInt(), split[1].toInt())
        } else {
            AdSize.FLUID
        }

    private fun parseAdSizes(adSizes: List<String>): Array<AdSize> =
        adSizes.map(::parseAdSize).toTypedArray()

    private fun attachToLayout(adView: AdManagerAdView, adViewLayout: FrameLayout) {
        // A view already inside this layout is left alone; otherwise the layout is emptied, the
        // view leaves a FrameLayout parent and is added with centred full-width params.
        val parent = (adView.parent as? FrameLayout)
        if (parent != adViewLayout) {
            adView.layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            ).also { params -> params.gravity = Gravity.CENTER }

            adViewLayout.removeAllViews()
            parent?.removeAllViews()
            adViewLayout.addView(adView)
        }
    }

    private fun cacheAdView(
        key: String,
        rootParentHashCode: Int,
        position: Int,
        adView: AdManagerAdView
    ) {
        // Trims before inserting, so the map can reach MAX_ADS + 1 entries; evicted views are only
        // dropped from the map.
        AdCacheKeys.trimCache(adViews, rootParentHashCode, position, MAX_ADS)
        adViews[key] = adView
    }

    class AdVisibilityListener(
        private val adView: AdManagerAdView,
        private val topTextView: TextView
    ) : AdListener() {

        /**
         * A failure only logs, leaving view and header hidden, so the next load for that key
         * discards the view and requests again.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.w(AdViewHolder::class.java.simpleName, "onAdFailedToLoad: $adError")
        }

        override fun onAdLoaded() {
            adView.isVisible = true
            topTextView.isVisible = true
        }

    }
}
