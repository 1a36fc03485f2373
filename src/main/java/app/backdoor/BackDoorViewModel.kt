package app.backdoor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import app.prefs.PersonalizationPrefs
import app.result.Success
import cart.AppComponent
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.AccountUseCase

/**
 * ViewModel for the back door screen.
 */
class BackDoorViewModel(
    private val addToCartUseCase: AppComponent,
    private val accountUseCase: AccountUseCase,
    private val personalizationPreferences: PersonalizationPrefs
) : ViewModel() {
    /**
     * Holds whether the latest add-to-cart emission was a Success, not the account's login state.
     */
    private val _authenticated = MutableLiveData<Boolean>()
    val authenticated: LiveData<Boolean> = _authenticated

    /**
     * Checks the current user logged status.
     *
     * @return true if the user is logged or guest, false otherwise
     */
    private fun checkLoggedStatus(status: AccountLoggedStatus?): Boolean {
        // A null status, as when no account is loaded, counts as neither and returns false.
        return status == AccountLoggedStatus.AuthenticatedStatus ||
            status == AccountLoggedStatus.GuestStatus
    }

    /**
     * Adds a magic SKU to the user's cart using the given `sku`, `store`, and `brand`.
     * Posts to the `authenticated` property whether the add-to-cart operation succeeded.
     *
     * @param sku The SKU (stock keeping unit) of the item to add to the cart.
     * @param store The store where the item is located. If it is an empty string,
     * `null` is used instead.
     * @param brand The brand the item is added for.
     */
    fun addMagicSku(sku: String, store: String, brand: String) {
        viewModelScope.launch {
            // Quantity is fixed at one and an empty store is sent as null; the associate flag
            // comes from stored preferences.
            addToCartUseCase.addToCart(
                AddToCartBody(null, sku, 1, if (store.isEmpty()) null else store, 1, null),
                brand,
                personalizationPreferences.isAssociate
            ).map { it is Success }.collect {
                _authenticated.value = it
            }
        }
    }

    /**
     * Checks if the user is authenticated or a guest and invokes the appropriate callback.
     *
     * If the user is authenticated or a guest, the `moveToRecognizedCallback` is invoked.
     * Otherwise the `errorCallback` is invoked with an error message.
     *
     * @param moveToRecognizedCallback Callback invoked when the user is authenticated or a guest.
     * @param errorCallback Callback invoked otherwise, with an error message.
     */
    fun moveToRecognizedTapped(
        moveToRecognizedCallback: () -> Unit,
        errorCallback: (String) -> Unit
    ) {
        viewModelScope.launch {
            // A null account gives a null status and so takes the error branch.
            val userLoggedStatus = accountUseCase.getAccount()?.userLoggedStatus
            if (checkLoggedStatus(userLoggedStatus)) {
                // Neither callback runs if the ViewModel is cleared before the account lookup
                // returns.
                moveToRecognizedCallback()
            } else {
                errorCallback("User is not authenticated or guest, please login first")
            }
        }
    }
}
