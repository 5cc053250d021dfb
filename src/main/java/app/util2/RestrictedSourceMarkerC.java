/*
 * Declares an empty annotation, limited to the library group and discarded after compilation.
 */
package app.util2;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public @interface RestrictedSourceMarkerC {}
