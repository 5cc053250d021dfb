/*
 * Reads and saves the trailer sound setting, which defaults to off.
 */
package app.ixtevia

import app.prefs.PreferenceStore
import com.brightcove.player.edge.OfflineCatalog
import markers.ContentScreenMarker
import app.player8.OfflineVideoViewModel

@ContentScreenMarker
class TrailerSettingsViewModel(
	private val propertiesService: PreferenceStore,
	catalog: OfflineCatalog,
) : OfflineVideoViewModel(catalog) {

	fun isTrailerSoundOn(): Boolean {
		return propertiesService.getBoolean("TRAILER_SOUND_ON", false)
	}

	/**
	 * The argument is the mute state; the setting saved is its negation.
	 */
	fun setTrailerSoundOn(muted: Boolean) {
		propertiesService.setBoolean("TRAILER_SOUND_ON", !muted)
	}

}
