/*
 * Declares an element-free annotation, itself marked with the MetaMarker annotation.
 */
package app.annotations;

import meta.MetaMarker;

@MetaMarker
public @interface VersionedMarkerW {}
