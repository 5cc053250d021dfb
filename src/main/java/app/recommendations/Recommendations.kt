package app.recommendations

/**
 * The recommendations source as bound in the graph, on top of a [ProviderContract].
 */
interface Recommendations
