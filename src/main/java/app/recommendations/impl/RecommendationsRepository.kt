/*
 * Recommendations implementation holding a provider contract, with no members of its own.
 */
package app.recommendations.impl

import app.recommendations.ProviderContract
import app.recommendations.Recommendations

class RecommendationsRepository(
    private val recommendationsProvider: ProviderContract
) : Recommendations
