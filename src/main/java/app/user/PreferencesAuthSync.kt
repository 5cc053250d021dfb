/*
 * Region preferences sync built from a region saver and a session service; the class body is
 * empty.
 */
package app.user

import app.session.SessionApi
import region.RegionPreferencesSync
import region.UserRegionSaver

class PreferencesAuthSync(
    private val userPreferencesProvider: UserRegionSaver,
    private val authenticationService: SessionApi,
) : RegionPreferencesSync
