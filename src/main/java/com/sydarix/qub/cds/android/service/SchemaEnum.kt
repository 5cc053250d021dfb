/*
 * Each value repeats its constant's name exactly; ENTITY, for example, has value "ENTITY".
 */
package com.sydarix.qub.cds.android.service

/**
 * Values of the "schema" query parameter of v1/entities: which form of the entity the service
 * returns.
 */
enum class SchemaEnum(val value: String) {
    PRESENTATION("PRESENTATION"),
    ENTITY("ENTITY"),
    REFERENCE("REFERENCE")
}
