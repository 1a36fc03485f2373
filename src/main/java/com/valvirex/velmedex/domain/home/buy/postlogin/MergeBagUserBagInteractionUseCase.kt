/*
 * Declares a contract for recording, reading and resetting the last bag interaction a user made.
 */
package com.valvirex.velmedex.domain.home.buy.postlogin

interface MergeBagUserBagInteractionUseCase {
    /**
     * Flags the last user bag interaction type
     */
    fun updateBagInteraction(bagInteraction: BagInteraction)

    /**
     * Retrieves the last user bag interaction type
     */
    fun getLastBagInteraction(): BagInteraction

    /**
     * Clears the last user interaction.
     */
    fun clearInteraction()

    /**
     * The four interaction kinds; only one is held as the last interaction at a time.
     */
    enum class BagInteraction {
        BagHasItems,
        CheckoutButtonTapped,
        OrderConfirmation,
        Other
    }
}
