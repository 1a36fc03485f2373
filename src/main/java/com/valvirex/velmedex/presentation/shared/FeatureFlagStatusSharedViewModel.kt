/*
 * Shares one filter-parameter string between screens that use the same ViewModel instance: writers
 * call updatefeatureFilterParam and observers read the read-only LiveData.
 */
package com.valvirex.velmedex.presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FeatureFlagStatusSharedViewModel : ViewModel(){
    private val _featureFilterParamLiveData = MutableLiveData<String>()
    val featureFilterParamLiveData: LiveData<String> get() = _featureFilterParamLiveData

    fun updatefeatureFilterParam(filterParam: String) {
        // Assigning value must happen on the main thread.
        _featureFilterParamLiveData.value = filterParam
    }
}
