package svg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.l_2;
import com.bumptech.glide.manager.q_2;
import com.bumptech.glide.n_2;
import com.bumptech.glide.o_2;

import annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import annotation.RawRes;
import annotation.DrawableRes;

/**
 * Every builder this manager returns is an SvgRequestBuilder, which makes the casts below hold.
 */
public final class SvgRequestManager extends o_2 {
    
    public SvgRequestManager(com.bumptech.glide.c_2 glide, l_2 lifecycle, q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 a(@NonNull Class cls) {
        // Passes the inherited fields a and b, so the builder shares this manager's instances.
        return new SvgRequestBuilder<>(a, this, cls, b);
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 g() {
        return (SvgRequestBuilder) super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 k() {
        // Goes through a(Class) above rather than super.k(), so the result is an
        // SvgRequestBuilder.
        return (SvgRequestBuilder) a(Drawable.class);
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 n(@Nullable String str) {
        return (SvgRequestBuilder) super.n(str);
    }

    @Override
    @CheckResult
    @NonNull
    public final n_2 m(@Nullable @RawRes @DrawableRes Integer num) {
        return (SvgRequestBuilder) super.m(num);
    }

    // Options of another type are copied into SvgRequestOptions first
    @Override
    public final void q(@NonNull com.bumptech.glide.request.g_2 options) {
        // Already the right type, so it goes through unchanged.
        if (options instanceof SvgRequestOptions)
            super.q(options);
        else super.q(new SvgRequestOptions().applyOptions(options));
    }
}
