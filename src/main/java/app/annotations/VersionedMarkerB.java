package app.annotations;

/**
 * Meta-annotated with MetaMarker; it has no members, so uses take no arguments.
 */
@MetaMarker
public @interface VersionedMarkerB {}
