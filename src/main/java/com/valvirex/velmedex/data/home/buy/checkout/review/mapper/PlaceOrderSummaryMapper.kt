/*
 * Builds the domain order summary from the place-order response. The public method copies totals,
 * counts and fees directly and hands the nested payments and savings summary to private helpers.
 * Payments splits into credit card, gift card and digital wallet lists, each mapped element by
 * element. No amount is recalculated, so the domain totals are exactly what the server sent.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.mapper

import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderCreditCardResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderDigitalWalletResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderGiftCardResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderPaymentsResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderSavingsSummaryResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderSummaryResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderCreditCard
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderDigitalWallet
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderGiftCard
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderPayments
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderSavingsSummary
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderSummary

class PlaceOrderSummaryMapper {

    /**
     * Amounts pass through without any check that subtotal, shipping, tax and fee add up to the
     * total.
     */
    fun toPlaceOrderSummary(placeOrderSummary: PlaceOrderSummaryResponse): PlaceOrderSummary {
        // giftCards is taken as is from the response rather than through a helper; per-card
        // display codes come through payments instead.
        return PlaceOrderSummary(
            itemTotalCount = placeOrderSummary.itemTotalCount,
            total = placeOrderSummary.total,
            payments = toPlaceOrderPayments(placeOrderSummary.payments),
            itemsSubtotal = placeOrderSummary.itemsSubtotal,
            totalSavings = placeOrderSummary.totalSavings,
            savingsSummary = toPlaceOrderSavingsSummary(placeOrderSummary.savingsSummary),
            shipping = placeOrderSummary.shipping,
            estimatedTax = placeOrderSummary.estimatedTax,
            lantaViaFee = placeOrderSummary.lantaViaFee,
            subtotal = placeOrderSummary.subtotal,
            subtotalBeforeGiftCards = placeOrderSummary.subtotalBeforeGiftCards,
            giftCards = placeOrderSummary.giftCards,
        )
    }

    /**
     * Maps the three payment lists separately and in order; a list that is empty in the response
     * stays empty, so an order paid only by card gets empty gift card and wallet lists.
     */
    private fun toPlaceOrderPayments(placeOrderSummaryPayments: PlaceOrderPaymentsResponse) = PlaceOrderPayments(
        creditCard = placeOrderSummaryPayments.creditCard.map { toPlaceOrderCreditCard(it) },
        giftCard = placeOrderSummaryPayments.giftCard.map { toPlaceOrderGiftCard(it) },
        digitalWallet = placeOrderSummaryPayments.digitalWallet.map { toPlaceOrderDigitalWallet(it) },
    )

    /**
     * creditCardType is copied under its own name; the display
     * code is copied unchanged.
     */
    private fun toPlaceOrderCreditCard(placeOrderSummaryCreditCard: PlaceOrderCreditCardResponse) = PlaceOrderCreditCard(
        displayCode = placeOrderSummaryCreditCard.displayCode,
        creditCardType = placeOrderSummaryCreditCard.creditCardType,
    )

    /**
     * Only the display code is carried over.
     */
    private fun toPlaceOrderGiftCard(placeOrderSummaryGiftCard: PlaceOrderGiftCardResponse) = PlaceOrderGiftCard(
        displayCode = placeOrderSummaryGiftCard.displayCode,
    )

    /**
     * Only the payment type is carried over.
     */
    private fun toPlaceOrderDigitalWallet(placeOrderDigitalWallet: PlaceOrderDigitalWalletResponse) = PlaceOrderDigitalWallet(
        paymentType = placeOrderDigitalWallet.paymentType,
    )

    /**
     * Copies the savings breakdown field by field; promoCount is passed as given and is not
     * derived from the other savings amounts.
     */
    private fun toPlaceOrderSavingsSummary(placeOrderSummarySavingsSummary: PlaceOrderSavingsSummaryResponse) = PlaceOrderSavingsSummary(
        markdownsAndPromos = placeOrderSummarySavingsSummary.markdownsAndPromos,
        rewards = placeOrderSummarySavingsSummary.rewards,
        discountPricingSavings = placeOrderSummarySavingsSummary.discountPricingSavings,
        promoSavings = placeOrderSummarySavingsSummary.promoSavings,
        promoCount = placeOrderSummarySavingsSummary.promoCount,
    )
}
