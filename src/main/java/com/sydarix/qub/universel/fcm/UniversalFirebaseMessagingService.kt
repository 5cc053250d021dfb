/*
 * Push message service built on PushNotificationService; through createLaunchIntent it supplies an
 * Intent aimed at MainActivity, and it passes token updates to the parent unchanged.
 */
package com.sydarix.qub.universel.fcm

import android.content.Intent
import com.sydarix.qub.universel.MainActivity
import markers.ContentScreenMarker
import app.notification.PushNotificationService

@ContentScreenMarker
class UniversalFirebaseMessagingService : PushNotificationService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun createLaunchIntent(): Intent = Intent(this, MainActivity::class.java)
}
