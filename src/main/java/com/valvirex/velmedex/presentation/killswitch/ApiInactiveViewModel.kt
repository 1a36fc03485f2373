/*
 * Collects the kill-switch status for the app version and republishes it through two LiveData
 * streams. It posts the whole KillSwitch whenever apiInactive is non-null, including false, and
 * posts its user message whenever an update is forced.
 */
package com.valvirex.velmedex.presentation.killswitch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.killswitch.KillSwitchUseCase
import com.valvirex.velmedex.domain.killswitch.model.KillSwitch

import kotlinx.coroutines.launch

class ApiInactiveViewModel(private val killSwitchUseCase: KillSwitchUseCase) : ViewModel() {

    private val _forceUpdate =  MutableLiveData<String>()
    val forceUpdate : LiveData<String> = _forceUpdate

    private val _apiInActive =  MutableLiveData<KillSwitch>()
    val apiInActive : LiveData<KillSwitch> = _apiInActive


    fun getKillSwitchStatus(versionName : String) {
        viewModelScope.launch {
            // One emission can update both streams. Collection lasts until the flow ends or the
            // ViewModel is cleared, and every call starts another collector.
            killSwitchUseCase.getKillSwitchStatus(versionName).collect() { killSwitch ->
                killSwitch.apiInactive?.let { _apiInActive.value = killSwitch }
                // Anything but an explicit false counts as a forced update
                if (killSwitch.forceUpdate != false) {
                    _forceUpdate.value = killSwitch.userMessage
                }
            }
        }
    }
}
