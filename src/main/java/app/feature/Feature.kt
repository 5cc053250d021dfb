package app.feature

/**
 * A switch read from the config's feature flags: [config] pairs the typology (a TypologyEnum or
 * its value) with the flag's key under that typology.
 */
interface Feature {
    val config: Pair<Any, String>
}
