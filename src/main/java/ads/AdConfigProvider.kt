package ads

/**
 * The ad config provider the app module registers as a factory. Nothing in the tree calls members
 * on it.
 */
interface AdConfigProvider
