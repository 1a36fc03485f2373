/*
 * Holds the discover items for the native promo drawer. loadNativePeldeTo starts a
 * featured-content request and hands each result to NativePeldeToCollector, which writes the
 * mapped array back into this view model's LiveData. Error-trigger behaviour is delegated to
 * ErrorTriggerViewModel.
 */
package presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import featured2.FeaturedUseCase
import kotlinx.coroutines.launch
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.mapper.DiscoverParcelableMapper

class NativePeldeToSharedViewModel(
    private val featuredUseCase: FeaturedUseCase,
    internal val discoverParcelableMapper: DiscoverParcelableMapper
) : ViewModel(), ErrorTrigger by ErrorTriggerViewModel() {

    /**
     * Internal and mutable so NativePeldeToCollector can publish results; other callers only
     * see the read-only peldeTo.
     */
    internal val peldeToLiveData = MutableLiveData<Array<DiscoverParcelable>>()
    val peldeTo: LiveData<Array<DiscoverParcelable>>
        get() = peldeToLiveData

    fun loadNativePeldeTo() {
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared; calling this again starts another collection alongside any that are still
        // running.
        viewModelScope.launch {
            featuredUseCase.getFeatured("", "v3")
                .collect(NativePeldeToCollector(this@NativePeldeToSharedViewModel))
        }
    }
}
