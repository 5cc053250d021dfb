package ads

/**
 * Supplies the ads of a player in the form that player takes ([T]): IMA requests for
 * Brightcove, an ad break for JW Player.
 */
interface AdProvider<T>
