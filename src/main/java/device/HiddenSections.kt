/*
 * Supplies a fixed set of section name strings, and each call builds a new list.
 */
package device

object HiddenSections {
    fun sectionNames(): List<String> =
        listOf(
            "RATTRAPAGE",
            "QUB_RADIO_DIRECT",
            "QUB_RADIO_BALADOS",
            "HORAIRE",
            "TVA_DIRECT",
            "EMISSIONS",
            "FILMS",
            "CONCOURS",
            "CALENDRIER_AVENT",
            "HORAIRE_RADIO",
        )
}
