/*
 * Application base that starts Firebase, the subclass's Koin modules and ThreeTen, then watches
 * the process lifecycle so a content refresh runs when the app comes back to the foreground. On
 * Android 14 and later it makes .jar files in the cache directory owner-read-only, both those
 * present at startup and any created later, seen through a FileObserver. The config getters pass
 * player-config values to AdUnitProvider.
 */
package com.sydarix.qub.toolbox

import android.app.Application
import android.os.Build
import android.os.FileObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.ConfigProvider
import app.di2.AdUnitProvider
import app.logging.Logger
import analytics.comscore.ComscoreConfig
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermission

abstract class BaseQubApplication : Application(), AdUnitProvider, DefaultLifecycleObserver {

  /**
   * Koin's inject is lazy, so the modules must be loaded before the getters below are first read.
   */
  private val configManager: ConfigProvider by inject()

  override val configLabel: String
    get() = configManager.playerConfig.brightcoveAccountId

  override val configToken: String
    get() = configManager.playerConfig.brightcoveKey

  override val configEndpoint: String
    get() = configManager.playerConfig.adsBaseUrl

  override val configRegion: String
    get() = configManager.playerConfig.pauseAdsBaseUrl

  /**
   * Called in onCreate before any injected property is used.
   */
  abstract fun setupModules()

  private val crashReporter: Logger by inject()

  private val featureFlags: ComscoreConfig by inject()

  private val startupTask: ContentLoader by inject()

  /**
   * Set on every process stop, so the first onStart after launch skips the refresh and only
   * returns from the background trigger it.
   */
  private var pendingStart: Boolean = false

  override fun onCreate() {
    super<Application>.onCreate()
    // The default FirebaseApp (Remote Config, Crashlytics, Messaging), from the google_app_id options.
    FirebaseApp.initializeApp(this)
    setupModules()
    AndroidThreeTen.init(this)
    // Added after setupModules because onStart reads startupTask, which Koin resolves from those
    // modules.
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      // Make .jar files in the cache directory read-only, now and when new ones appear
      val files: Array<File>? = cacheDir.listFiles()
      if (files != null) {
        val filteredFiles = files.filter { it.name.endsWith(".jar") }
        filteredFiles.forEach { restrictJarPermissions(it) }
      }
      watchCacheForJars()
    }
  }

  /**
   * Kept in a field because a FileObserver that is garbage-collected stops delivering events.
   */
  private var cacheObserver: FileObserver? = null

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
    if (pendingStart) {
      // Each return starts the refresh in a new main-thread scope, and onStop does not cancel it.
      MainScope().launch {
        startupTask.refresh()
      }
      pendingStart = false
    }
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
    pendingStart = true
  }

  private fun watchCacheForJars() {
    val cacheDir = this.cacheDir.path
    // The path given to onEvent is relative to the watched directory, so it is resolved against
    // cacheDir below.
    cacheObserver = object : FileObserver(cacheDir, FileObserver.CREATE) {
      override fun onEvent(
        event: Int,
        path: String?,
      ) {
        if (path?.endsWith(".jar") == true) {
          val file = File(this@BaseQubApplication.cacheDir, path)
          restrictJarPermissions(file)
        }
      }
    }.also { it.startWatching() }
  }

  private fun restrictJarPermissions(file: File) {
    try {
      val path = file.toPath()
      // A set holding only OWNER_READ turns, for example, rw------- into r--------, which also
      // removes the owner's write access.
      val permissions = setOf(PosixFilePermission.OWNER_READ)
      Files.setPosixFilePermissions(path, permissions)
    } catch (e: Exception) {
      crashReporter.logThrowable(e)
    }
  }
}
