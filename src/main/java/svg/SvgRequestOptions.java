package svg;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.k_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import annotation.DrawableRes;

/**
 * Every override casts what the inherited call returns. That holds only while the call returns
 * this object or a copy of the same class; otherwise it throws ClassCastException.
 */
public final class SvgRequestOptions extends com.bumptech.glide.request.g_2 {
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 D() {
        return (SvgRequestOptions) super.D();
    }

    @CheckResult
    @NonNull
    public final SvgRequestOptions applyOptions(@NonNull com.bumptech.glide.request.a_2<?> other) {
        // Typed entry point for merging options, so callers need no cast. Same call as a(other).
        return (SvgRequestOptions) super.a(other);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 a(@NonNull com.bumptech.glide.request.a_2 other) {
        return (SvgRequestOptions) super.a(other);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.a_2 b() {
        return (SvgRequestOptions) super.b();
    }

    @CheckResult
    @Override
    public final com.bumptech.glide.request.a_2 c_6() {
        return (SvgRequestOptions) super.c_6();
    }

    @Override
    @CheckResult
    public final Object clone() {
        // clone() and c_6() share one path, so both give the same kind of copy.
        return (SvgRequestOptions) super.c_6();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 d(@NonNull Class cls) {
        return (SvgRequestOptions) super.d(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 e(@NonNull k_2 strategy) {
        return (SvgRequestOptions) super.e(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 f(@NonNull DownsampleStrategy downsampleStrategy) {
        return (SvgRequestOptions) super.f(downsampleStrategy);
    }

    /**
     * Unlike the other overrides, this does not call the superclass. It sets t on this instance
     * and returns it, not a copy.
     */
    @Override
    @NonNull
    public final com.bumptech.glide.request.a_2 j() {
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 k() {
        return (SvgRequestOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 l() {
        return (SvgRequestOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 m() {
        return (SvgRequestOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 o(int i, int i2) {
        return (SvgRequestOptions) super.o(i, i2);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 p(@DrawableRes int i) {
        return (SvgRequestOptions) super.p(i);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 q(@Nullable Drawable drawable) {
        return (SvgRequestOptions) super.q(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 r(@NonNull Priority priority) {
        return (SvgRequestOptions) super.r(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 u(@NonNull com.bumptech.glide.load.g_2 option, @NonNull Object value) {
        return (SvgRequestOptions) super.u(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 v(@NonNull com.bumptech.glide.load.f_2 key) {
        return (SvgRequestOptions) super.v(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 w() {
        return (SvgRequestOptions) super.w();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.a_2 z(@NonNull com.bumptech.glide.load.resource.bitmap.f_2 transformation) {
        // Goes to y with true rather than to super.z, so a change to super.z does not reach this
        // class.
        return (SvgRequestOptions) super.y(transformation, true);
    }
}
