/*
 * Contract for anything that exposes a map of string properties.
 */
package analytics

interface PropertiesProvider {
    val properties: Map<String, String>
}
