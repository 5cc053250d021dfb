/*
 * A more-menu view model whose default family is RADIO and which accepts four family types;
 * createFamilyFilter turns three of them into a MoreFragmentState built from remote-config slugs.
 */
package browse.family

import app.config.ConfigProvider
import app.home.browse.HomeBrowseRepository
import app.more.BaseMoreViewModel
import app.more.MoreFragmentState
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

class RadioFamilyBrowser(
    browseStateService: HomeBrowseRepository,
    private val configService: ConfigProvider
) : BaseMoreViewModel(browseStateService) {

    override fun getDefaultFamilyType() = FamilyTypeEnum.RADIO

    /**
     * HORAIRE passes this check but has no branch in createFamilyFilter, so it gets a null filter
     * there.
     */
    override fun isValidFamilyType(familyType: FamilyTypeEnum): Boolean {
        return (familyType == FamilyTypeEnum.RADIO ||
                familyType == FamilyTypeEnum.VIDEO ||
                familyType == FamilyTypeEnum.HORAIRE ||
                familyType == FamilyTypeEnum.CONCOURS)
    }

    /**
     * Any type not named below yields null. VIDEO gets a state with only a slug, while RADIO and
     * CONCOURS also pass a fixed second string.
     */
    fun createFamilyFilter(familyType: FamilyTypeEnum): MoreFragmentState? {
        return when (familyType) {
            FamilyTypeEnum.VIDEO -> (MoreFragmentState(configService.remoteConfig.moreMenuEmissionsSlug))
            FamilyTypeEnum.RADIO -> (MoreFragmentState(configService.remoteConfig.baladosSlug, "QUB_RADIO_BALADOS"))
            FamilyTypeEnum.CONCOURS -> (MoreFragmentState(configService.remoteConfig.moreMenuConcoursSlug, "CONCOURS"))
            else -> null
        }
    }
}
