package com.sydarix.qub.toolbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.launch
import markers.ContentScreenMarker
import app.navigation2.Screen
import app.navigation2.ScreenRepository
import app.popup.ExclusiveContentService

@ContentScreenMarker
open class BaseViewModel(private val exclusiveContentDialogService: ExclusiveContentService? = null, private val qubNavigationService: ScreenRepository? = null) : ViewModel() {
    val errors = MutableLiveData<Event2<Exception?>>()
    val loading = MutableLiveData<Boolean>()

    fun pushScreenEvent(screen: Screen) {
        viewModelScope.launch { qubNavigationService?.addScreen(screen) }
    }

    fun isExclusiveContent(contentDto: ContentDto?): Boolean =
        exclusiveContentDialogService?.requiresPermission(contentDto) ?: false

    /**
     * Returns at once whether login is required; the dialog is launched in viewModelScope, so it
     * may appear after this returns.
     */
    fun showExclusiveContentPopupDialogIfNecessary(contentDto: ContentDto?): Boolean {
        val isLoginRequired = isExclusiveContent(contentDto)
        if (isLoginRequired) {
            viewModelScope.launch {
                exclusiveContentDialogService?.sendPermissionMessage(contentDto)
            }
        }
        return isLoginRequired
    }
}
