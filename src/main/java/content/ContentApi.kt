package content

/**
 * The content API the content repository is built on. Nothing in the tree calls members on it.
 */
interface ContentApi
