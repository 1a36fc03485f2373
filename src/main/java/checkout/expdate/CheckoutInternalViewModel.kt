/*
 * Turns the parcelled checkout and store data into a CheckoutInfo published through LiveData, and
 * forwards the analytics calls to a CheckoutEventsAnalyticsImpl. Construction starts a coroutine
 * in viewModelScope that maps the checkout and the stores concurrently. That coroutine publishes
 * the result, then records a checkout-viewed event and then the signed-in status, in that order.
 * Error handling is delegated to an ErrorHandlerImpl built from the same analytics service and
 * session provider. Each CheckoutEventTracker override passes its arguments unchanged to the
 * analytics helper.
 */
package checkout.expdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braze.Braze
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutAnalyticsInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import app.analytics11.AnalyticsTracker
import app.checkout.mapper.CheckoutMapper
import app.checkout.mapper.StoresInfoMapper
import app.error.ErrorHandler
import app.error.ErrorHandlerImpl
import app.result.AuthError
import app.wallet2.WalletUseCase
import auth3.SessionProvider
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

class CheckoutInternalViewModel(
  private val checkoutParcelableMapper: CheckoutMapper,
  private val storesInfoParcelableMapper: StoresInfoMapper,
  private val signedInStatusUseCase: SignedInStatusUseCase,
  sessionServiceManager: SessionProvider,
  checkoutParcelable: CheckoutParcelable,
  storesInfoParcelable: SimpleStoreInfoParcelable,
  analyticsInfoParcelable: CheckoutAnalyticsInfoParcelable,
  analyticsService: AnalyticsTracker
) : ViewModel(), ErrorHandler by ErrorHandlerImpl(
  analyticsService,
  sessionServiceManager
), CheckoutEventTracker {

  /**
   * Built from the same analytics service that ErrorHandlerImpl receives, so tracking events and
   * error handling report to one tracker.
   */
  private val checkoutEventsAnalytics = CheckoutEventsAnalyticsImpl(analyticsService)

  /**
   * Holds no value until the init coroutine finishes mapping, so observers of getCheckoutInfo see
   * nothing before then.
   */
  private val checkoutInfo = MutableLiveData<CheckoutInfo>()

  /**
   * Runs after the property initializers above, so checkoutEventsAnalytics and checkoutInfo
   * already exist when the coroutine uses them.
   */
  init {
    initViewModelData(checkoutParcelable, storesInfoParcelable, analyticsInfoParcelable)
  }

  /**
   * Exposed as read-only LiveData so that only this class sets the value.
   */
  fun getCheckoutInfo(): LiveData<CheckoutInfo> = checkoutInfo

  private fun initViewModelData(
    checkoutParcelable: CheckoutParcelable,
    storesInfoParcelable: SimpleStoreInfoParcelable,
    analyticsInfoParcelable: CheckoutAnalyticsInfoParcelable
  ) {
    // viewModelScope is cancelled when the ViewModel is cleared, which stops any pending mapping,
    // publishing and tracking.
    viewModelScope.launch {
      // Both mappings start before either is awaited, so they can run concurrently. An exception
      // from either one fails the launch and skips publishing and tracking.
      val checkoutDeferred = async { checkoutParcelableMapper.toCheckout(checkoutParcelable) }
      val storesInfoDeferred =
        async { storesInfoParcelableMapper.getStoresInfo(storesInfoParcelable) }

      val checkout = checkoutDeferred.await()
      val storeInfoMap = storesInfoDeferred.await()

      // Runs on viewModelScope's main-thread dispatcher, which is where MutableLiveData.value must
      // be set.
      checkoutInfo.value = CheckoutInfo(checkout, storeInfoMap)
      // Awaiting an already completed Deferred returns the same checkout again without running the
      // mapper a second time.
      trackCheckout(checkoutDeferred.await(), analyticsInfoParcelable)
      // Called last, so the signed-in status event follows the checkout-viewed event.
      checkSignedInStatus(signedInStatusUseCase)
    }
  }

  /**
   * Public, so callers can record another checkout view beyond the one made at start-up.
   */
  fun trackCheckout(checkout: Checkout, analyticsInfo: CheckoutAnalyticsInfoParcelable) {
    checkoutEventsAnalytics.trackCheckoutViewed(checkout, analyticsInfo)
  }

  /**
   * Uses its parameter rather than the constructor property of the same name, so a caller can pass
   * a different source.
   */
  suspend fun checkSignedInStatus(signedInStatusUseCase: SignedInStatusUseCase) {
    checkoutEventsAnalytics.trackSignedInStatus(signedInStatusUseCase)
  }

  override suspend fun trackCheckoutStep(checkoutStep: String, signedInStatusUseCase: SignedInStatusUseCase) {
    checkoutEventsAnalytics.trackCheckoutStep(checkoutStep, signedInStatusUseCase)
  }

  override fun trackNavigationError(errorCode: String, errorMessage: String, navigationFrom: String) {
    checkoutEventsAnalytics.trackNavigationError(errorCode, errorMessage, navigationFrom)
  }

  override suspend fun trackRewards(screen: String, rewardsType: RewardType?, walletUseCase: WalletUseCase?) {
    checkoutEventsAnalytics.trackRewards(screen, rewardsType, walletUseCase)
  }

  override suspend fun trackScreenError(
    screen: String,
    error: AuthError,
    rewardsType: RewardType?,
    walletUseCase: WalletUseCase?
  ) {
    checkoutEventsAnalytics.trackScreenError(screen, error, rewardsType, walletUseCase)
  }

  override fun trackCode(code: String, screen: String) {
    checkoutEventsAnalytics.trackCode(code, screen)
  }

  override fun trackError(code: String, errorCode: String, errorMessage: String?, screen: String) {
    checkoutEventsAnalytics.trackError(code, errorCode, errorMessage, screen)
  }

  override suspend fun trackPlaceOrder(
    order: CheckoutPlaceOrder,
    checkout: Checkout,
    bagSellerType: BagSellerType,
    brazeEvent: Braze?,
    loyaltyTierStatus: String?
  ) {
    checkoutEventsAnalytics.trackPlaceOrder(order, checkout, bagSellerType, brazeEvent, loyaltyTierStatus)
  }

  override suspend fun trackProductView(
    pageName: String,
    productCCIdApp: List<String>,
    productPageType: List<String>,
    loyaltyTierStatus: String?
  ) {
    checkoutEventsAnalytics.trackProductView(pageName, productCCIdApp, productPageType, loyaltyTierStatus)
  }

  /**
   * Pairs the mapped checkout with store info keyed by String, where values may be null. Its
   * hand-written equals, hashCode and toString cover both fields, as a data class would.
   */
  class CheckoutInfo(
    val checkout: Checkout,
    val storeInfoMap: Map<String, PickupType.SimpleStoreInfo?>
  ) {
    /**
     * Two instances are equal only when the checkouts are equal and the whole store maps are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CheckoutInfo) return false

      if (checkout != other.checkout) return false
      if (storeInfoMap != other.storeInfoMap) return false

      return true
    }

    override fun hashCode(): Int {
      var result = checkout.hashCode()
      // Example: a checkout hash of 7 and a map hash of 2 give 31 * 7 + 2 = 219.
      result = 31 * result + storeInfoMap.hashCode()
      return result
    }

    override fun toString(): String {
      return "CheckoutInfo(checkout=$checkout, storeInfoMap=$storeInfoMap)"
    }

  }

}
