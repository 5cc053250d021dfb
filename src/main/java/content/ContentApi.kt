package content

/**
 * The content API the content repository is built on; the main content client
 * (app.pfu.PfuApiService) is one. Nothing in the tree calls members on it.
 */
interface ContentApi
