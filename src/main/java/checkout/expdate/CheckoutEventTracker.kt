/*
 * Declares the analytics calls a checkout screen can make: product views, checkout steps,
 * navigation and screen errors, rewards, codes and placed orders. Most of these are suspend
 * functions. trackNavigationError, trackCode and trackError are plain functions, so they can be
 * called outside a coroutine.
 */
package checkout.expdate

import com.braze.Braze
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import app.result.AuthError
import app.wallet2.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

interface CheckoutEventTracker {

  suspend fun trackProductView(
    pageName: String,
    productCCIdApp: List<String>,
    productPageType: List<String>,
    loyaltyTierStatus: String?
  )

  /**
   * The caller supplies the signed-in status source with each step, so the tracker keeps none of
   * its own.
   */
  suspend fun trackCheckoutStep(checkoutStep: String, signedInStatusUseCase: SignedInStatusUseCase)

  fun trackNavigationError(
    errorCode: String,
    errorMessage: String,
    navigationFrom: String
  )

  suspend fun trackScreenError(
    screen: String,
    error: AuthError,
    rewardsType: RewardType?,
    walletUseCase: WalletUseCase?
  )

  suspend fun trackRewards(
    screen: String,
    rewardsType: RewardType?,
    walletUseCase: WalletUseCase?
  )

  fun trackCode(code: String, screen: String)

  fun trackError(code:String, errorCode: String, errorMessage: String?, screen: String)

  /**
   * brazeEvent and loyaltyTierStatus are nullable, so an order can be tracked without a Braze
   * instance or a tier.
   */
  suspend fun trackPlaceOrder(
    order: CheckoutPlaceOrder,
    checkout: Checkout,
    bagSellerType: BagSellerType,
    brazeEvent: Braze?,
    loyaltyTierStatus: String?
  )
}
