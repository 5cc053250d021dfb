/*
 * Builds a new Moshi on each call, with the reflection-based Kotlin adapter factory added.
 */
package moshi

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as MoshiAdapter

object MoshiProviderImpl : MoshiProvider {
    override fun build(): Moshi = Moshi.Builder().add(MoshiAdapter()).build()
}
