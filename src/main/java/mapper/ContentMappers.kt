package mapper

import app.content.mapper.AbstractContentMapper
import transform.ContentMapper

/**
 * The app's content mappers grouped in one object, so that a consumer takes a single dependency.
 */
class ContentMappers(
    val contentMapper: ContentMapper,
    val contentListItemMapper: AbstractContentMapper,
    val tabletAwareMapper: TabletAwareMapper,
    val podcastItemMapper: AbstractContentMapper,
)
