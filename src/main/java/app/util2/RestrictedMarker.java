/*
 * Declares an empty interface whose use is restricted to the library group.
 */
package app.util2;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface RestrictedMarker { }
