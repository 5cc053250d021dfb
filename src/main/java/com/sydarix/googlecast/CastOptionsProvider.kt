/*
 * Builds the Cast framework's options from a receiver app id that each subclass reads from
 * resources, and adds no extra session providers.
 */
package com.sydarix.googlecast

import android.content.Context
import android.content.res.Resources
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

/**
 * Cast framework options whose receiver application id is supplied by the subclass.
 */
abstract class CastOptionsProvider : OptionsProvider {

    /** The Cast receiver application id to launch on the device. */
    abstract fun getReceiverApplicationId(resources: Resources): String

    /**
     * Only the receiver id is set; everything else keeps the CastOptions.Builder defaults.
     */
    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
            .setReceiverApplicationId(getReceiverApplicationId(context.resources))
            .build()
    }

    /**
     * null adds no session providers beyond the framework's own.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
