/*
 * Declares an empty source-only annotation whose use is restricted to the library group.
 */
package app.util2;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public @interface RestrictedSourceMarkerE {}
