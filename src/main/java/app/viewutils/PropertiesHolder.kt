/*
 * Wraps a PreferenceStore in a private property and declares no members.
 */
package app.viewutils

import app.prefs.PreferenceStore
import markers.ContentScreenMarker

@ContentScreenMarker
class PropertiesHolder(private val propertiesService: PreferenceStore)
