/*
 * Supplies Moshi instances that use the reflection-based Kotlin adapter factory, imported here as
 * CustomAdapterFactory. Each build() call creates a new instance.
 */
package app.network3

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as CustomAdapterFactory
import app.network2.MoshiBuilder
import com.squareup.moshi.Moshi

object MoshiBuilderProvider : MoshiBuilder {
    override fun build(): Moshi {
        val moshi =
            Moshi.Builder().apply {
                add(CustomAdapterFactory())
            }
        return moshi.build()
    }
}
