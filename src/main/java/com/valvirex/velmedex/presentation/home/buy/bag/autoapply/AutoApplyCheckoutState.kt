/*
 * State types of the auto-apply checkout view model: the one-shot process events, the shared
 * checkout inputs its requests read and write, and the data a checkout refresh is built from.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.model.BagType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData whose value reaches observers once; postEvent may be called from any thread.
 */
class LiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun postEvent(value: T) {
        postValue(value)
    }
}

enum class CheckoutProcess {
    APPLY_GIFT_CARD
}

/**
 * What a checkout refresh or request body is built from: the bag's cart and its type.
 */
data class CheckoutData(val cartData: CartData, val bagType: BagType)

/**
 * The request body kept as the current request data; the age-verification inputs are null by default.
 */
data class CheckoutRequestBody(
    val checkoutData: CheckoutData,
    val birthDate: String?,
    val isAgeVerified: Boolean?,
    val ageVerificationId: String?,
    val isShippingAddressAlreadyUpdated: Boolean
)

sealed class AutoApplyShippingAddressState

class TallaVanViewState

class PickUpGuestModel

data class ShippingViewState(val isConciergeProductInCart: Boolean = false)

class StateComponent<T>(var currentState: T)

/**
 * Checkout inputs shared by the auto-apply requests, held in memory.
 */
class CheckoutInputsProvider {
    var requestData: CheckoutRequestBody? = null
        private set
    var isShippingAddressAlreadyUpdated: Boolean = false
        private set
    private val shippingState = StateComponent(ShippingViewState())
    var isLoading: Boolean = false
    var checkout: Checkout? = null

    fun updateRequestData(requestBody: CheckoutRequestBody) {
        requestData = requestBody
    }

    fun setShippingAddressAlreadyUpdated(isEnabled: Boolean) {
        isShippingAddressAlreadyUpdated = isEnabled
    }

    fun getShippingState(): StateComponent<ShippingViewState> = shippingState

    fun updateShippingState(state: ShippingViewState) {
        shippingState.currentState = state
    }
}
