/*
 * Extension that gives any reflective Type its raw class through Moshi's Types.getRawType.
 */
package com.squareup.moshi

import java.lang.reflect.Type

fun Type.rawType(): Class<*> = Types.getRawType(this)
