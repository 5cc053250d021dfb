package app.user

/**
 * The profile details of the account as bound in the graph (implemented by [ProfileDetailsStore]).
 */
interface ProfileDetailsStorage
