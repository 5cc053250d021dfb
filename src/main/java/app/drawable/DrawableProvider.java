package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;

@RestrictTo
public interface DrawableProvider {

    Drawable getDrawable();

    void setDrawable(Drawable drawable);

}
