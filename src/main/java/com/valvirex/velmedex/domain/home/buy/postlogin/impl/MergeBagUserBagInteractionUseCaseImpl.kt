/*
 * Keeps the last bag interaction in a companion-object field, so every instance reads and writes
 * one shared value for the whole process. Clearing writes Other back.
 */
package com.valvirex.velmedex.domain.home.buy.postlogin.impl

import com.valvirex.velmedex.domain.home.buy.postlogin.MergeBagUserBagInteractionUseCase
import com.valvirex.velmedex.domain.home.buy.postlogin.MergeBagUserBagInteractionUseCase.BagInteraction

class MergeBagUserBagInteractionUseCaseImpl : MergeBagUserBagInteractionUseCase {

    companion object {
        /**
         * Starts as Other until the first update, and is shared across all instances.
         */
        private var bagInteraction = BagInteraction.Other
    }

    override fun updateBagInteraction(bagInteraction: BagInteraction) {
        // The Companion qualifier is needed because the parameter shadows the field of the same
        // name.
        Companion.bagInteraction = bagInteraction
    }

    override fun getLastBagInteraction(): BagInteraction = bagInteraction

    override fun clearInteraction() {
        updateBagInteraction(BagInteraction.Other)
    }
}
