package search.seeall

interface SearchResultListener {
    /**
     * Carries the query with its typology and tracking source together.
     */
    fun onSearchRequested(query: String, typology: String, trackingSource: String)
}
