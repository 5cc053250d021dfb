package app.di5

import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import app.search6.SearchResponseMarker
import app.search.UniversalSearchResult

internal object UniversalSearchDefinition : Function2<n10.a_2, k10.a_2, SearchResponseMarker<UniversalSearchResponse>> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): SearchResponseMarker<UniversalSearchResponse> {
        // UniversalSearchResult takes no dependencies, and the return type fixes the marker to
        // UniversalSearchResponse.
        return UniversalSearchResult()
    }
}
