/*
 * Supplies extra key-value pairs that buildAdsRequest merges into ad targeting.
 */
package advertisement

interface AdsParametersProvider {
    fun getCustomAdsParams(): Map<String, String>
}
