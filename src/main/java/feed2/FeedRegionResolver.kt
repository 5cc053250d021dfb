/*
 * Returns the session's region only for feeds flagged as regionalized; a null or non-regional feed
 * gives null, and without a session fromRegionCode receives a null code.
 */
package feed2

import app.session.SessionApi
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.qub.toolbox.BaseViewModel
import region.fromRegionCode

class FeedRegionResolver constructor(private val authenticationService: SessionApi) : BaseViewModel() {

    fun resolveRegion(feedDto: FeedDto?): UserRegionEnum? {
        return if (feedDto?.isRegionalized == true) {
            authenticationService.getSession()?.userRegion.fromRegionCode()
        } else {
            null
        }
    }

}
