/*
 * Bridges the speaker manager's flows into LiveData for the speaker menu and turns a user's pick
 * into dismiss or type-selected signals. At construction, three collectors copy the available
 * speakers, the active speaker and the discovery-done flag into LiveData. The manager is then
 * initialized with the view model's scope and is disposed when the view model is cleared. A call
 * to selectSpeaker hands the item to the selector. It then asks the filter whether the menu should
 * close; if the menu stays open, it raises the cast or bluetooth flag instead.
 */
package app.speakers

import androidx.annotation.RestrictTo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem

import markers.ContentScreenMarker

import app.speaker.SpeakerFilter
import app.speaker.SpeakerSelector
import app.session.SessionApi
import speaker.SpeakerItemManager

import kotlinx.coroutines.launch

@ContentScreenMarker
public class SpeakerMenuViewModel(
    private val speakerItemService: SpeakerItemManager,
    private val changeSpeakerUseCase: SpeakerSelector,
    private val shouldDismissSpeakerMenuUseCase: SpeakerFilter,
    private val authenticationService: SessionApi,
) : ViewModel() {
    /**
     * Each mutable field is written only inside this class. The UI sees it through the read-only
     * LiveData next to it.
     */
    private val _selectedSpeaker = MutableLiveData<SpeakerItem?>()
    public val selectedSpeaker: LiveData<SpeakerItem?> = _selectedSpeaker

    private val _availableSpeakers = MutableLiveData<List<SpeakerItem>>()
    public val availableSpeakers: LiveData<List<SpeakerItem>> = _availableSpeakers

    private val _castRoutesDiscoveryDone = MutableLiveData<Boolean>()
    public val castRoutesDiscoveryDone: LiveData<Boolean> = _castRoutesDiscoveryDone

    private val _bluetoothSelected = MutableLiveData<Boolean>()
    public val bluetoothSelected: LiveData<Boolean> = _bluetoothSelected

    private val _castSelected = MutableLiveData<Boolean>()
    public val castSelected: LiveData<Boolean> = _castSelected

    /**
     * Set on every selectSpeaker call, so observers get a new value each time, even when it
     * repeats.
     */
    private val _dismiss = MutableLiveData<Boolean>()
    public val dismiss: LiveData<Boolean> = _dismiss

    /**
     * The collectors are launched before the manager is initialized. All of them run in
     * viewModelScope, so they are cancelled together when the view model is cleared.
     */
    init {
        observeAll()
        speakerItemService.init(viewModelScope)
    }

    private fun observeAll() {
        observeAvailableSpeakers()
        observeActiveSpeaker()
        observeCastRoutesDiscovery()
    }

    private fun observeAvailableSpeakers() {
        viewModelScope.launch {
            // Assigning `.value` needs the main thread. That holds here because viewModelScope
            // dispatches on the main thread.
            speakerItemService.speakerItems.collect { speakerItems ->
                _availableSpeakers.value = speakerItems
            }
        }
    }

    private fun observeActiveSpeaker() {
        viewModelScope.launch {
            speakerItemService.activeSpeakerItem.collect { speaker ->
                _selectedSpeaker.value = speaker
            }
        }
    }

    private fun observeCastRoutesDiscovery() {
        viewModelScope.launch {
            speakerItemService.isDiscoveryDone.collect { done ->
                _castRoutesDiscoveryDone.value = done
            }
        }
    }

    /**
     * DEVICE raises neither flag. The flags are only ever set to true, never reset, in this class.
     */
    private fun applySpeakerTypeSelection(type: SpeakerType) {
        if (type == SpeakerType.CAST) {
            _castSelected.value = true
        } else if (type == SpeakerType.BLUETOOTH) {
            _bluetoothSelected.value = true
        }
    }

    public fun isGuest(): Boolean = authenticationService.isGuest()

    @RestrictTo
    override fun onCleared() {
        super.onCleared()
        // Releases the manager initialized in init. Its scope is already being cancelled at this
        // point.
        speakerItemService.dispose()
    }

    /**
     * The speaker is switched before the dismiss decision, so the switch happens whether or not
     * the menu closes. For example, if isSelectable returns false for a CAST item, dismiss becomes
     * false and castSelected becomes true.
     */
    public fun selectSpeaker(speakerItem: SpeakerItem) {
        changeSpeakerUseCase.selectSpeaker(speakerItem)
        val shouldDismiss = shouldDismissSpeakerMenuUseCase.isSelectable(speakerItem)
        _dismiss.value = shouldDismiss
        // When the menu stays open, flag the selected speaker type.
        if (!shouldDismiss) {
            applySpeakerTypeSelection(speakerItem.type)
        }
    }
}
