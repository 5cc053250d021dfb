/*
 * Static wrappers that each pass their arguments straight to the Drawable method of the same name
 * and return its result unchanged, so behaviour, exceptions and null handling are those of the
 * drawable itself. The class keeps no state, so the methods can be called in any order.
 * @DoNotInline keeps every wrapper a separate method rather than letting it be folded into the
 * caller.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RequiresApi
public final class DrawableCompat {

    @DoNotInline
    public static boolean canApplyTheme(Drawable param) {
        return param.canApplyTheme();
    }

    @DoNotInline
    public static void applyTheme(Drawable param, Resources.Theme path) {
        param.applyTheme(path);
    }

    /**
     * Arguments go on in the order resources, parser, attribute set, theme; parse failures from
     * the drawable surface as XmlPullParserException or IOException.
     */
    @DoNotInline
    public static void inflate(Drawable param, Resources table, XmlPullParser parser, AttributeSet path, Resources.Theme drawable) throws XmlPullParserException, IOException {
        param.inflate(table, parser, path, drawable);
    }

    /**
     * The two floats are passed on as the x and y hotspot coordinates, whatever their parameter
     * names suggest.
     */
    @DoNotInline
    public static void setHotspot(Drawable param, float tint, float drawable) {
        param.setHotspot(tint, drawable);
    }

    /**
     * The four ints are handed on in Drawable's left, top, right, bottom order, despite the names
     * used here.
     */
    @DoNotInline
    public static void setHotspotBounds(Drawable left, int param, int i, int list, int inflatedDrawable) {
        left.setHotspotBounds(param, i, list, inflatedDrawable);
    }

    @DoNotInline
    public static void setTint(Drawable param, int tint) {
        param.setTint(tint);
    }

    @DoNotInline
    public static void setTintList(Drawable param, ColorStateList id) {
        param.setTintList(id);
    }

    @DoNotInline
    public static void setTintMode(Drawable param, PorterDuff.Mode mode) {
        param.setTintMode(mode);
    }

    @DoNotInline
    public static ColorFilter getColorFilter(Drawable param) {
        // Returns whatever filter the drawable reports, which is null when none has been set.
        return param.getColorFilter();
    }

}
