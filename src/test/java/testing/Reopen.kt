/*
 * Extensions on AppStart for later sessions in the same process. reopen replaces MainActivity and
 * replays the splash hand-back that launchAgainst and finishSplash perform at first start.
 * offlineDevice removes the internet capability so the app's connectivity checks report offline.
 */
package testing

import android.content.Context
import android.net.ConnectivityManager
import com.sydarix.qub.universel.MainActivity
import com.sydarix.qub.universel.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The user closes the app's screen and opens the app again later in the same process: a new
 * MainActivity and its splash, which hands back as at the first start. Unlike [AppStart.launch],
 * the device's network is left as it is. Returns the new MainActivity (also in [AppStart.main]).
 */
fun AppStart.reopen(timeoutMs: Long = 15_000): MainActivity {
    // The old MainActivity is destroyed first, so it never runs alongside the new one.
    main.pause().stop().destroy()
    main = Robolectric.buildActivity(MainActivity::class.java).setup()
    val request = shadowOf(main.get()).nextStartedActivityForResult.intent
    main.pause().stop()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, request).setup()
    // Unlike finishSplash, a timeout is not reported: the result is delivered whatever the splash
    // holds at that point.
    waitUntil(timeoutMs) { splash.get().isFinishing }
    splash.pause().stop()
    main.restart()
    shadowOf(main.get()).receiveResult(request, shadowOf(splash.get()).resultCode, shadowOf(splash.get()).resultIntent)
    main.resume()
    waitUntil(1_000) { false }
    return main.get()
}

/** The device's active network loses its internet access (airplane mode, no coverage). */
fun AppStart.offlineDevice() {
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A new capability set is empty, so NET_CAPABILITY_INTERNET is absent on the active network;
    // TestBackend.onlineDevice adds it back.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
}
