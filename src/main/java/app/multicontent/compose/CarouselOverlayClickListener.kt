/*
 * Lets the overlay on a locked premium carousel hand its two button taps to whoever hosts that
 * carousel.
 */
package app.multicontent.compose

/**
 * The two buttons of the overlay laid over a carousel of premium content the user cannot play:
 * remove that content from the list, or go to the login screen.
 */
interface CarouselOverlayClickListener {
    fun performDeletePremiumContentFromCarouselOverlay()

    fun performNavigateToLoginFromCarouselOverlay()
}
