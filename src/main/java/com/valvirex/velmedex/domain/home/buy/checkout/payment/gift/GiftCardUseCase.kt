/*
 * Applies a gift card add or remove to the checkout and returns the updated checkout as a flow of
 * results. The call gets the request headers and the gift card body from their providers and
 * passes both to the checkout update repository. The result flow then goes through error mapping,
 * a dispatcher switch and conflation.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.gift

import com.valvirex.velmedex.domain.home.buy.checkout.GiftCardBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.GiftCardUpdateOperation
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GiftCardUseCase(
    private val checkoutUpdateRepository: CheckoutUpdateRepository,
    private val headerProvider: HeaderProvider,
    private val giftCardBodyProvider: GiftCardBodyProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * The headers and the body are fetched while this suspend call runs, before any flow exists,
     * so exceptions from those providers are thrown to the caller and not turned into flow
     * failures. flowOn runs the repository work on the given dispatcher, which is IO by default.
     * conflate keeps only the latest result for a slow collector.
     */
    suspend fun updateGiftCard(giftCardUpdateOperation: GiftCardUpdateOperation)
            : Flow<Result<Checkout, Error>> {
        return checkoutUpdateRepository.updateCheckoutInfo(
            headerProvider.getHeaders(),
            giftCardBodyProvider.getGiftCardBody(giftCardUpdateOperation))
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Whether the checkout holds an associate adjustment; set by the bag's auto-apply checkout flow.
     */
    var isUserAssociate: Boolean = false

    var checkoutAddress: CheckoutAddress? = null
        private set
    var shipment: ShippingMethod? = null
        private set
    var pickUpPerson: Person? = null
        private set

    /**
     * Keeps the checkout's shipping address, shipment and pick-up person for the gift-card steps.
     */
    fun updateShippingAddressAndPickUpPerson(checkoutAddress: CheckoutAddress?, shipment: ShippingMethod?, person: Person?) {
        this.checkoutAddress = checkoutAddress
        this.shipment = shipment
        this.pickUpPerson = person
    }

    /**
     * Deletes the cards one after another. Emits the first failure, or the checkout returned by
     * the last deletion.
     */
    fun removeGiftCards(appliedGiftCards: List<AppliedGiftCards>): Flow<Result<Checkout, Error>> = flow {
        var last: Result<Checkout, Error>? = null
        for (giftCard in appliedGiftCards) {
            updateGiftCard(GiftCardUpdateOperation.DeleteGiftCard(giftCard.id)).collect { last = it }
            if (last is Failure) break
        }
        last?.let { emit(it) }
    }
}
