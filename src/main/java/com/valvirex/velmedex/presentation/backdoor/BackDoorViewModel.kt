/*
 * Handles three back-door actions: adding a SKU to the cart and publishing the outcome as
 * LiveData, checking the account's login state before running either a success or an error
 * callback, and navigating to a product list. Coroutine work runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.valvirex.velmedex.presentation.backdoor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.buy.AddToCartUseCase
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import app.result.Success
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

public class BackDoorViewModel(
  private val addToCartUseCase: AddToCartUseCase,
  private val accountUseCase: AccountUseCase,
  private val personalizationPreferences: PersonalizationPreferencesImpl,
  ) : ViewModel() {
  /**
   * Set to true when the add-to-cart flow emits a Success and to false for any other result; it
   * stays unset until the first emission.
   */
  private val _onItemAdded = MutableLiveData<Boolean>()

  public val onItemAdded: LiveData<Boolean> = _onItemAdded

  public fun addMagicSku(
    sku: String,
    store: String,
    brand: String,
  ) {
    viewModelScope.launch {
      // Quantity is always 1, and an empty store string becomes a null storeId, e.g. "" -> null
      // and "123" -> "123".
      val body = AddToCartBody(skuId = sku, quantity = 1, dralatixStoreId = store.takeIf { it.length > 0 })
      addToCartUseCase.invoke(body, brand, personalizationPreferences.getAssociatePref())
          .map { it is Success }
          .collect {
        _onItemAdded.value = it
      }
    }
  }

  public fun moveToRecognizedTapped(moveToRecognizedCallback: () -> Unit, errorCallback: (String) ->
      Unit) {
    viewModelScope.launch {
      // When account info is null, the status is null, which fails the check below and takes the
      // error path.
      val loggedInUserStatus = accountUseCase.getAccountInfo()?.userLoggedStatus
      val isAuthenticatedOrGuest = isUserAuthenticatedOrGuest(loggedInUserStatus)
      if (isAuthenticatedOrGuest) {
        moveToRecognizedCallback.invoke()
      } else {
        errorCallback.invoke("User is not authenticated or guest, please login first")
      }
    }
  }

  private fun isUserAuthenticatedOrGuest(accountLoggedStatus: AccountLoggedStatus?): Boolean =
      (accountLoggedStatus == AccountLoggedStatus.AuthenticatedStatus ||
      accountLoggedStatus == AccountLoggedStatus.GuestStatus)

  public fun onBackdoorEvent(event: BackDoorEvents, navController: NavController) {
    return when (event) {
      is BackDoorEvents.NavigateToPlpWithCategoryId -> {
        val action = MainNavGraphDirections.actionGlobalProductListDest(
          categoryId = event.categoryId
        )
        navController.navigate(action)
      }
    }
  }

  public sealed class BackDoorEvents {
    public data class NavigateToPlpWithCategoryId(
      public val categoryId: String,
    ) : BackDoorEvents()
  }
}
