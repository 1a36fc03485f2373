/*
 * Holds the update-order screen state: the item list, a loading flag and one-shot navigation
 * events, each exposed as read-only LiveData over a mutable source. Errors are not raised here but
 * are read from an ErrorTriggerViewModel instance held in repository.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.update

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.extensions.setValueOrPost as setValueSafely
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.presentation.home.profile.account.myorders.update.model.UpdateOrderItem

class UpdateOrderViewModel : ViewModel(), ErrorTrigger {
    private val repository = ErrorTriggerViewModel()

    private val orderItemsMutable = MutableLiveData<List<UpdateOrderItem>>()
    val orderItems: LiveData<List<UpdateOrderItem>> = orderItemsMutable

    private val navigationEvents = SingleLiveEvent<Navigation>()
    val navigation: LiveData<Navigation> = navigationEvents

    /**
     * A SingleLiveEvent, so the loading flag is delivered as one-shot events; getLoadingState
     * exposes it.
     */
    private val loadingMutable = SingleLiveEvent<Boolean>()

    fun getOrderItems() {
        // Runs in viewModelScope, so the work stops when the ViewModel is cleared; each call
        // starts a new coroutine.
        viewModelScope.launch {
            loadingMutable.value = true
            delay(3000)
            // After a 3000 ms wait this builds five identical items, one for each index from 0 to
            // 4.
            val repo = (0 until 5).map {
                UpdateOrderItem(
                    "https://cdn.rushordertees.com/design/ZoomImage.php?src=NTUyMTM2Mw_f&style=RT2000&colorCode=WHT&x=240&y=300&width=880&height=880&scale=1.7&watermark=false&autoInvertDesign=true",
                    "https://www.nicepng.com/png/full/232-2327848_brand-logo-svg.png",
                    "Asymmetrical Colorblock Full Length in Eclipse",
                    "#7197620220000",
                    "Blue",
                    "XS",
                    "3",
                    "29.99"
                )
            }
            orderItemsMutable.value = repo
            // Loading is reset only after the list is published, so observers get the items before
            // the flag turns false.
            loadingMutable.value = false
        }
    }

    fun onBackTapped() {
        navigationEvents.setValueSafely(Navigation.Back)
    }

    fun onCloseTapped() {
        navigationEvents.setValueSafely(Navigation.Close)
    }

    fun getLoadingState(): LiveData<Boolean> =
        loadingMutable

    override val errorEvents: LiveData<RetryableError> get() =
        repository.errorEvents

    @Keep
    sealed class Navigation private constructor() {
        object Close : Navigation()

        object Back : Navigation()
    }
}
