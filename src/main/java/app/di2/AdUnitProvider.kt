/*
 * Contract for the object that holds four configuration strings, each with a function that returns
 * it unchanged, so callers may read either form.
 */
package app.di2

/**
 * Implemented by the Application (BaseQubApplication), which fills the four values from the
 * media player config; the player modules and the JW player fragment read them through the
 * functions below, with "" when the application is not an AdUnitProvider.
 */
interface AdUnitProvider {

    /** Brightcove account id. */
    val configLabel: String

    /** Brightcove policy key. */
    val configToken: String

    /** Base URL of the video (IMA) ads. */
    val configEndpoint: String

    /** Ad unit of the pause ads. */
    val configRegion: String

    /**
     * The pairing is accountId to configLabel, policy to configToken, adUnit to configEndpoint and
     * getAdUnitId to configRegion.
     */
    fun accountId(): String = configLabel

    fun policy(): String = configToken

    fun adUnit(): String = configEndpoint

    fun getAdUnitId(): String = configRegion
}
