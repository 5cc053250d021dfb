/*
 * Exposes a single read-only flag telling a mapper whether it targets tablets.
 */
package mapper

/**
 * A content mapper that knows whether it maps for a tablet layout.
 */
interface TabletAwareMapper {
    val isTablet: Boolean
}
