/*
 * Lets an object write its state into a map and read it back.
 */
package app.dto

interface MapSerializable {
    fun toMap(map: MutableMap<Any, Any?>)
    fun fromMap(map: Map<Any, Any?>): Any?
}
