/*
 * Classifies a catalog error by exact, case-sensitive string matches: geo-blocking on the subcode,
 * not-found on either of two codes.
 */
package app.player.errors2

import com.brightcove.player.edge.CatalogError

object CatalogErrorChecks {
    fun isGeoBlocked(error: CatalogError): Boolean {
        return error.catalogErrorSubcode == "CLIENT_GEO"
    }

    fun isNotFound(error: CatalogError): Boolean {
        return error.catalogErrorCode == "VIDEO_NOT_FOUND"
                || error.catalogErrorCode == "RESOURCE_NOT_FOUND"
    }
}
