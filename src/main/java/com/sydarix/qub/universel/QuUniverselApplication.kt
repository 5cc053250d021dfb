/*
 * Sets up the app process: setupModules registers the listed dependency-injection modules in one
 * Koin context bound to this application, and onCreate starts the Branch SDK after the base class
 * has finished its own onCreate. The order in which the base class calls setupModules relative to
 * onCreate is not controlled here.
 */
package com.sydarix.qub.universel

import android.text.TextUtils
import android.util.Log
import app.di2.appModule
import connect.di.AuthModules
import com.sydarix.qub.toolbox.BaseQubApplication
import app.di5.AppModule
import app.di3.AppModules
import app.di4.module as koinModules
import io.branch.referral.Branch
import markers.ContentScreenMarker
import app.network4.getNetworkModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import toolbox.ToolboxAppModule

@ContentScreenMarker
class QuUniverselApplication : BaseQubApplication() {

    private fun initBranchSdk() {
        // The checked string is a constant literal, so the SDK version line is logged on every
        // start.
        if (!TextUtils.isEmpty("!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.0.3")) {
            Log.i("BranchSDK", "!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.0.3")
        }
        // Logging on; getAutoInstance reads the live or test key from the manifest and runs the preinstall check
        Branch.enableLogging()
        Branch.getAutoInstance(this)
    }

    override fun setupModules() {
        // startKoin creates the global Koin context and may only run once per process, so
        // setupModules must not be called a second time.
        startKoin {
            androidContext(this@QuUniverselApplication)
            modules(
                listOf(
                    AppModules.getModule(),
                    AppModule.module,
                    AuthModules.getModule(),
                    getNetworkModule(),
                    ToolboxAppModule.getModule(),
                    koinModules,
                    appModule,
                )
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so Branch starts only once the base application setup has
        // completed.
        initBranchSdk()
    }
}
