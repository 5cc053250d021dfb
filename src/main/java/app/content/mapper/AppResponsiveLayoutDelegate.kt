/*
 * Declares one read-only phone-or-tablet flag that implementations fix when built.
 */
package app.content.mapper

/**
 * Lays content out for the screen it is shown on: phone or tablet.
 */
interface AppResponsiveLayoutDelegate {
    val isTablet: Boolean
}
