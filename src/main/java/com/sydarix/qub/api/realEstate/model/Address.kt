/*
 * Postal address model; every field is nullable, and @Keep stops code shrinking from renaming it.
 */
package com.sydarix.qub.api.realEstate.model

import androidx.annotation.Keep

@Keep
data class Address(
    val street: String?,
    val zipCode: String?,
    val city: String?
)
