/*
 * A Glide RequestBuilder subclass whose load, listener and option methods return the same builder
 * cast back to SvgRequestBuilder. Each override calls the matching RequestBuilder or
 * BaseRequestOptions method and casts its result. The cast holds because those methods return this
 * builder, or a clone of it, and a clone keeps its runtime class. transitionWith and the
 * SvgLayerListener overload of addListener add typed entry points on top of the inherited calls.
 * SvgRequestManager.as creates these builders.
 */
package svg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import android.net.Uri;

public final class SvgRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * cls is the resource class the request produces, such as Drawable.class when
     * SvgRequestManager.asDrawable creates the builder.
     */
    public SvgRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    public SvgRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * Declared to return SvgRequestBuilder, so callers can keep chaining without the cast that
     * diskCacheStrategy's BaseRequestOptions return type needs.
     */
    @CheckResult
    @NonNull
    public final SvgRequestBuilder transitionWith(@NonNull DiskCacheStrategy transitionOptions) {
        // Calls diskCacheStrategy directly, not the diskCacheStrategy override below.
        return (SvgRequestBuilder) super.diskCacheStrategy(transitionOptions);
    }

    @CheckResult
    @NonNull
    public final SvgRequestBuilder addListener(@Nullable SvgLayerListener requestListener) {
        // Same call as addListener(RequestListener), but typed for callers that want SvgRequestBuilder
        // without a cast.
        return (SvgRequestBuilder) super.addListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable String model) {
        // Both String and Uri models go through load(Object), so they are handled the same way.
        return (SvgRequestBuilder) super.load((Object) model);
    }

    /**
     * Casting to Object selects RequestBuilder's load(Object) overload rather than its load(Uri).
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Uri model) {
        return (SvgRequestBuilder) super.load((Object) model);
    }

    /**
     * Cloning keeps the runtime class, so the copy is still an SvgRequestBuilder and the cast
     * succeeds.
     */
    @Override
    @CheckResult
    public final RequestBuilder clone() {
        return (SvgRequestBuilder) super.clone();
    }

    /**
     * Adds to the listeners already set, unlike listener below, which replaces them.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder addListener(@Nullable com.bumptech.glide.request.RequestListener listener) {
        return (SvgRequestBuilder) super.addListener(listener);
    }

    /**
     * The Integer is a raw or drawable resource id, as the annotations mark it.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable @RawRes @DrawableRes Integer num) {
        return (SvgRequestBuilder) super.load(num);
    }

    /**
     * Replaces any listeners added earlier with this one.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder listener(@Nullable com.bumptech.glide.request.RequestListener svgLayerListener) {
        return (SvgRequestBuilder) super.listener(svgLayerListener);
    }

    /**
     * Options that other has set override this builder's values; values it has not set stay
     * unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder apply(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
        return (SvgRequestBuilder) super.apply(options);
    }

    /**
     * This and the following option methods declare BaseRequestOptions as the return type, so a
     * chained caller sees the wider type even though the object is an SvgRequestBuilder.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation transformation) {
        return (SvgRequestBuilder) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions dontAnimate() {
        return (SvgRequestBuilder) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions centerCrop() {
        return (SvgRequestBuilder) super.centerCrop();
    }

    /**
     * cls is the resource class to decode into, not the type of the load model.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions decode(@NonNull Class cls) {
        return (SvgRequestBuilder) super.decode(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (SvgRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (SvgRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions fitCenter() {
        return (SvgRequestBuilder) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (SvgRequestBuilder) super.format(decodeFormat);
    }

    /**
     * The optional variants apply the transformation only to resource types that have one
     * registered and skip the others instead of failing.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions optionalCenterCrop() {
        return (SvgRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions optionalCenterInside() {
        return (SvgRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions optionalFitCenter() {
        return (SvgRequestBuilder) super.optionalFitCenter();
    }

    /**
     * i is the width and i2 the height in pixels, used in place of the view's size; override(100,
     * 50), for example, asks for 100 by 50.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions override(int i, int i2) {
        return (SvgRequestBuilder) super.override(i, i2);
    }

    /**
     * i is a drawable resource id shown while the load runs.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions placeholder(@DrawableRes int i) {
        return (SvgRequestBuilder) super.placeholder(i);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions placeholder(@Nullable Drawable drawable) {
        return (SvgRequestBuilder) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions priority(@NonNull Priority priority) {
        return (SvgRequestBuilder) super.priority(priority);
    }

    /**
     * Because the types are raw, the compiler does not check that value matches the Option's type.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions set(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        return (SvgRequestBuilder) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so changing it forces a new load for the same model.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (SvgRequestBuilder) super.signature(key);
    }

    /**
     * Removes transformations set earlier, such as centerCrop.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions dontTransform() {
        return (SvgRequestBuilder) super.dontTransform();
    }
}
