package com.sydarix.qub.universel

import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import app.di2.appModule
import connect.di.AuthModules
import com.sydarix.qub.toolbox.BaseQubApplication
import app.di5.AppModule
import app.di3.AppModules
import app.di4.module as koinModules
import io.branch.referral.Branch
import io.branch.referral.b_2
import io.branch.referral.e_2
import io.branch.referral.i_2
import io.branch.referral.v_2
import markers.ContentScreenMarker
import app.network4.getNetworkModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import toolbox.ToolboxAppModule

@ContentScreenMarker
class QuUniverselApplication : BaseQubApplication() {

    /**
     * Called from onCreate. The setup block below runs only while Branch.t is null, and the
     * preinstall check after it runs on every call.
     */
    private fun initBranchSdk() {
        if (!TextUtils.isEmpty("!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.0.3")) {
            Log.i("BranchSDK", "!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.0.3")
        }
        v_2.h = true
        Branch.u = true
        // i_2.a ends up true only if both calls to i_2.a(this) return true. Otherwise the live key
        // name "io.branch.sdk.BranchKey" is looked up.
        val isRealIntent: Boolean = !i_2.a(this)

        if (Branch.t == null) {
            Branch.t = Branch(applicationContext)
            val isUserCaught = i_2.a(this)
            i_2.a = if (isRealIntent) false else isUserCaught
            var branchKey: String? = null
            if (TextUtils.isEmpty(branchKey)) {
                // The key is read from the manifest meta-data first, then from string resources
                val keyName = if (i_2.a) "io.branch.sdk.BranchKey.test" else "io.branch.sdk.BranchKey"
                // Any failure while reading the meta-data gives null, which falls through to the
                // string-resource lookup.
                branchKey = try {
                    val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    applicationInfo.metaData?.let { metaData ->
                        val key = metaData.getString(keyName)
                        try {
                            // When the test key is selected but not present, the live key name is
                            // tried as a fallback.
                            if (key == null && i_2.a) applicationInfo.metaData.getString("io.branch.sdk.BranchKey") else key
                        } catch (e: Exception) {
                            key
                        }
                    }
                } catch (e: Exception) {
                    null
                }
                if (TextUtils.isEmpty(branchKey)) {
                    try {
                        // getIdentifier returns 0 for an unknown name and getString(0) throws. The
                        // exception is swallowed and the key stays empty.
                        branchKey = resources.getString(resources.getIdentifier(keyName, "string", packageName))
                    } catch (ignore: Exception) {
                    }
                }
            }
            // An empty key still reaches Branch.t.b.l, as the "bnc_no_value" marker after the
            // warning, so this branch never skips the call.
            val keyChanged = if (TextUtils.isEmpty(branchKey)) {
                v_2.a("Warning: Please enter your branch_key in your project's Manifest file!")
                Branch.t.b.l("bnc_no_value")
            } else {
                Branch.t.b.l(branchKey)
            }
            // The two resets run only when the call above returned true.
            if (keyChanged) {
                Branch.t.i.clear()
                Branch.t.f.a()
            }
            Branch.t.d = applicationContext
            Branch.u = true
            val branch = Branch.t
            try {
                val lifecycleCallbacks = b_2()
                lifecycleCallbacks.a = 0
                lifecycleCallbacks.b = HashSet()
                branch.q = lifecycleCallbacks
                unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                registerActivityLifecycleCallbacks(branch.q)
                Branch.v = true
            } catch (e: NoSuchMethodError) {
                Branch.v = false
                Branch.u = false
                v_2.a("BranchApp class can be used only with API level 14 or above. Please make sure your minimum API level supported is 14. If you wish to use API level below 14 consider calling getInstance(Context) instead.")
            } catch (e: NoClassDefFoundError) {
                Branch.v = false
                Branch.u = false
                v_2.a("BranchApp class can be used only with API level 14 or above. Please make sure your minimum API level supported is 14. If you wish to use API level below 14 consider calling getInstance(Context) instead.")
            }
        }
        // This check runs even when Branch.t already existed before this call.
        val referrable2 = Branch.t
        if (referrable2 != null) {
            // Preinstall data path comes from a system property
            var content: String? = null
            try {
                // SystemProperties is reached by reflection because it is not a public class. Any
                // failure leaves content null and no thread is started.
                content = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java).invoke(null, "io.branch.preinstall.apps.path") as String?
            } catch (ignore: Exception) {
            }
            // The worker runs on its own thread so onCreate does not wait for it.
            if (!TextUtils.isEmpty(content)) Thread(e_2(content, referrable2, this)).start()
        }
    }

    override fun setupModules() {
        // startKoin may run only once per process; a second call throws.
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
        // Branch setup runs after the base class's onCreate has finished.
        initBranchSdk()
    }
}
