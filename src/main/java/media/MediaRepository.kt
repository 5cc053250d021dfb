package media

/**
 * The media repository of the Koin graph. No caller asks it for media yet, so it declares no
 * members.
 */
class MediaRepository
