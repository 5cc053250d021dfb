/*
 * Declares an internal section-filter type for universal search responses that adds nothing to its
 * base.
 */
package app.search

import app.sections2.AbstractSectionFilters
import com.sydarix.qub.common.media.dto.UniversalSearchResponse

internal class UniversalSearchResult : AbstractSectionFilters<UniversalSearchResponse>()
