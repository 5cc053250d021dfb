/*
 * Supplies a configured Moshi instance to whoever needs JSON mapping.
 */
package app.network2

import com.squareup.moshi.Moshi

interface MoshiBuilder {
    fun build(): Moshi
}
