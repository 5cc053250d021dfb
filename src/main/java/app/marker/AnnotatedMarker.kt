package app.marker

import androidx.annotation.RestrictTo
import app.annotation.ApiMarker

/**
 * Carries both ApiMarker and RestrictTo and declares no members.
 */
@ApiMarker
@RestrictTo
interface AnnotatedMarker
