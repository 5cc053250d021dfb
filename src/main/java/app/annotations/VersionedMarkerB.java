/*
 * Declares an empty annotation that is itself annotated with MetaMarker.
 */
package app.annotations;

import meta.MetaMarker;

@MetaMarker
public @interface VersionedMarkerB {}
