/*
 * Loads what the confirmation screen needs for one checkout and publishes the mapped rows through
 * orderConfirmationItemsLiveData. initWithCheckout runs in viewModelScope. It looks up cached
 * stores for the cart's pickup nodes, reads the sign-in status, hands both to the mapper and posts
 * the result, and only after that calls enableSessionFlag.
 */
package app.orderconfirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authstate.AuthStateManager
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem
import kotlinx.coroutines.launch
import storelocator.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

class OrderConfirmationViewModel(
    private val mapper: OrderConfirmationMapper,
    private val storeUseCase: StoreUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val valueCenterFlagUseCase: AuthStateManager
) : ViewModel() {

    private val orderConfirmationItems = MutableLiveData<List<OrderConfirmationItem>>()
    val orderConfirmationItemsLiveData: LiveData<List<OrderConfirmationItem>>
        get() = orderConfirmationItems

    fun initWithCheckout(checkout: Checkout) {
        viewModelScope.launch {
            // The groupBy keys give each shipToNode once; dropping null leaves only pickup store
            // ids, and a null cart list asks for none.
            val stores = storeUseCase.getCachedStoresById(
                (checkout.cartItems?.groupBy { it.shipToNode }?.keys ?: emptySet()).filterNotNull()
            )
            val isSignedInResult = signedInStatusUseCase.getSignedInStatus()

            // Assigned through value, which the main dispatcher of viewModelScope permits; each
            // call replaces the previous list.
            orderConfirmationItems.value = mapper.mapToItems(
                checkout = checkout,
                stores = stores,
                isSignedIn = isSignedInResult is AccountLoggedStatus.AuthenticatedStatus
            )
            valueCenterFlagUseCase.enableSessionFlag()
        }
    }
}
