package svg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

/**
 * A Glide RequestManager whose builders are SvgRequestBuilder instances and whose stored default
 * options are always SvgRequestOptions. as(Class) creates the builders. asDrawable goes through it
 * directly, and the inherited asBitmap and load calls reach it through Glide's own calls to as and
 * asDrawable, which dispatch to these overrides. setRequestOptions converts foreign options so
 * that later casts to SvgRequestOptions succeed.
 */
public final class SvgRequestManager extends RequestManager {
    
    public SvgRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder as(@NonNull Class cls) {
        // Passes the inherited fields glide and context, so the builder shares this manager's instances.
        return new SvgRequestBuilder<>(glide, this, cls, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asBitmap() {
        // RequestManager.asBitmap calls as(Bitmap.class), which dispatches to the override above,
        // so the cast succeeds.
        return (SvgRequestBuilder) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asDrawable() {
        // Goes through as(Class) above rather than super.asDrawable(), so the result is an
        // SvgRequestBuilder.
        return (SvgRequestBuilder) as(Drawable.class);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable String str) {
        // RequestManager.load(String) calls asDrawable(), which resolves to the override above, so
        // the result is an SvgRequestBuilder.
        return (SvgRequestBuilder) super.load(str);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable @RawRes @DrawableRes Integer num) {
        return (SvgRequestBuilder) super.load(num);
    }

    // Options of another type are copied into SvgRequestOptions first
    @Override
    protected final void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Options that are already of this type are stored as they are. Any other options are
        // first copied onto a fresh SvgRequestOptions, which starts from defaults and takes every
        // value set in options.
        if (options instanceof SvgRequestOptions)
            super.setRequestOptions(options);
        else super.setRequestOptions(new SvgRequestOptions().applyOptions(options));
    }
}
