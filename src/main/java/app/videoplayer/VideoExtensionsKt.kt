/*
 * Extension helpers on VideoDto for resume progress, ad request building and the title shown to
 * the user.
 */
package app.videoplayer

import android.content.Context
import app.ads.AdsRequest
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.VideoDto
import java.util.HashMap
import java.util.concurrent.TimeUnit

// Progress above 95 is reported as 0
fun VideoDto.getSafeProgress(): Double {
	// Null progress counts as 0.0; exactly 95.0 is kept, while 96.5 becomes 0.0.
	val safeProgress = progress ?: 0.0
	return if (safeProgress > 95.0) 0.0 else safeProgress
}

fun VideoDto.buildAdRequest(
	videoAdsUrls: String,
	shouldShowPauseAds: Boolean,
	anonymousId: String,
	customTargeting: Map<String, String>,
	customAdsParams: Map<String, String>,
): AdsRequest {
	// Later putAll calls override earlier keys, so a key present in all three maps ends up with
	// the value from customAdsParams.
	val adParamsMap = HashMap<String, String>().apply {
		adContext?.let { putAll(it) }
		putAll(customTargeting)
		putAll(customAdsParams)
	}
	// queryParams carries the current time in whole epoch seconds, so each request gets a fresh
	// value.
	return AdsRequest(
		url = videoAdsUrls,
		queryParams = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
			.toString(),
		paramsMap = adParamsMap,
		shouldShowPauseAds = shouldShowPauseAds,
		anonymousId = anonymousId
	)
}

fun VideoDto.getDisplayTitle(context: Context?): String {
	val episodeNumber = episodeNumber
	return if (episodeNumber.isNullOrBlank() || context == null) {
		title
	} else {
		val template = context.getString(R.string.episode_name)
		// episodeNumber is passed before title, so the first placeholder of the template takes the
		// number.
		String.format(template, episodeNumber, title)
	}
}
