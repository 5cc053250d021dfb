package app.region.select

/**
 * Told when the user has picked a region in the region list.
 */
interface UserRegionSelectListener {
    fun onRegionSelected()
}
