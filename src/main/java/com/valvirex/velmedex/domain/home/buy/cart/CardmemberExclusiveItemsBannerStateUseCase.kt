/*
 * Decides whether a banner is shown, closed, or dismissed by the user by counting how many given
 * product ids are in an exclusive-id set and comparing that count with the one kept from the
 * previous call. Each getExclusiveItemsBannerState call updates the stored count and state before
 * returning the state, so results depend on call order. closedByUser and resetStateAsClosed change
 * that shared state between calls.
 */
package com.valvirex.velmedex.domain.home.buy.cart

private const val ZERO = 0

class CardmemberExclusiveItemsBannerStateUseCase(
    getCardmemberExclusiveItemsUseCase: GetCardmemberExclusiveItemsUseCase
) {

    sealed class CardmemberExclusiveItemsBannerState {
        data object Closed : CardmemberExclusiveItemsBannerState()
        data object ClosedByUser : CardmemberExclusiveItemsBannerState()
        data class Shown(val message: String) : CardmemberExclusiveItemsBannerState()
    }

    /**
     * Fetched once on first use and reused for the life of this instance.
     */
    private val cardmemberExclusiveItems: Set<String> by lazy {
        getCardmemberExclusiveItemsUseCase.getItemIds()
    }

    private var lastTotalExclusiveItems = ZERO
    private var state: CardmemberExclusiveItemsBannerState = CardmemberExclusiveItemsBannerState.Closed


    private fun countExclusiveItemsFor(productIds: List<String>): Int {
        return productIds.count { productId ->
            cardmemberExclusiveItems.contains(productId)
        }
    }

    private fun setClosedState() {
        state = CardmemberExclusiveItemsBannerState.Closed
    }

    private fun setShownState(message: String) {
        state = CardmemberExclusiveItemsBannerState.Shown(message)
    }

    private fun updateExclusiveItemsState(productIds: List<String>, message: String) {
        val cardmemberExclusiveItemsCount = countExclusiveItemsFor(productIds)
        // A rising count shows the banner even after a user dismissal; for example, going from 1
        // to 2 exclusive items shows it with the new message.
        if (cardmemberExclusiveItemsCount > lastTotalExclusiveItems) {
            setShownState(message)
            lastTotalExclusiveItems = cardmemberExclusiveItemsCount
        } else if (cardmemberExclusiveItemsCount < lastTotalExclusiveItems) {
            if (cardmemberExclusiveItemsCount == 0) {
                setClosedState()
            }
            lastTotalExclusiveItems = cardmemberExclusiveItemsCount
        } else {
            if (cardmemberExclusiveItemsCount == 0) {
                setClosedState()
                lastTotalExclusiveItems = 0
            } else if (state !is CardmemberExclusiveItemsBannerState.ClosedByUser) {
                setShownState(message)
            }
        }
    }

    fun closedByUser() {
        state = CardmemberExclusiveItemsBannerState.ClosedByUser
    }

    fun getExclusiveItemsBannerState(productIds: List<String>, message: String): CardmemberExclusiveItemsBannerState {
        updateExclusiveItemsState(productIds, message)
        return state
    }

    fun resetStateAsClosed() {
        state = CardmemberExclusiveItemsBannerState.Closed
        lastTotalExclusiveItems = 0
    }
}
