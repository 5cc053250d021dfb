/*
 * Collects stateless UI helpers shared by media screens. They cover opening links in or out of the
 * app, one-shot LiveData observation, and binding text and visibility. They also pick colours,
 * placeholders and image formats by media or show type, show error toasts, and pass a video item's
 * permissions to a ChannelManager. Most functions accept null inputs and fall back to a default or
 * do nothing instead of failing. The three permission helpers share one guard chain and differ
 * only in the ChannelManager call they make.
 */
package com.sydarix.qub.toolbox

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.channels.ChannelManager
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import deeplink.DeepLinkController
import app.dto.ShowDto
import app.exception.NetworkException
import playback.MultiDeviceWarning
import playback.PlaybackMessage
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale

/**
 * Tries the URL exactly as given first. Only when no activity handles it does a second attempt
 * run.
 */
fun openUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (ex: ActivityNotFoundException) {
        val parsedUri = if (url.startsWith("http://") || url.startsWith("https://")) Uri.parse(url) else Uri.parse("https://$url")
        context.startActivity(Intent(Intent.ACTION_VIEW, parsedUri))
    }
}

fun openUrl(
    uri: String,
    deepLinkController: DeepLinkController,
    deepLinkDefaultScheme: String,
    context: Context
) {
    // The controller turns the raw string into a Uri using the default scheme. Relative results
    // are handled inside the app and absolute ones go to the external openUrl above.
    val parsedUri = deepLinkController.resolveUri(uri, deepLinkDefaultScheme)

    if (parsedUri.isRelative) {
        deepLinkController.dispatchUri(parsedUri)
    } else {
        openUrl(context, parsedUri.toString())
    }
}


/**
 * Delivers at most one value to the given observer. A wrapper forwards the first change and then
 * unregisters itself.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // The value is forwarded before the wrapper is removed, so the caller's observer
            // always sees that first value. Later changes never reach it.
            removeObserver(this)
        }
    })
}

fun ActionBar.actionBarVisibility(): Int {
    // The result is the inverse of the bar's state: GONE while the bar is showing and VISIBLE
    // while it is hidden.
    return if (isShowing) View.GONE else View.VISIBLE
}

fun TextView?.bindText(value: String?, invisibleWhenEmpty: Boolean = false) {
    // Whitespace-only text counts as empty. When the view is hidden its previous text is left in
    // place, and a null view makes the whole call a no-op.
    if (value == null || value.isBlank()) {
        this?.visibility = if (invisibleWhenEmpty) View.INVISIBLE else View.GONE
    } else {
        this?.text = value
        this?.visibility = View.VISIBLE
    }
}

/**
 * Joins entries as key=value pairs separated by "&", with no URL encoding. The order follows
 * HashMap iteration and is not fixed: {a=1, b=2} may give "a=1&b=2" or "b=2&a=1". An empty map
 * yields an empty string.
 */
fun toQueryString(parameters: HashMap<String, String>): String {
    return buildString {
        parameters.forEach {
            append(it.key)
            append("=")
            append(it.value)
            append("&")
        }
    }.removeSuffix("&")
}

fun MediaItem?.buildPlaybackWarning(isPlaying: Boolean, deviceTypeEnum: DeviceTypeEnum): PlaybackMessage? {
    // Only video items and video streams produce a warning; anything else, including null, gives
    // null. The cast relies on both types being ContentDto and would throw ClassCastException
    // otherwise.
    return when (this) {
        is VideoStreamDto,
        is VideoDto -> buildWarning(permissionDetailsDto = (this as ContentDto).currentPermissionDetails(deviceTypeEnum), isPlaying = isPlaying)
        else -> null
    }
}

/**
 * The message is null when there are no permission details for the device type. isPlaying is
 * passed through unchanged.
 */
private fun buildWarning(permissionDetailsDto: PermissionDetailsDto?, isPlaying: Boolean) = MultiDeviceWarning(
    isPlaying,
    permissionDetailsDto?.multiDeviceWarningMessage
)

fun Long.formatNumber(): String {
    // Groups digits with the Canadian French separator, a space-like character, whatever the
    // device locale is. For example, 1234567 becomes "1 234 567".
    val format = NumberFormat.getInstance(Locale.CANADA_FRENCH)
    return format.format(this)
}

fun resolveColorOrNull(context: Context, @ColorRes colorRes: Int): Int? {
    // Returns the resource id itself, not the resolved colour. It gives null when that colour is
    // fully transparent. An unknown id makes getColor throw.
    return if (Color.alpha(context.getColor(colorRes)) == 0) null else colorRes
}

/**
 * Appends an ellipsis after cutting, so the result can be one character longer than length:
 * "abcdef" with 3 gives "abc…". A negative length makes take throw.
 */
fun ellipsize(text: String, length: Int): String =
    if (text.length > length) {
        "${text.take(length)}…"
    } else {
        text
    }

/** provide the corresponding message for the exception */
private fun Context?.errorMessage(exception: Exception?): String? {
    // A null context yields null whichever branch is chosen.
    return when (exception) {
        is NetworkException -> this?.getString(R.string.no_network_connection_error)
        else -> this?.getString(R.string.generic_server_error)
    }
}

/**
 * Same mapping as errorMessage, but it returns the string id so callers without a Context can
 * resolve it later.
 */
fun errorMessageRes(exception: Exception?): Int {
    return when (exception) {
        is NetworkException -> R.string.no_network_connection_error
        else -> R.string.generic_server_error
    }
}

fun imageFormatFor(familyType: FamilyTypeEnum): SourceImageFormat {
    return when (familyType) {
        // These five families get the BLACK format; every other family gets WHITE.
        FamilyTypeEnum.UNIVERSEL,
        FamilyTypeEnum.JDM,
        FamilyTypeEnum.JDQ,
        FamilyTypeEnum.TVANOUVELLES,
        FamilyTypeEnum.TVASPORTS -> SourceImageFormat.BLACK
        else -> SourceImageFormat.WHITE
    }
}

/**
 * Only TelraFenDto selects the audio colour; every other show, including null, gets the video
 * colour. The two functions below follow the same split.
 */
fun backgroundColorRes(ixteViaDto: ShowDto?): Int {
    return when (ixteViaDto) {
        is TelraFenDto -> R.color.audio_show_background_color
        else -> R.color.video_parent_background_color
    }
}

fun orchestratedColorRes(ixteViaDto: ShowDto?): Int {
    return when (ixteViaDto) {
        is TelraFenDto -> R.color.audio_show_orchestrated_content
        else -> R.color.video_parent_orchestrated_content
    }
}

fun automaticColorRes(ixteViaDto: ShowDto?): Int {
    return when (ixteViaDto) {
        is TelraFenDto -> R.color.audio_show_automatic_content
        else -> R.color.video_parent_automatic_content
    }
}

@DrawableRes
fun placeholderForTrack(mediaTrackDto: MediaItem?): Int {
    return when (mediaTrackDto) {
        is VideoDto,
        is VideoStreamDto -> R.drawable.placeholder_video
        is AudioDto -> R.drawable.placeholder_podcast
        else -> 2131231860
    }
}

@DrawableRes
fun placeholderForParent(ixteViaDto: ShowDto?): Int {
    return when (ixteViaDto) {
        is VideoParentDto -> R.drawable.placeholder_video
        is TelraFenDto -> R.drawable.placeholder_podcast
        else -> 2131231860
    }
}

fun calculateHeightPx(context: Context, widthInDpi: Float, ratio: Int = 3): Int {
    // The width is divided by the screen density and then multiplied by ratio, truncating toward
    // zero. For example, 360 at density 2 with ratio 3 gives 180 × 3 = 540.
    return (widthInDpi / context.resources.displayMetrics.density * ratio).toInt()
}

fun showErrorIfUnhandled(context: Context?, event: Event2<out Exception>) {
    // The handled state is checked first, and the content is then taken through
    // getContentIfNotHandled. A null context leaves the toast to be skipped by showErrorToast.
    if (!event.hasBeenHandled()) {
        context.showErrorToast(event.getContentIfNotHandled())
    }
}

/** convert an exception to specific message and show as toast message */
fun Context?.showErrorToast(exception: Exception?) {
    // With no context there is nothing to show. The text comes from errorMessage, which chooses
    // the network message or the generic one by exception type.
    if (this == null) return
    Toast.makeText(
        this,
        errorMessage(exception),
        Toast.LENGTH_LONG
    )
        .show()
}

fun applyPermissions(mediaItem: MediaItem?, channelManager: ChannelManager?) {
    when {
        mediaItem == null -> return
        // The guards run in this order: a null item, a non-video item and a missing manager each
        // end the call silently. Only video items and video streams reach the manager.
        mediaItem !is VideoDto && mediaItem !is VideoStreamDto -> return
        channelManager == null -> return
        else -> {
            // Passes the item's permission groups and owner, with the manager's own name as the
            // third argument. refreshPermissions and clearPermissions call grant and revoke the
            // same way.
            channelManager.update(
                permissions = mediaItem.permissionGroups,
                owner = mediaItem.owner,
                channelManager.name
            )
        }
    }
}

fun refreshPermissions(mediaItem: MediaItem?, channelManager: ChannelManager?) {
    when {
        mediaItem == null -> return
        mediaItem !is VideoDto && mediaItem !is VideoStreamDto -> return
        channelManager == null -> return
        else -> {
            channelManager.grant(
                permissions = mediaItem.permissionGroups,
                owner = mediaItem.owner,
                channelManager.name
            )
        }
    }
}

fun clearPermissions(mediaItem: MediaItem?, channelManager: ChannelManager?) {
    when {
        mediaItem == null -> return
        mediaItem !is VideoDto && mediaItem !is VideoStreamDto -> return
        channelManager == null -> return
        else -> {
            channelManager.revoke(
                permissions = mediaItem.permissionGroups,
                owner = mediaItem.owner,
                channelManager.name
            )
        }
    }
}

internal fun ContentDto?.isSticky(): Boolean {
    if (this !is FeedDto) return false
    // Only a FeedDto can be sticky, and a missing flag counts as not sticky.
    return hasStickyStory ?: false
}

internal fun isPositionVisible(position: Int, layoutManager: LinearLayoutManager?): Boolean {
    // Without a layout manager both bounds fall back to 0, so only position 0 is reported visible.
    val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
    val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: 0
    return position in firstVisiblePosition..lastVisiblePosition
}

internal fun ImageView?.loadImage(
    url: String?,
    @DrawableRes placeholderRes: Int? = 2131231860,
) {
    // The placeholder argument defaults to a fixed drawable id and can be passed as null.
    loadImageWithoutTransform(this, placeholderRes, url)
}
