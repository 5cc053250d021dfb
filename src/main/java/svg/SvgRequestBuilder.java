package svg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.k_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.n_2;
import com.bumptech.glide.o_2;

import annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import annotation.RawRes;
import annotation.DrawableRes;

import model.ImageModel;

/**
 * Every override casts what the inherited call returns. This only works while the call returns
 * this builder or a copy made by this class; any other return type throws ClassCastException.
 */
public final class SvgRequestBuilder<TranscodeType> extends n_2 {
    public SvgRequestBuilder(com.bumptech.glide.c_2 glide, o_2 requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    public SvgRequestBuilder() {
        super(null, null, null, null);
        // Always throws after the super call, so builders come only from the four-argument
        // constructor.
        throw null;
    }

    @CheckResult
    @NonNull
    public final SvgRequestBuilder transitionWith(@NonNull k_2.c transitionOptions) {
        // Calls the e overload that takes k_2.c, not the e(k_2) override below.
        return (SvgRequestBuilder) super.e(transitionOptions);
    }

    @CheckResult
    @NonNull
    public final SvgRequestBuilder addListener(@Nullable SvgLayerListener requestListener) {
        // Same call as K(requestListener), but typed for callers that want SvgRequestBuilder
        // without a cast.
        return (SvgRequestBuilder) super.K(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 N(@Nullable String model) {
        // Both String and ImageModel models go through O, so they are handled the same way.
        return (SvgRequestBuilder) O(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 L(@Nullable ImageModel model) {
        return (SvgRequestBuilder) O(model);
    }

    @Override
    @CheckResult
    public final n_2 H_2() {
        return (SvgRequestBuilder) super.H_2();
    }

    @Override
    @CheckResult
    public final com.bumptech.glide.request.a_2 c_6() {
        // c_6 and clone share H_2 with H_2 itself. A change to H_2 affects all three.
        return (SvgRequestBuilder) super.H_2();
    }

    @Override
    @CheckResult
    public final Object clone() {
        return (SvgRequestBuilder) super.H_2();
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 E(@Nullable com.bumptech.glide.request.f_2 listener) {
        return (SvgRequestBuilder) super.E(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 M(@Nullable @RawRes @DrawableRes Integer num) {
        return (SvgRequestBuilder) super.M(num);
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 K(@Nullable SvgLayerListener svgLayerListener) {
        return (SvgRequestBuilder) super.K(svgLayerListener);
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 F_2(@NonNull com.bumptech.glide.request.a_2 options) {
        return (SvgRequestBuilder) super.F_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 a(@NonNull com.bumptech.glide.request.a_2 options) {
        // Sends a to F_2, so the two stay in step.
        return (SvgRequestBuilder) super.F_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 z(@NonNull com.bumptech.glide.load.resource.bitmap.f_2 transformation) {
        // Goes to y with true rather than to super.z.
        return (SvgRequestBuilder) super.y(transformation, true);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 x() {
        return (SvgRequestBuilder) super.x();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 D() {
        return (SvgRequestBuilder) super.D();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 d(@NonNull Class cls) {
        return (SvgRequestBuilder) super.d(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 e(@NonNull k_2 strategy) {
        return (SvgRequestBuilder) super.e(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 f(@NonNull DownsampleStrategy downsampleStrategy) {
        return (SvgRequestBuilder) super.f(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 g() {
        return (SvgRequestBuilder) super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 h(@NonNull DecodeFormat decodeFormat) {
        return (SvgRequestBuilder) super.h(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 k() {
        return (SvgRequestBuilder) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 l() {
        return (SvgRequestBuilder) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 m() {
        return (SvgRequestBuilder) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 o(int i, int i2) {
        return (SvgRequestBuilder) super.o(i, i2);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 p(@DrawableRes int i) {
        return (SvgRequestBuilder) super.p(i);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 q(@Nullable Drawable drawable) {
        return (SvgRequestBuilder) super.q(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 r(@NonNull Priority priority) {
        return (SvgRequestBuilder) super.r(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 u(@NonNull com.bumptech.glide.load.g_2 option, @NonNull Object value) {
        return (SvgRequestBuilder) super.u(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 v(@NonNull com.bumptech.glide.load.f_2 key) {
        return (SvgRequestBuilder) super.v(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 w() {
        return (SvgRequestBuilder) super.w();
    }
}
