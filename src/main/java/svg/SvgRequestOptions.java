package svg;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

/**
 * Glide RequestOptions narrowed to this class, so SvgRequestManager can store its defaults in this
 * type. Each override calls the RequestOptions or BaseRequestOptions method and casts the result.
 * The declared return type stays RequestOptions, so callers must still cast to reach applyOptions.
 * The cast holds because those methods return this object, or a clone of it when auto-clone is on,
 * and a clone keeps its runtime class.
 */
public final class SvgRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions centerCrop() {
        return (SvgRequestOptions) super.centerCrop();
    }

    /**
     * SvgRequestManager.setRequestOptions calls this on a new instance to copy foreign options
     * into this type.
     */
    @CheckResult
    @NonNull
    public final SvgRequestOptions applyOptions(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Typed entry point for merging options, so callers need no cast. Same call as apply(other).
        return (SvgRequestOptions) super.apply(other);
    }

    /**
     * Fields that other has set overwrite this object's fields and unset ones are left alone; an
     * other with only a placeholder set changes just the placeholder.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions other) {
        return (SvgRequestOptions) super.apply(other);
    }

    /**
     * After this call, option changes on the instance go to a clone instead of failing, and this
     * shared instance stays the same.
     */
    @Override
    @NonNull
    public final com.bumptech.glide.request.RequestOptions autoClone() {
        return (SvgRequestOptions) super.autoClone();
    }

    @CheckResult
    @Override
    public final com.bumptech.glide.request.RequestOptions clone() {
        // The copy is unlocked, so it can be changed even when this instance is locked.
        return (SvgRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions decode(@NonNull Class cls) {
        return (SvgRequestOptions) super.decode(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (SvgRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (SvgRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Locks this instance and returns it, not a copy.
     */
    @Override
    @NonNull
    public final com.bumptech.glide.request.RequestOptions lock() {
        // After locking, option changes on this instance throw unless auto-clone is on.
        return (SvgRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions optionalCenterCrop() {
        return (SvgRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions optionalCenterInside() {
        return (SvgRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions optionalFitCenter() {
        return (SvgRequestOptions) super.optionalFitCenter();
    }

    /**
     * i is the target width and i2 the target height, in pixels.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions override(int i, int i2) {
        return (SvgRequestOptions) super.override(i, i2);
    }

    /**
     * i is a drawable resource id shown while the load runs.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions placeholder(@DrawableRes int i) {
        return (SvgRequestOptions) super.placeholder(i);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions placeholder(@Nullable Drawable drawable) {
        return (SvgRequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions priority(@NonNull Priority priority) {
        return (SvgRequestOptions) super.priority(priority);
    }

    /**
     * The raw types leave it unchecked at compile time whether value fits the Option's type.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions set(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        return (SvgRequestOptions) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so changing it forces a new load.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (SvgRequestOptions) super.signature(key);
    }

    /**
     * Clears transformations set earlier.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions dontTransform() {
        return (SvgRequestOptions) super.dontTransform();
    }

    /**
     * Unlike SvgRequestBuilder.transform, this method accepts only Bitmap transformations.
     */
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.RequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (SvgRequestOptions) super.transform(transformation);
    }
}
