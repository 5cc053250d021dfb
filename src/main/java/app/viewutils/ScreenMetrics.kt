/*
 * Reports the display's pixel height and width from the application's resources, read fresh on
 * each call.
 */
package app.viewutils

import android.app.Application
import markers.ContentScreenMarker

@ContentScreenMarker
class ScreenMetrics(private val application: Application) {

    fun getScreenHeight(): Int = application.resources.displayMetrics.heightPixels

    fun getScreenWidth(): Int = application.resources.displayMetrics.widthPixels
}
