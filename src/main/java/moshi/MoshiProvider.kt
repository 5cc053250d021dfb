/*
 * Abstraction for obtaining a configured Moshi instance.
 */
package moshi

import com.squareup.moshi.Moshi

interface MoshiProvider {
    fun build(): Moshi
}
