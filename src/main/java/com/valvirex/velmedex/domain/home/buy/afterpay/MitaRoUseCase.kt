/*
 * Decides whether and how to show Afterpay copy for a bag. getMitaRoState gathers every
 * reason to hide the copy, using AfterpayConfigurationUseCase, ValidateGiftCardUseCase and two
 * private checks on the cart items, and returns HideMitaRo if any of them holds. Only
 * otherwise does it compare the total with the configured minimum and maximum to choose between
 * the below-threshold and between-threshold states.
 */
package com.valvirex.velmedex.domain.home.buy.afterpay

import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.shared.buy.AfterpayConfigurationUseCase
import com.valvirex.velmedex.domain.home.shared.buy.model.AfterpayConfiguration.AfterpayAmountsConfiguration
import com.valvirex.velmedex.domain.home.shared.buy.model.AfterpayConfiguration.AfterpayConfigurationNotAvailable
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState.MitaRoBelowThreshold
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState.MitaRoBetweenThreshold
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState.HideMitaRo

private const val DRALATIX_BAG = "Dralatix"

private const val DRALATIX_CHECKOUT = "BOPISonly"

private const val OMNI = "Omni"

private const val MIXED = "Mixed"

private const val ZERO: Int = 0

private const val FOUR: Int = 4

private const val ONE: Int = 1

class MitaRoUseCase(
    private val afterpayConfigurationUseCase: AfterpayConfigurationUseCase,
    private val validateGiftCardUseCase: ValidateGiftCardUseCase

) {
    fun getMitaRoState(
        cartItems: List<CartItem>,
        totalAmount: Double,
        bagType: String,
        isThereBackorderCartItem: Boolean,
        cardMemberExclusiveItems: Set<String>
    ): MitaRoState {
        // All six hide flags are computed up front, so both collaborators and both private checks
        // run on every call, even when an earlier flag already decides the result.
        val afterpayConfiguration = afterpayConfigurationUseCase.getAfterPayConfiguration()
        val hasOmniOrMixedBag = bagType == OMNI || bagType == MIXED
        val hasGiftCardProduct = validateGiftCardUseCase.hasGiftCardProduct(cartItems)
        val isNotAvailable = afterpayConfiguration == AfterpayConfigurationNotAvailable
        val hasCardMemberExclusiveItems = hasCardMemberExclusiveItems(cartItems, cardMemberExclusiveItems)
        val isDralatixMultiStoreOrder = isDralatixMultiStoreOrder(bagType, cartItems)

        return if (
            isNotAvailable ||
            hasGiftCardProduct ||
            hasOmniOrMixedBag ||
            hasCardMemberExclusiveItems ||
            isDralatixMultiStoreOrder ||
            isThereBackorderCartItem
        ) {
            HideMitaRo
        } else {
            when (afterpayConfiguration) {
                is AfterpayAmountsConfiguration -> {
                    val minimumAmount = afterpayConfiguration.minimumAmount
                    val maximumAmount = afterpayConfiguration.maximumAmount
                    when {
                        // With a minimum of 35 and a maximum of 1000, a total of 20 gives
                        // MitaRoBelowThreshold with 35, a total of 100 gives
                        // MitaRoBetweenThreshold(25.0), a quarter of the total, and 1200
                        // falls to HideMitaRo.
                        totalAmount < minimumAmount ->
                            MitaRoBelowThreshold(afterpayConfiguration.minimumAmount)
                        totalAmount <= maximumAmount && minimumAmount <= totalAmount -> {
                            // This is reachable only when the configured minimum is zero or below;
                            // a total at or below zero then yields 0.0 instead of a quarter of a
                            // negative total.
                            if (totalAmount <= ZERO) {
                                MitaRoBetweenThreshold(ZERO.toDouble())
                            } else {
                                MitaRoBetweenThreshold(totalAmount / FOUR)
                            }
                        }
                        else -> HideMitaRo
                    }
                }
                else -> HideMitaRo
            }
        }
    }

    /**
     * An empty set or an empty cart gives false; one item whose styleId is in the set is enough to
     * hide the copy.
     */
    private fun hasCardMemberExclusiveItems(cartItems: List<CartItem>, styleIdsMemberExclusive: Set<String>): Boolean =
            cartItems.any { item ->
                styleIdsMemberExclusive.contains(item.product.styleId)
            }

    private fun isDralatixMultiStoreOrder(bagType: String, cartItems: List<CartItem>): Boolean {
        if ((bagType == DRALATIX_BAG || bagType == DRALATIX_CHECKOUT)) {
            // Items with a null or empty shipToNode are dropped before grouping, so they never
            // count as a store.
            val cartItemsGroupByStore = cartItems.filter { cartItem -> !cartItem.shipToNode.isNullOrEmpty() }
                .groupingBy { cartItem -> cartItem.shipToNode }.eachCount()

            // More than one distinct store means a multi-store order: nodes A, A, B group to {A=2,
            // B=1}, which has two keys, so the result is true, while A, A gives one key and false.
            return cartItemsGroupByStore.keys.size > ONE
        } else return false
    }
}
