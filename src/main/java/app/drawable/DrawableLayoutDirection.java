/*
 * Stateless static wrappers that set and read a Drawable's layout direction by delegating to the
 * drawable.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

@RequiresApi
public final class DrawableLayoutDirection {

    /**
     * Passes back the drawable's boolean, which reports whether its appearance changed.
     */
    @DoNotInline
    public static boolean setLayoutDirection(Drawable param, int path) {
        return param.setLayoutDirection(path);
    }

    @DoNotInline
    public static int getLayoutDirection(Drawable param) {
        return param.getLayoutDirection();
    }

}
