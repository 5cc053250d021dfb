package app.user

/**
 * The profile details of the account as bound in the graph (implemented by [ProfileDetailsGateway]).
 */
interface ProfileDetailsProvider
