/*
 * Reports availability from the debuggable flag of the running application's info.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The developer toolbox: available only in a debuggable build of the app, where the forced
 * disconnect and version checks of the main screen are skipped.
 */
class Toolbox(private val context: Context) : Availability {

    /**
     * Infix and binds tighter than !=, so this reads as (flags and FLAG_DEBUGGABLE) != 0; a build
     * without the flag gives false.
     */
    override val isAvailable: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
