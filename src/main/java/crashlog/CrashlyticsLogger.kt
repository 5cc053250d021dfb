/*
 * log forwards a message to FirebaseCrashlytics. It catches the RuntimeException thrown when
 * Crashlytics is not available, so logging never stops the caller.
 */
package crashlog

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Writes breadcrumb messages to the Crashlytics log that goes with the next crash report.
 */
class CrashlyticsLogger {

    /**
     * Adds [message] to the Crashlytics log; does nothing while Firebase is not initialised.
     */
    fun log(message: String) {
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (notInitialised: RuntimeException) {
            // No default FirebaseApp, or no Crashlytics component in it: there is no crash report to add to.
        }
    }
}
