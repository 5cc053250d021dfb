/*
 * Fills the format specifier of a template with a version name, using String.format.
 */
package formatting

/** Puts a version name into a localised template such as "Version %s". */
object VersionFormatter {
    fun format(template: String, version: String): String = String.format(template, version)
}
