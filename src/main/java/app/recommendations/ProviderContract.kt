package app.recommendations

/**
 * The recommendations back end as bound in the graph (implemented by
 * `provider.RecommendationsRepository`).
 */
interface ProviderContract
