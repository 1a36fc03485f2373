/*
 * Sends the pickup person's details through the shipping-method use case and exposes the resulting
 * checkout and a loading flag as LiveData. Failures go through the delegated ErrorTrigger, and its
 * retry action runs the same request again.
 */
package checkout.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.shipping.ShippingMethodUseCase
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.ui.common.SingleLiveEvent
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class EditPickupViewModel(
    private val shippingInfoUseCase: ShippingMethodUseCase
) : ViewModel(), ErrorTrigger by ErrorTriggerViewModel() {

    private var isLoading = SingleLiveEvent<Boolean>()
    private var checkout = MutableLiveData<Checkout>()

    val checkoutState: LiveData<Checkout>
        get() = checkout

    val loading: LiveData<Boolean>
        get() = isLoading

    fun sendPickupInfo(person: Person?) {
        viewModelScope.launch {
            // Only the person argument is passed; the other three are null. Loading turns on when
            // the flow starts and turns off after a thrown exception or after each emitted result.
            shippingInfoUseCase.updateShippingMethod(null, null, null, person).onStart {
                isLoading.value = true
            }.catch {
                isLoading.value = false
            }.collect { result ->
                isLoading.value = false
                when (result) {
                    is Success -> {
                        checkout.value = result.value
                    }
                    is Failure -> {
                        // The retry lambda calls sendPickupInfo again with the same person, which
                        // starts a new coroutine. An exception caught above only clears loading
                        // and shows no error.
                        showError(result.reason) {
                            sendPickupInfo(person)
                        }
                    }
                }
            }
        }
    }
}
