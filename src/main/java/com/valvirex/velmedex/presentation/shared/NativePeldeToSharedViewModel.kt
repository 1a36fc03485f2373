/*
 * Loads featured content, takes its promo drawer list, converts each entry to a parcelable model
 * and publishes the result as an array for screens that share this ViewModel. Error-trigger
 * behaviour comes from delegation to ErrorTriggerViewModelImpl.
 */
package com.valvirex.velmedex.presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.mapper.DiscoverParcelableMapper
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import app.result.Success
import kotlinx.coroutines.launch

/**
 * This is passed as the first argument to getFeaturedContent.
 */
private const val BLANK = ""

class NativePeldeToSharedViewModel(
    private val featuredUseCase: FeaturedUseCase,
    private val discoverParcelableMapper: DiscoverParcelableMapper
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    private val _nativePeldeToDiscovers = MutableLiveData<Array<DiscoverParcelable>>()
    val nativePeldeToDiscovers: LiveData<Array<DiscoverParcelable>> get() = _nativePeldeToDiscovers

    fun getNativePeldeToFromAmsV3() {
        // viewModelScope cancels the collection when the ViewModel is cleared, and it runs on the
        // main thread, so setting value below is allowed.
        viewModelScope.launch {
            // Each emission is split into result and error, and only a Success result changes the
            // LiveData. Any other emission leaves the last published array in place.
            featuredUseCase.getFeaturedContent(BLANK, "v3").collect()
            { (result, error) ->
                if(result is Success<*>) {
                    // The code assumes that the Success payload is a FeaturedModel.
                    val featureModel = result.value as FeaturedModel
                    val peldeTo = featureModel.peldeTo
                    // A null drawer keeps the previous value, while an empty list publishes an
                    // empty array.
                    if (peldeTo != null) {
                        // Null entries are removed first, and entries that the mapper turns into
                        // null are also dropped. For example, [a, null, b] where b maps to null
                        // produces a one-element array.
                        _nativePeldeToDiscovers.value =
                            peldeTo.filterNotNull().mapNotNull { discover ->
                                discoverParcelableMapper.toDiscoverParcelable(discover)
                            }.toTypedArray()
                    }
                }
            }
        }
    }
}
