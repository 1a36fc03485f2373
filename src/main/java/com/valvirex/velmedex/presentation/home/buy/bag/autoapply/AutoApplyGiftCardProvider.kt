/*
 * The screen callbacks of the auto-apply checkout view model (delegated to its
 * AutoApplyGiftCardProvider) and the provider that builds its request body and checkout refresh.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.GetCheckoutUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

/**
 * Each request has a pair of callbacks: an OnStart call before the request runs, then an OnEach or
 * Collector call for each result it yields. Both pairs work on the state held in
 * checkoutInputsProvider, so the screen reads progress and the latest checkout from one place.
 */
interface ScreenProvider {
    val checkoutInputsProvider: CheckoutInputsProvider

    fun autoApplyRefreshCheckoutOnStart()

    fun autoApplyRefreshCheckoutOnEach(result: Result<Checkout, Error>)

    fun autoApplyAddGiftCardOnStart()

    fun autoApplyAddGiftCardOnEach(
        result: Result<Checkout, Error>,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
        appliedGiftCards: List<AppliedGiftCards>?,
        shouldUpdateShippingAddress: Boolean,
        preFilledCheckout: Checkout
    )

    fun autoApplyRemoveGiftCardOnStart()

    /**
     * This is called once for each removed card, with that card's position in appliedGiftCards.
     * Only the call whose index is the last position ends the loading state.
     */
    fun autoApplyRemoveGiftCardCollector(
        index: Int,
        appliedGiftCards: List<AppliedGiftCards>,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
        preFilledCheckout: Checkout
    )
}

interface AutoApplyGiftCardProvider : ScreenProvider {
    fun getCheckoutRequestBody(
        checkoutData: CheckoutData,
        birthDate: String?,
        isAgeVerified: Boolean?,
        ageVerificationId: String?,
        checkoutInputsProvider: CheckoutInputsProvider
    ): CheckoutRequestBody

    fun getCheckoutPreview(checkoutData: CheckoutData): Flow<Result<Checkout, Error>>
}

/**
 * Keeps the progress and the latest checkout of the gift-card and refresh requests in
 * checkoutInputsProvider.
 */
class AutoApplyGiftCardProviderImpl(
    private val getCheckoutUseCase: GetCheckoutUseCase
) : AutoApplyGiftCardProvider {

    /**
     * There is one provider for each instance of this class, so the refresh, add and remove
     * requests all write the same isLoading and checkout.
     */
    override val checkoutInputsProvider: CheckoutInputsProvider = CheckoutInputsProvider()

    /**
     * The four arguments are copied in as given. The shipping-address flag is read from the passed
     * provider when the body is built, so a later setShippingAddressAlreadyUpdated does not change
     * a body already built. The body is not stored here; storing it is updateRequestData's job.
     */
    override fun getCheckoutRequestBody(
        checkoutData: CheckoutData,
        birthDate: String?,
        isAgeVerified: Boolean?,
        ageVerificationId: String?,
        checkoutInputsProvider: CheckoutInputsProvider
    ): CheckoutRequestBody = CheckoutRequestBody(
        checkoutData = checkoutData,
        birthDate = birthDate,
        isAgeVerified = isAgeVerified,
        ageVerificationId = ageVerificationId,
        isShippingAddressAlreadyUpdated = checkoutInputsProvider.isShippingAddressAlreadyUpdated
    )

    // The refreshed checkout comes from the server; the cart data only starts the request
    override fun getCheckoutPreview(checkoutData: CheckoutData): Flow<Result<Checkout, Error>> = flow {
        // flow {} is cold, so the use case is called only when the returned flow is collected, and
        // again on every new collection.
        emitAll(getCheckoutUseCase.getCheckoutInformation())
    }

    /**
     * The add and remove OnStart callbacks set the same flag, so any of the three requests turns
     * the loader on.
     */
    override fun autoApplyRefreshCheckoutOnStart() {
        checkoutInputsProvider.isLoading = true
    }

    override fun autoApplyRefreshCheckoutOnEach(result: Result<Checkout, Error>) {
        onCheckoutResult(result)
    }

    override fun autoApplyAddGiftCardOnStart() {
        checkoutInputsProvider.isLoading = true
    }

    override fun autoApplyAddGiftCardOnEach(
        result: Result<Checkout, Error>,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
        appliedGiftCards: List<AppliedGiftCards>?,
        shouldUpdateShippingAddress: Boolean,
        preFilledCheckout: Checkout
    ) {
        onCheckoutResult(result)
    }

    override fun autoApplyRemoveGiftCardOnStart() {
        checkoutInputsProvider.isLoading = true
    }

    /**
     * Example: with three applied cards, the calls with index 0 and 1 leave isLoading true, and
     * the call with index 2 (size − 1) sets it to false. With an empty list, size − 1 is −1, which
     * no valid index matches.
     */
    override fun autoApplyRemoveGiftCardCollector(
        index: Int,
        appliedGiftCards: List<AppliedGiftCards>,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
        preFilledCheckout: Checkout
    ) {
        // The loader stays on until the last card is removed
        if (index == appliedGiftCards.size - 1) {
            checkoutInputsProvider.isLoading = false
        }
    }

    /**
     * Loading ends for any result, success or error. The stored checkout is replaced only on
     * Success, so after an error it still holds the previous checkout, or null if none was ever
     * received.
     */
    private fun onCheckoutResult(result: Result<Checkout, Error>) {
        checkoutInputsProvider.isLoading = false
        if (result is Success) {
            checkoutInputsProvider.checkout = result.value
        }
    }
}
