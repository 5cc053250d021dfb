package app.feature

/**
 * A feature flag, looked up in the remote settings' feature flag map.
 *
 * @param config the typology (a TypologyEnum or its value) and the flag's key within it
 */
abstract class Feature(val config: Pair<Any?, String>)
