/*
 * Empty marker interface annotated with RestrictTo and declaring no members.
 */
package app.marker

import androidx.annotation.RestrictTo

@RestrictTo
interface RestrictedMarker
