/*
 * Wraps Glide image loading for ImageViews and for standalone bitmaps. Most entry points funnel
 * into loadImageOptions. A URL ending in ".svg" with no resource id goes to loadSvg. Any other
 * call builds one RGB_565 Glide request from a resource id or URL, adds the optional placeholder,
 * downsampling and transformation, and loads it into the view. loadSvg keeps its request builder
 * in the shared SvgBuilderHolder.instance and replaces it on every call. loadBitmapBlocking and
 * decodeBitmapFile return bitmaps directly instead of targeting a view.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import transformations.BlurTransformation
import svg.SvgBuilderHolder
import svg.SvgLayerListener
import svg.SvgRequestBuilder
import svg.SvgRequestManager

private fun loadSvg(context: Context, url: String, imageView: ImageView) {
    // Lazily creates the shared SVG request holder
    if (SvgBuilderHolder.instance == null) {
        SvgBuilderHolder.instance = SvgBuilderHolder()
    }

    val svgBuilder: SvgBuilderHolder = SvgBuilderHolder.instance!!
    val requestManager: SvgRequestManager = com.bumptech.glide.Glide.with(context) as SvgRequestManager
    // A fresh builder is stored on every call, so the holder only keeps the one from the latest
    // SVG load.
    svgBuilder.builder = (requestManager.`as`(PictureDrawable::class.java) as SvgRequestBuilder<*>)
        .transitionWith(DiskCacheStrategy.AUTOMATIC).addListener(SvgLayerListener())
    val uri = Uri.parse(url)
    (SvgBuilderHolder.instance!!.builder.load(uri) as SvgRequestBuilder<*>).into(imageView)
}

/**
 * Blocks the calling thread on the Glide future until the bitmap is ready, and get() throws if the
 * load fails. The two branches differ only in the placeholder.
 */
fun loadBitmapBlocking(context: Context, placeholder: Int?, url: String?): Bitmap {
    val requestManager = com.bumptech.glide.Glide.with(context)
    val request: com.bumptech.glide.RequestBuilder<Bitmap>
    if (placeholder == null) {
        request = requestManager.asBitmap().load(url)
        val submit = request.submit()
        return submit.get()!!
    } else {
        request = requestManager.asBitmap().load(url).placeholder(placeholder)
        val submit = request.submit()
        return submit.get()!!
    }
}

/**
 * A null or empty path returns null without touching the file system. Otherwise decodeFile itself
 * returns null when the file cannot be decoded.
 */
fun decodeBitmapFile(imageUrl: String?): Bitmap? = if (imageUrl == null || imageUrl.length == 0) {
    null
} else {
    BitmapFactory.decodeFile(imageUrl)
}

/**
 * Loads with AT_LEAST downsampling and BlurTransformation(15, 2) applied to the bitmap.
 */
fun loadImage(imageView: ImageView?, placeholder: Int?, url: String?) {
    loadImageOptions(
        imageView,
        placeholder,
        url,
        DownsampleStrategy.AT_LEAST,
        null,
        BlurTransformation(15, 2)
    )
}

fun loadImageWithoutTransform(imageView: ImageView?, placeholder: Int?, url: String?) {
    loadImageOptions(
        imageView,
        placeholder,
        url,
        DownsampleStrategy.AT_LEAST,
        null,
        null
    )
}

fun loadImageOptions(
    imageView: ImageView?,
    placeholder: Int? = null,
    url: String?,
    strategy: DownsampleStrategy? = null,
    resourceId: Int? = null,
    transformation: com.bumptech.glide.load.Transformation<Bitmap>? = null
) {
    // A null view makes the whole call a no-op.
    if (imageView == null) {
        return
    }
    // SVG urls need their own decoder
    if (resourceId == null && url != null && url.endsWith(".svg")) {
        val context: Context = imageView.context
        loadSvg(context, url, imageView)
        return
    }

    val context: Context = imageView.context
    val requestManager = com.bumptech.glide.Glide.with(context)
    // resourceId wins over url when both are given, and either way the decode format is RGB_565.
    val glideRequest: com.bumptech.glide.RequestBuilder<Drawable> = resourceId?.let {
        requestManager.load(it).format(DecodeFormat.PREFER_RGB_565)
    } ?: requestManager.load(url).format(DecodeFormat.PREFER_RGB_565)

    if (placeholder != null) {
        glideRequest.placeholder(placeholder)
    }

    if (strategy != null) {
        glideRequest.downsample(strategy)
    }

    if (transformation != null) {
        glideRequest.apply(
            com.bumptech.glide.request.RequestOptions().transform(transformation)
        )
    }

    // Removes any transition so the loaded image replaces the placeholder directly.
    glideRequest.dontAnimate()
    glideRequest.into(imageView)
}

/**
 * Passes a null url, so the resourceId branch is used unless resourceId is itself null, in which
 * case Glide receives load(null).
 */
fun loadImageResource(imageView: ImageView?, placeholder: Int?, resourceId: Int?) {
    loadImageOptions(
        imageView,
        placeholder,
        null,
        DownsampleStrategy.AT_LEAST,
        resourceId,
        null
    )
}
