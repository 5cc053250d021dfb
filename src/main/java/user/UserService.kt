package user

/**
 * The user service the app module registers as a single. Nothing in the tree calls members on it.
 */
interface UserService
