package com.valvirex.velmedex.presentation.home.buy.checkout

import app.analytics.errors.RemovePromoCodeError
import app.errors.isRecoverable
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import kotlinx.coroutines.flow.FlowCollector
import oneshot.SingleUseValue

class CheckoutSharedViewModel {
   // Runs when the card expiration update flow completes; reports false to the callback.
   class CardExpirationErrorCallback(callback: ((Boolean) -> Unit)?) {
      private final val callback: ((Boolean) -> Unit)?

      init {
         this.callback = callback
      }

      public suspend fun invoke(collector: FlowCollector<Result<Checkout, AuthError>>, it: Throwable?) {
         // The Throwable is ignored, so the callback receives false on both normal and failed
         // completion.
         callback?.invoke(false)
      }
   }

   public inner class CardExpirationCollector(cvv: String?) : FlowCollector<Result<Checkout, AuthError>> {
      private final val cvv: String?

      init {
         this.cvv = cvv
      }

      override suspend fun emit(value: Result<Checkout, AuthError>) {
         handleCardExpirationResult(value)
      }

      suspend fun handleCardExpirationResult(result: Result<Checkout, AuthError>) {
         if (result is Success) {
            applyCheckout(result.value)
            // The cvv given at construction is passed on with the success result. A failure
            // carries nothing.
            cardExpirationUpdateState.postValue(SingleUseValue(CardExpirationUpdateResult.UpdateSuccess(this.cvv)))
         } else if (result is Failure) {
            cardExpirationUpdateState.postValue(SingleUseValue(CardExpirationUpdateResult.UpdateFailure()))
         }
      }
   }

   // Runs when the card expiration update flow starts; reports true to the callback.
   class CardExpirationSuccessCallback(callback: ((Boolean) -> Unit)?) {
      private final val callback: ((Boolean) -> Unit)?

      init {
         this.callback = callback
      }

      public suspend fun invoke(collector: FlowCollector<Result<Checkout, AuthError>>) {
         callback?.invoke(true)
      }
   }

   /**
    * The constructor takes secondaryCode before rewardType, but RemovePromoCodeCollector takes
    * them the other way round. Positional arguments must follow each class's own order.
    */
   public inner class PromoCodeRetryAction(promoCode: String?, secondaryCode: String?, rewardType: RewardType?) : () -> Unit {
      private final val promoCode: String?
      private final val rewardType: RewardType?
      private final val secondaryCode: String?

      init {
         this.promoCode = promoCode
         this.secondaryCode = secondaryCode
         this.rewardType = rewardType
      }

      override fun invoke() {
         removePromoCode(this.promoCode, this.secondaryCode, this.rewardType)
      }
   }

   public inner class RemovePromoCodeCollector(promoCode: String?, rewardType: RewardType?, secondaryCode: String?) : FlowCollector<Result<Checkout, AuthError>> {
      private final val promoCode: String?
      private final val rewardType: RewardType?
      private final val secondaryCode: String?

      init {
         this.promoCode = promoCode
         this.rewardType = rewardType
         this.secondaryCode = secondaryCode
      }

      override suspend fun emit(value: Result<Checkout, AuthError>) {
         handleRemovePromoResult(value)
      }

      suspend fun handleRemovePromoResult(result: Result<Checkout, AuthError>) {
         if (result is Success) {
            // The promo code is cached only after a successful removal, before the new checkout is
            // applied. The secondary code is not cached.
            cachePromoCode(this.promoCode)
            applyCheckout(result.value)
         } else if (result is Failure) {
            val reason: AuthError = result.reason
            if (reason.isRecoverable()) {
               // Only recoverable errors offer a retry, and it re-runs removePromoCode with the
               // same three values. Those failures are not sent to trackError.
               showErrorWithRetry(reason, PromoCodeRetryAction(this.promoCode, this.secondaryCode, this.rewardType))
            } else {
               // Non-recoverable errors are shown once and tracked together with the promo code
               // and reward type. The secondary code is not included.
               errorState.value = SingleUseValue(reason)
               newRelicClient.trackError(RemovePromoCodeError(reason, this.promoCode, this.rewardType))
            }
         }
      }
   }

   // Runs when the remove promo code flow completes.
   public inner class RemovePromoCodeLoadingOff {
      public suspend fun invoke(collector: FlowCollector<Result<Checkout, AuthError>>, it: Throwable?) {
         // This runs whether or not a Throwable ended the flow, so loading is always turned off.
         removePromoCodeLoading.value = false
      }
   }

   // Runs when the remove promo code flow starts.
   public inner class RemovePromoCodeLoadingOn {
      public suspend fun invoke(collector: FlowCollector<Result<Checkout, AuthError>>) {
         removePromoCodeLoading.value = true
      }
   }
}
