/*
 * Provides fixed-string checks on a nullable custom id; a null id never equals any constant, so
 * every check then returns false.
 */
package app.custompage

object CustomIdMatcher {

    private val REAL_ESTATE_SLUGS: List<String> = listOf("real-estate-data")

    fun isRealEstateSlug (customId: String?) : Boolean {
        return REAL_ESTATE_SLUGS.contains(customId)
    }

    fun isRealEstateData(customId: String?) : Boolean {
        return "real-estate-data" == customId
    }

    fun isMobileNotifications(customId: String?) : Boolean {
        return "mobile-notifications" == customId
    }
}
