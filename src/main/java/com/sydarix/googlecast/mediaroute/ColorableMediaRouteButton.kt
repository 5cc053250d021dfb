/*
 * Remembers the last indicator drawable so that setColor can tint it. Before every click it checks
 * a CastStateHandler, so a refused user sees the refusal instead of the route chooser.
 */
package com.sydarix.googlecast.mediaroute

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton
import app.cast2.CastStateHandler
import com.netcosports.andjdm.R

/**
 * A [MediaRouteButton] whose Cast icon can be tinted with [setColor].
 */
class ColorableMediaRouteButton : MediaRouteButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** The indicator last set through [setRemoteIndicatorDrawable]. */
    private var remoteIndicator: Drawable? = null

    override fun setRemoteIndicatorDrawable(d: Drawable?) {
        // Stored before super, so after setColor this holds the tinted wrapper, and the next
        // setColor tints that wrapper.
        remoteIndicator = d
        super.setRemoteIndicatorDrawable(d)
    }

    /**
     * Tints the Cast icon with [color] (an ARGB value). Without an icon set yet, the library's
     * default Cast icon is tinted and used.
     */
    fun setColor(color: Int) {
        // When no indicator has been set and the default drawable also resolves to null, setColor
        // returns and the icon is left as it was.
        val source = remoteIndicator ?: ContextCompat.getDrawable(context, R.drawable.mr_button_dark) ?: return
        // mutate keeps the tint from spreading to other drawables that share the same state, such
        // as the default icon used elsewhere.
        val tinted = DrawableCompat.wrap(source).mutate()
        DrawableCompat.setTint(tinted, color)
        setRemoteIndicatorDrawable(tinted)
    }

    private var unauthorizedListener: CastStateHandler? = null

    /** While [listener] refuses casting, a click calls it instead of opening the route chooser. */
    fun setUnauthorizedListener(listener: CastStateHandler?) {
        unauthorizedListener = listener
    }

    override fun performClick(): Boolean {
        val listener = unauthorizedListener
        // A refused click returns true without calling super, so no chooser opens and no click
        // listener runs; with no listener set, clicks behave as usual.
        if (listener != null && listener.isRefused()) {
            listener.showRefusal()
            return true
        }
        return super.performClick()
    }
}
