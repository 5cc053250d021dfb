package content

/**
 * The content repository the app module registers as a single. Nothing in the tree calls members
 * on it.
 */
interface ContentRepository
