/*
 * Backs an address edit screen in checkout. Each edit or deletion goes to two places: the saved
 * profile address and the checkout's shipping method. Results reach the screen through LiveData.
 * Each public action runs a profile request and a shipping info request as separate coroutines in
 * viewModelScope, and these share the loading flag and two completion booleans. setCheckout must
 * run before deleteAddress, because deletion reads the stored checkout to pick the next selected
 * address. A successful shipping update emits the new Checkout, and a failure emits a Unit event
 * instead.
 */
package app.shipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.shipping.ShippingMethodUseCase
import app.checkout.util.CheckoutUtils
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.ui.common.SingleLiveEvent
import app.profile.address.AddressMapper
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shipping.address2.DeleteShippingAddressUseCase
import shipping.address2.UpdateShippingAddressUseCase
import ui.AccountUseCase

class EditAddressViewModel(
    private val formAddressMapper: AddressMapper,
    private val updateAddressUseCase: UpdateShippingAddressUseCase,
    private val deleteShippingAddressUseCase: DeleteShippingAddressUseCase,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val shippingInfoUseCase: ShippingMethodUseCase,
    private val accountUseCase: AccountUseCase,
) : ViewModel(), ErrorTrigger {

    /**
     * Nothing in this class posts to it; it only supplies the errorEvents override at the end.
     */
    private val events = ErrorTriggerViewModel()
    private val loading = MutableLiveData<Boolean>()
    /**
     * observeLoading hands out this read-only view, so only this class can change the loading
     * state.
     */
    private val loadingLiveData: LiveData<Boolean> = loading
    private val singleShippingAddress = SingleLiveEvent<Boolean>()

    private val checkoutState = SingleLiveEvent<Checkout>()
    private val shippingInfoResult = SingleLiveEvent<Unit>()
    /**
     * Set only by setCheckout; reading it earlier, as deleteAddress does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkout: Checkout

    // Loading is hidden only after both the profile request and the shipping info request have completed.
    private var updateInProfileDone: Boolean = false
    private var deleteInProfileDone: Boolean = false

    private fun deleteAddressInProfile(addressId: String?) {
        viewModelScope.launch {
            // A null or empty id skips the request and only marks this side as done.
            if (addressId.isNullOrEmpty()) {
                deleteInProfileDone = true
                return@launch
            }
            // The token is fetched only after the id check, so an empty id causes no account call.
            val token = accountUseCase.getAccessToken()
            deleteShippingAddressUseCase.deleteShippingAddress(
                addressId,
                profileFeatureFlagsHelper.isAddressMicroserviceEnabled(),
                profileFeatureFlagsHelper.isHeadlessShippingAddressEnabled(),
                token,
            ).onStart { loading.value = true }
                .onCompletion {
                    // The profile side raises deleteInProfileDone and the shipping side raises
                    // updateInProfileDone. Whichever finishes second sees the other's flag set,
                    // hides loading and clears both flags for the next round.
                    deleteInProfileDone = true
                    if (updateInProfileDone) {
                        loading.value = false
                        updateInProfileDone = false
                        deleteInProfileDone = false
                    }
                }
                .collect {
                }
        }
    }

    /**
     * Every address built here is marked valid, and a null addressId is passed through unchanged.
     */
    private fun buildCheckoutAddress(formAddress: FormAddress, addressId: String?) = CheckoutAddress(
        addressId = addressId,
        firstName = formAddress.firstName,
        lastName = formAddress.lastName,
        address1 = formAddress.addressLine1,
        address2 = formAddress.addressLine2,
        city = formAddress.city,
        stateOrProvinceCode = formAddress.state,
        postalCode = formAddress.zipCode,
        phone = formAddress.dayPhone,
        valid = true,
    )

    private fun updateInProfile(formAddress: FormAddress, addressId: String?) {
        viewModelScope.launch {
            if (addressId.isNullOrEmpty()) {
                // Same shortcut as the delete path: the profile side counts as done without a
                // request, so the shipping side alone will hide loading.
                deleteInProfileDone = true
                return@launch
            }
            val token = accountUseCase.getAccessToken()

            val shippingAddress = formAddressMapper.toShippingAddress(
                addressId = addressId,
                formAddress = formAddress,
            )
            updateAddressUseCase.updateShippingAddress(
                token,
                shippingAddress,
                profileFeatureFlagsHelper.isAddressMicroserviceEnabled(),
                profileFeatureFlagsHelper.isHeadlessShippingAddressEnabled(),
            ).onStart { loading.value = true }
                .onCompletion {
                    // Uses the same profile-side flag as the delete path, so either profile action
                    // pairs with updateShippingInfo in the handshake.
                    deleteInProfileDone = true
                    if (updateInProfileDone) {
                        loading.value = false
                        updateInProfileDone = false
                        deleteInProfileDone = false
                    }
                }
                .collect {
                }
        }
    }

    private fun updateShippingInfo(checkoutAddress: CheckoutAddress) {
        viewModelScope.launch {
            // Only the address is given; the other three arguments are null.
            shippingInfoUseCase.updateShippingMethod(
                null,
                null,
                checkoutAddress,
                null,
            ).onStart {
                loading.value = true
            }.onCompletion {
                // Example: the profile request finishes first and sets deleteInProfileDone, then
                // this completes, sees it set, hides loading and resets both flags.
                updateInProfileDone = true
                if (deleteInProfileDone) {
                    loading.value = false
                    deleteInProfileDone = false
                    updateInProfileDone = false
                }
            }.collect {
                // A Success publishes the updated checkout, and a Failure fires the retry or
                // notice event instead.
                when (it) {
                    is Success -> {
                        checkoutState.value = it.value
                    }

                    is Failure -> {
                        shippingInfoResult.value = Unit
                    }
                }
            }
        }
    }

    fun deleteAddress(addressId: String?) {
        viewModelScope.launch {
            // The nested launch returns at once because the called method starts its own
            // coroutine, so the profile and shipping work run concurrently in no fixed order.
            launch {
                deleteAddressInProfile(addressId)
            }
            launch {
                val addresses = CheckoutUtils.sortValidAddresses(checkout.shippingAddresses)
                val deleteAddressId = CheckoutUtils.findAddressById(addresses, addressId)
                // Throws NoSuchElementException when no address in the sorted list is selected.
                val checkoutAddress = addresses.first { it.selected }
                // Deleting the selected address moves the selection to the next one in sorted
                // order, wrapping to the first when the selected address is last.
                val nextAddress: CheckoutAddress = if (deleteAddressId == checkoutAddress) {
                    // With three sorted addresses and the selected one at index 2, position
                    // becomes 3 and 3 % 3 picks index 0.
                    val position = addresses.indexOf(checkoutAddress) + 1
                    addresses[position % addresses.size]
                } else {
                    checkoutAddress
                }
                updateShippingInfo(nextAddress)
            }
        }
    }

    fun observeCheckout(): LiveData<Checkout> {
        return checkoutState
    }

    fun setCheckout(checkout: Checkout) {
        this.checkout = checkout
        // Only a list of exactly one address gives true; a null list compares null with 1 and
        // gives false.
        singleShippingAddress.value = (checkout.shippingAddresses?.size == 1)
    }

    fun observeShippingInfoResult(): LiveData<Unit> {
        return shippingInfoResult
    }

    fun observeSingleShippingAddress(): LiveData<Boolean> {
        return singleShippingAddress
    }

    fun updateAddress(formAddress: FormAddress, addressId: String?) {
        viewModelScope.launch {
            // Both updates start together, and the completion flags decide when loading is hidden.
            launch {
                updateInProfile(formAddress, addressId)
            }
            launch {
                updateShippingInfo(buildCheckoutAddress(formAddress, addressId))
            }
        }
    }

    fun observeLoading(): LiveData<Boolean> {
        return loadingLiveData
    }

    /**
     * Errors reach the screen only through the ErrorTriggerViewModel held in events.
     */
    override val errorEvents: LiveData<RetryableError> get() = events.errorEvents
}
