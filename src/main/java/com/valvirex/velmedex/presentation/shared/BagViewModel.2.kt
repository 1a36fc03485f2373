package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerCallback
import com.valvirex.velmedex.presentation.home.buy.bag.model.BottomBannerData
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Result2

// Hands the prepared bottom banner data to the callback from inside a coroutine.
class BottomBannerNotifier(val callback: BannerCallback, val data:BottomBannerData?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; data may be null and is passed to the callback unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onBottomBannerDataReady(data)
    }
}

// Publishes every non-null wallet that the flow emits.
class WalletCollector(private val model: BagViewModel) : FlowCollector<Wallet?> {
    /**
     * A null wallet is dropped, so walletState keeps the last non-null wallet instead of being
     * cleared.
     */
    override suspend fun emit(value: Wallet?) = value.collectWallet()
    private fun Wallet?.collectWallet() {
        this?.let {
            model.walletState.value = this
        }
    }
}

// Drops the removed promo code from the bag and lets the view model handle the cart result,
// retrying the removal when asked to.
class CartResultCollector(
    val scope: CoroutineScope,
    private val model: BagViewModel,
    private val promoCode: String,
    private val promoId: String,
    private val rewardType: RewardType
) : FlowCollector<Result2<CartData, AuthError>> {
    override suspend fun emit(value: Result2<CartData, AuthError>) = value.collectCartResult()

    private suspend fun Result2<CartData, AuthError>.collectCartResult() {
        // This runs before the result is handled and for every emission, success or error alike.
        model.removePromoCodeFromBag(promoCode);
        model.handleResult(this, onRetry = RewardApplier(model, promoCode, promoId, rewardType))
    }
}

/**
 * Retry action: it calls removePromoCode again with the same code, id and reward type.
 */
class RewardApplier(val model: BagViewModel, val promoCode : String, val promoId : String, val rewardType : RewardType): () -> Unit {
    override fun invoke() {
        model.removePromoCode(promoCode, promoId, rewardType)
    }
}

/**
 * Sets isAuthenticated to true when invoked; the collector argument is ignored.
 */
class PromoCodeLoadingStarter(private val model: BagViewModel) : suspend (FlowCollector<Result2<CartData, AuthError>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result2<CartData, AuthError>>) {
        model.isAuthenticated.value = true
    }
}

/**
 * Resets isAuthenticated to false whether cause is null or not; neither argument is read.
 */
class PromoCodeLoadingStopper(private val model: BagViewModel) : suspend (FlowCollector<Result2<CartData, AuthError>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result2<CartData, AuthError>>, cause: Throwable?) {
        model.isAuthenticated.value = false
    }
}

// Takes the promo codes of the first promos-and-bonus-cash item in the bag, or an empty list.
object PromoCodesSelector: Function1<MyBagUIContentsModel, List<Adjustment>> {
    override fun invoke(it: MyBagUIContentsModel): List<Adjustment> {
        // Only the first matching item counts; no such item or a null promoCodes both give an
        // empty list.
        return it.myBagItems.filterIsInstance<MyBagUIModel.MyBagPromosAndBonusCashItem>().firstOrNull()?.promoCodes ?: emptyList()
    }
}
