/*
 * Declares a getter and setter for one Drawable, restricted to its library group.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface DrawableProvider {

    Drawable getDrawable();

    void setDrawable(Drawable drawable);

}
