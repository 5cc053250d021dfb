/*
 * Pairs a typology with an optional sub-typology that defaults to null.
 */
package app.typology

data class TypologySubTypology(
    val typology: String,
    val subTypology: String? = null,
)
