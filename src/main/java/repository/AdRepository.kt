package repository

/**
 * Ad data of the players.
 */
interface AdRepository
