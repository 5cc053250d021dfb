/*
 * Turns analytics events into Comscore view notifications. Only screen events are forwarded, and
 * each one carries a single label map built from the event properties. The category label is
 * picked by checking the feed name, source, channel name and owner properties against fixed values
 * in a fixed order, and the first match wins. Session and user identity calls are accepted but do
 * nothing, so the tracker keeps no state and every call stands alone.
 */
package analytics

import com.comscore.Analytics
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import tracking.AnalyticsProvider
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ComscoreAnalyticsTracker() : AnalyticsProvider {

    /**
     * The event name is ignored; only the type and the properties affect what Comscore receives.
     */
    override fun trackEvent(
        type: EventType,
        name: String,
        properties: Map<String, String>?
    ) {
        // Every type other than SCREEN is dropped without any call, so only screen views reach
        // Comscore.
        when(type){
            EventType.SCREEN ->  Analytics.notifyViewEvent(buildComscoreLabels(properties))
            else -> {}
        }
    }

    /**
     * This does nothing, so Comscore gets no session id from this tracker.
     */
    override fun setSessionUuid(uuid: String) {}

    /**
     * Both arguments are ignored, including a null user id or null properties.
     */
    override fun setUserIdentity(userId: String?, properties: Map<String, String?>?) {}

    /**
     * Returns a new map with exactly one entry, the NS_CATEGORY key mapped to the chosen category.
     * A null properties map, or one that matches no branch, yields an empty category value.
     */
    fun buildComscoreLabels(properties: Map<String, String>?): Map<String, String> {
        // Each branch reads the properties again and turns missing values into empty strings. An
        // empty string equals none of the literals in the predicates below, so a missing key can
        // never cause a match. All comparisons are exact and case-sensitive. Branch order settles
        // overlaps: an event whose source matches an earlier brand and whose owner is RADIO gets
        // the earlier label, not the radio one.
        val ns_category =
            when {
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isTvaNouvelles(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "TVANOUVELLES"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isJdm(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "JDM"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isJdq(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "JDQ"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isSalutBonjour(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "SALUTBONJOUR"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isSacDeChips(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "LESACDECHIPS"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isSevenDays(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "7JOURS"
                // This is the only predicate that also reads the channel name. Either source value
                // in its list, or the matching channel name, is enough even when the feed name is
                // different.
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isTvaSports(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty(), properties?.get(TrackingProperties.CHANNEL_NAME.value).orEmpty()) } -> "TVASPORTS"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isTwentyFourHours(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "24HEURES"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isClinDoeil(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "CLINDOEIL"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isBillie(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "BILLIE"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isSilo57(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "SILO57"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isCoupDePouce(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "COUPDEPOUCE"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isPesesurStart(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "PESESURSTART"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isHublo(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "HUBLO"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isPorteMonnaie(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty()) } -> "PORTE-MONNAIE"
                // Here the source, not the feed name, is passed as the first argument, and the
                // owner is checked too; the feed name plays no part. For example, with no feed
                // name or source and an owner of MUSIC, every earlier branch fails and this one
                // matches.
                properties?.get(TrackingProperties.SOURCE.value).orEmpty().let { isQubMusique(it, properties?.get(TrackingProperties.OWNER.value).orEmpty()) } -> "QUBMUSIQUE"
                // This branch and the ones after it can match on the owner alone, but only once
                // every feed-name and source check above has failed.
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isQubRadio(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty(), properties?.get(TrackingProperties.OWNER.value).orEmpty()) } -> "QUBRADIO"
                properties?.get(TrackingProperties.FEED_NAME.value).orEmpty().let { isTvaPlus(it, properties?.get(TrackingProperties.SOURCE.value).orEmpty(), properties?.get(TrackingProperties.OWNER.value).orEmpty()) } -> "TVA Plus"
                // Last check before the fallback. If nothing matches, the category becomes an
                // empty string.
                properties?.get(TrackingProperties.SOURCE.value).orEmpty().let { isVrai(it, properties?.get(TrackingProperties.OWNER.value).orEmpty()) } -> "VRAI"
                else -> ""
            }

        val labels = mutableMapOf(
            TrackingProperties.NS_CATEGORY.value to ns_category
        )
        return labels
    }

    /**
     * Each predicate below is an OR of exact matches, so either the display feed name or the short
     * source code is enough.
     */
    private fun isTvaNouvelles(feedName: String, source: String) = feedName == "TVA Nouvelles" || source == "tvan"

    private fun isJdm(feedName: String, source: String) = feedName == "Le Journal de Montréal" || source == "jdm"

    private fun isJdq(feedName: String, source: String) = feedName == "Le Journal de Québec" || source == "jdq"

    private fun isSalutBonjour(feedName: String, source: String) = feedName == "Salut Bonjour" || source == "sb"

    private fun isSacDeChips(feedName: String, source: String) = feedName == "Le sac de chips" || source == "sdc"

    private fun isSevenDays(feedName: String, source: String) = feedName == "7 jours" || source == "7jours"

    private fun isTvaSports(feedName: String, source: String, channelName: String) = feedName == "TVA Sports" || source in listOf("tvas", "tvas2") || channelName == "TVASPORTS"

    private fun isTwentyFourHours(feedName: String, source: String) = feedName == "24 heures" || source == "24heures"

    private fun isClinDoeil(feedName: String, source: String) = feedName == "Clin d'oeil" || source == "clindoeil"

    private fun isBillie(feedName: String, source: String) = feedName == "billie" || source == "billiejean"

    /**
     * The source literal here starts with an uppercase letter, and the value must match that
     * casing exactly.
     */
    private fun isSilo57(feedName: String, source: String) = feedName == "Silo 57" || source == "Silo57"

    private fun isCoupDePouce(feedName: String, source: String) = feedName == "Coup de Pouce" || source == "coupdepouce"

    private fun isPesesurStart(feedName: String, source: String) = feedName == "Pèse sur start" || source == "pss"

    private fun isHublo(feedName: String, source: String) = feedName == "Hublo" || source == "hublo"

    private fun isPorteMonnaie(feedName: String, source: String) = feedName == "Portemonnaie" || source == "portemonnaie"

    private fun isQubMusique(source: String, owner: String) = source == "qubmusique" || owner == "MUSIC"

    private fun isQubRadio(feedName: String, source: String, owner: String) = feedName == "QUB radio" || source == "qubradio" || owner == "RADIO"

    /**
     * Matches on feed name, source or owner; any one of the three is enough.
     */
    private fun isTvaPlus(feedName: String, source: String, owner: String) = feedName == "Yoopa" || source == "tvaplus" || owner == "TVAPLUS"

    private fun isVrai(source: String, owner: String) = source == "vrai" || owner == "VRAI"

}
