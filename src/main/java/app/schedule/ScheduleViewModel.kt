/*
 * Gives the schedule screen a family-specific address from remote config and passes family
 * selections on to the analytics event service.
 */
package app.schedule

import androidx.lifecycle.ViewModel
import tracking.AnalyticsEventService
import app.config.ConfigProvider
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

class ScheduleViewModel(
    private val analyticsEventService: AnalyticsEventService,
    private val configService: ConfigProvider
) : ViewModel() {

    /**
     * Returns a remote-config URL: the TV schedule URL for TVAPLUS, the radio one for RADIO, and
     * an empty string for any other family type.
     */
    fun getFamilyTitle(familyType: FamilyTypeEnum): String {
        return when (familyType) {
            FamilyTypeEnum.TVAPLUS -> configService.remoteConfig.scheduleUrl
            FamilyTypeEnum.RADIO -> configService.remoteConfig.radioScheduleUrl
            else -> ""
        }
    }

    fun trackFamilySelection(familyType: FamilyTypeEnum) {
        analyticsEventService.onFamilySchedule(familyType)
    }
}
