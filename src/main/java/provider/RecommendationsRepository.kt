/*
 * Implements ProviderContract with an empty body, keeping a private PfuApiService.
 */
package provider

import app.pfu.PfuApiService
import app.recommendations.ProviderContract

class RecommendationsRepository(private val qubService: PfuApiService) : ProviderContract
