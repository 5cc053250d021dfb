/*
 * Builds the Moshi instance for OnlineConfiguration JSON, using reflection-based Kotlin adapters.
 */
package app.config2

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.network2.MoshiBuilder
import com.sydarix.qub.toolbox.config.OnlineConfiguration
import com.squareup.moshi.Moshi

object ConfigMoshiFactory : MoshiBuilder {

    override fun build(): Moshi {
        val builder = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
        val moshi = builder.build()
        // Creating the adapter here makes a type Moshi cannot adapt fail while the instance is
        // built.
        moshi.adapter(OnlineConfiguration::class.java)
        return moshi
    }
}
