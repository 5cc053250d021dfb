/*
 * Checks whether this app build should be updated and publishes the outcome as live data for the
 * UI to observe. checkVersion fetches a version status for the configured family type and app
 * name, and a successful result is passed on to notifyAppUpdate, which posts an AppUpdateDto
 * carrying the remote-config store URL. The user's answer to the prompt is sent separately.
 */
package app.version3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.config.ConfigProvider
import app.network.api.AppUpdateApi
import app.network.api.VersionApi

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.AppUpdateDto
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto

import kotlinx.coroutines.launch

open class AppCheckVersionViewModel(
    private val getVersionStatusUseCase: VersionApi,
    private val appUpdateSaveUserResponseUseCase: AppUpdateApi,
    private val configService: ConfigProvider,
    private val familyTypeEnum: FamilyTypeEnum,
    private val appName: String
) : ViewModel() {

    private var appUpdateLiveData = MutableLiveData<AppUpdateDto>()

    fun getAppUpdate(): MutableLiveData<AppUpdateDto> {
        return appUpdateLiveData
    }

    /**
     * viewModelScope resumes on the main dispatcher after the fetch, which the later assignment to
     * LiveData.value requires.
     */
    open fun checkVersion(appVersion: String?) {
        viewModelScope.launch {
            getVersionStatusUseCase.fetchVersionStatus(familyTypeEnum, appName,appVersion)
                .also { handleVersionStatus(it) }
        }
    }

    fun saveAppUpdateUserResponse(suggestedAppVersion: String) {
        viewModelScope.launch {
            appUpdateSaveUserResponseUseCase.checkAppVersion(suggestedAppVersion)
        }
    }

    /**
     * FORCE posts a DTO with true and SUGGESTED one with false; any other state posts nothing, so
     * observers keep the previous value.
     */
    private fun notifyAppUpdate(versionStatusDto: VersionStatusDto) {
        if (versionStatusDto.appUpdateState == AppUpdateState.FORCE) {
            appUpdateLiveData.value = AppUpdateDto(configService.remoteConfig.storeUrl,true,versionStatusDto.suggestedVersion)
        } else if (versionStatusDto.appUpdateState == AppUpdateState.SUGGESTED) {
            appUpdateLiveData.value =  AppUpdateDto(configService.remoteConfig.storeUrl,false,versionStatusDto.suggestedVersion)
        }
    }

    /**
     * Failed results and successes with null data are dropped without a notification.
     */
    private fun handleVersionStatus(result: CommonResult<VersionStatusDto>) {
        if(result.status == Status.SUCCESS) {
            result.data?.let { notifyAppUpdate(it) }
        }
    }
}
