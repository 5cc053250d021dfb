/*
 * Base for "more" screens that follow the shared browse state: from construction it collects
 * browse-state updates and republishes valid ones as a family type through LiveData, while
 * subclasses decide which family types are valid and which one is the fallback.
 */
package app.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.browse.HomeBrowseRepository
import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlinx.coroutines.launch

abstract class BaseMoreViewModel(
    private val browseStateService: HomeBrowseRepository
) : ViewModel() {

    private val browseStateFlow: MutableLiveData<FamilyTypeEnum> = MutableLiveData()

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            browseStateService.observeBrowseState().collect {
                applyBrowseState(it)
            }
        }
    }

    private fun resolveFamilyType(familyType: FamilyTypeEnum): FamilyTypeEnum {
        return if (isValidFamilyType(familyType)) familyType else getDefaultFamilyType()
    }

    private fun applyBrowseState(browseState: BrowseState) {
        // Browse keys that don't name a family type are ignored
        val familyType = try {
            FamilyTypeEnum.valueOf(browseState.browseKey)
        } catch (e: IllegalArgumentException) {
            null
        }
        // A rejected family type leaves the LiveData holding its previous value instead of
        // switching to the default.
        if (familyType != null && isValidFamilyType(familyType)) {
            browseStateFlow.value = resolveFamilyType(familyType)
        }
    }

    abstract fun getDefaultFamilyType(): FamilyTypeEnum

    abstract fun isValidFamilyType(familyType: FamilyTypeEnum): Boolean

    fun getFamilyTypeLiveData(): LiveData<FamilyTypeEnum> = browseStateFlow

    /**
     * This reads the repository value directly, so unlike the LiveData it turns a rejected family
     * type into getDefaultFamilyType().
     */
    fun getCurrentFamilyType(): FamilyTypeEnum = resolveFamilyType(browseStateService.getFamilyType())
}
