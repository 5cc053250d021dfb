/*
 * Reads and writes two preferences, a default-mode flag that falls back to true and a percentage
 * font size that falls back to 100, and converts between seek bar progress, percentage and a float
 * scale. In default mode the effective size is 100 whatever is stored.
 */
package fontsize

import androidx.lifecycle.ViewModel
import app.prefs.PreferenceStore

class FontSizeViewModel(
    private val propertiesService: PreferenceStore,
) : ViewModel() {
    companion object

    // Each seek bar step adds 10 percent to the base size of 100.
    fun progressToSize(progress: Int): Int {
        return if (progress > 0) {
            100 + (progress * 10)
        } else {
            100
        }
    }

    fun getCurrentFontSize(): Int {
        return if (isDefaultFontSize()) 100 else getStoredFontSize()
    }

    fun getStoredFontSize(): Int {
        return propertiesService.getInt("FONT_SIZE", 100) ?: 100
    }

    fun getFontScale(): Float {
        // For example, a current size of 130 gives a scale of 1.3.
        return getCurrentFontSize() / 100f
    }

    fun getSeekBarProgress(): Int {
        // Inverse of progressToSize with integer division, so 135 gives 3; the clamp maps sizes
        // below 100 to 0 and above 150 to 5.
        return ((getStoredFontSize() - 100) / 10)
            .coerceIn(0, 5)
    }

    fun isDefaultFontSize(): Boolean {
        return propertiesService.getBoolean("DEFAULT_FONT_SIZE_ENABLED", true)
    }

    fun resetFontSize() {
        // Writes the read flag back, so a flag seen only through its default of true becomes
        // stored.
        setDefaultFontSizeEnabled(isDefaultFontSize())
        if (isDefaultFontSize()) {
            setStoredFontSize(100)
        }
    }

    fun setDefaultFontSizeEnabled(enabled: Boolean) {
        propertiesService.setBoolean("DEFAULT_FONT_SIZE_ENABLED", enabled)
    }

    fun setStoredFontSize(size: Int) {
        propertiesService.setInt("FONT_SIZE", size)
    }

    fun setFontSizeFromProgress(progress: Int) {
        setStoredFontSize(progressToSize(progress))
    }
}
