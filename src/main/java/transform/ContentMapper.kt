package transform

/**
 * Maps content for the repositories. The app module, and the di3 bindings that import it as
 * `mapper.ContentMapper` / `app.content.mapper.ContentMapper`, only pass it on.
 */
interface ContentMapper
