/*
 * Declares an element-free annotation restricted to the library group and kept only in source.
 */
package app.util2;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public @interface RestrictedSourceMarkerD {}
