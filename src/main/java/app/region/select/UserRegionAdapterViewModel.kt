/*
 * Holds the region treated as current and carries out region changes. The current region is read
 * from the session on first need and cached. An update runs in viewModelScope. The cache and the
 * LiveData change only after the updater returns, and that LiveData change is what the adapter
 * observes.
 */
package app.region.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.SessionApi
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.qub.toolbox.BaseViewModel
import kotlinx.coroutines.launch
import region.UserRegionUpdater
import region.fromRegionCode

class UserRegionAdapterViewModel(
    private val updateAndSaveUserRegionUseCase: UserRegionUpdater,
    private val authenticationService: SessionApi
) : BaseViewModel() {

    private var selectedRegion: UserRegionEnum? = null
    private val regionLiveData = MutableLiveData<UserRegionEnum>()

    fun getCurrentRegion() : UserRegionEnum {
        // When the lookup yields null nothing is cached, so the session is read again on the next
        // call and MONTREAL is returned meanwhile.
        if (selectedRegion == null) {
            val session = authenticationService.getSession()
            selectedRegion = session?.userRegion.fromRegionCode()
        }
        return selectedRegion ?: UserRegionEnum.MONTREAL
    }

    fun getRegionLiveData(): MutableLiveData<UserRegionEnum> {
        return regionLiveData
    }

    fun updateUserRegion(userRegionEnum: UserRegionEnum) {
        viewModelScope.launch {
            // If updateRegion throws, the two lines below never run, leaving the cached region and
            // the LiveData unchanged.
            updateAndSaveUserRegionUseCase.updateRegion(userRegionEnum)
            selectedRegion = userRegionEnum
            getRegionLiveData().value = userRegionEnum
        }
    }
}
