/*
 * Empty marker interface carrying the ApiMarker and RestrictTo annotations.
 */
package app.marker

import androidx.annotation.RestrictTo
import markers.ApiMarker

@ApiMarker
@RestrictTo
interface AnnotatedMarker
