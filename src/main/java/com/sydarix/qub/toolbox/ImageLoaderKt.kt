package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.k_2
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import n8.e_2
import svg.SvgBuilderHolder
import svg.SvgLayerListener
import svg.SvgRequestBuilder
import svg.SvgRequestManager

/**
 * The holder is created once, but its builder is replaced on every call, so it keeps only the
 * latest request.
 */
private fun loadSvg(context: Context, url: String, imageView: ImageView) {
    // Lazily creates the shared SVG request holder
    if (SvgBuilderHolder.instance == null) {
        SvgBuilderHolder.instance = SvgBuilderHolder()
    }

    val svgBuilder: SvgBuilderHolder = SvgBuilderHolder.instance!!
    // Throws ClassCastException if the request manager is not an SvgRequestManager.
    val requestManager: SvgRequestManager = com.bumptech.glide.c_2.c(context).b(context) as SvgRequestManager
    svgBuilder.builder = SvgRequestBuilder<PictureDrawable>(
        requestManager.a,
        requestManager,
        PictureDrawable::class.java,
        requestManager.b
    ).P(k_2.b).Q(SvgLayerListener())
    val uri = Uri.parse(url)
    (SvgBuilderHolder.instance!!.builder.O(uri) as SvgRequestBuilder<*>).I(imageView)
}

/**
 * Both branches build the same request; only the placeholder differs. A null result from get()
 * throws a NullPointerException.
 */
fun loadBitmapBlocking(context: Context, placeholder: Int?, url: String?): Bitmap {
    val requestManager = com.bumptech.glide.c_2.c(context).b(context)
    val request: com.bumptech.glide.n_2<Bitmap>
    if (placeholder == null) {
        request = requestManager.g().N(url)
        val submit = com.bumptech.glide.request.e_2<Bitmap>()
        request.J(submit, submit, request, e_2.b)
        return submit.get()!!
    } else {
        request = requestManager.g().N(url).p(placeholder) as com.bumptech.glide.n_2<Bitmap>
        val submit = com.bumptech.glide.request.e_2<Bitmap>()
        request.J(submit, submit, request, e_2.b)
        return submit.get()!!
    }
}

/**
 * A null or empty path returns null without touching the file system. BitmapFactory also returns
 * null when the file can't be decoded.
 */
fun decodeBitmapFile(imageUrl: String?): Bitmap? = if (imageUrl == null || imageUrl.length == 0) {
    null
} else {
    BitmapFactory.decodeFile(imageUrl)
}

/**
 * Same as loadImageWithoutTransform, plus a transformation.
 */
fun loadImage(imageView: ImageView?, placeholder: Int?, url: String?) {
    loadImageOptions(
        imageView,
        placeholder,
        url,
        DownsampleStrategy.a,
        null,
        kw.b_2(15, 2)
    )
}

fun loadImageWithoutTransform(imageView: ImageView?, placeholder: Int?, url: String?) {
    loadImageOptions(
        imageView,
        placeholder,
        url,
        DownsampleStrategy.a,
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
    transformation: com.bumptech.glide.load.k_2<Bitmap>? = null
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
    val requestManager = com.bumptech.glide.c_2.c(context).b(context)
    // A non-null resourceId takes precedence over url.
    val glideRequest: com.bumptech.glide.n_2<Drawable> = resourceId?.let {
        requestManager.m(it).h(DecodeFormat.PREFER_RGB_565) as com.bumptech.glide.n_2<Drawable>?
    } ?: requestManager.n(url).h(DecodeFormat.PREFER_RGB_565) as com.bumptech.glide.n_2<Drawable>

    // Each option is applied only when given, and all are set before the request is bound to the
    // view.
    if (placeholder != null) {
        glideRequest.p(placeholder)
    }

    if (strategy != null) {
        glideRequest.f(strategy)
    }

    if (transformation != null) {
        glideRequest.F_2(
            com.bumptech.glide.request.g_2().y(transformation, true) as com.bumptech.glide.request.g_2
        )
    }

    glideRequest.x()
    glideRequest.I(imageView)
}

fun loadImageResource(imageView: ImageView?, placeholder: Int?, resourceId: Int?) {
    loadImageOptions(
        imageView,
        placeholder,
        null,
        DownsampleStrategy.a,
        resourceId,
        null
    )
}
