/*
 * Builds the messaging service under Robolectric, feeds it one push message assembled from a
 * Bundle, and then reads what reached the shadow NotificationManager. The title, the body and the
 * pending intent's saved Intent are compared with the values put in the Bundle, so one test covers
 * both what is displayed and where a tap leads.
 */
package com.sydarix.qub.universel.fcm

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification that opens the app at the message's link. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aMessageIsShownAndOpensItsLink() {
        val service = Robolectric.buildService(UniversalFirebaseMessagingService::class.java).create().get()
        // The title and body keys are those RemoteMessage reads a notification from, and NAV_URI
        // carries the link that the tap must open.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Les voisins")
            putString("gcm.n.body", "Un nouvel épisode est en ligne")
            putString("NAV_URI", "qub-universel://video/les-voisins-s2e3")
        })
        // The message is passed straight to onMessageReceived, without going through the messaging
        // library's delivery.
        service.onMessageReceived(message)

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails if the message produced no notification or produced more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Les voisins", shadowOf(notification).contentTitle)
        assertEquals("Un nouvel épisode est en ligne", shadowOf(notification).contentText)
        // savedIntent is the Intent wrapped in the pending intent, so its component and data show
        // the tap target without firing it.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component?.className)
        assertEquals("qub-universel://video/les-voisins-s2e3", open.dataString)
    }
}
