package account

/**
 * The account manager the app module registers as a factory. Nothing in the tree calls members on it.
 */
interface AccountManager
