/*
 * Builds the gift-message ViewModel factory, choosing the use case by the flow the container was
 * constructed with.
 */
package com.valvirex.velmedex.di.containers.buy.checkout

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageUseCase
import com.valvirex.velmedex.domain.home.buy.model.GiftMessageFlow
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageViewModel

class GiftMessageContainer(private val flow: GiftMessageFlow) : BaseContainer() {

    val giftMessageViewModel = viewModelFactory {
        initializer {
            // Only GiftMessageFlow.BAG selects the cart use case. Any other flow value falls
            // through to the checkout use case, and the choice is fixed for the life of the
            // container.
            val gmuc: GiftMessageUseCase = if (flow == GiftMessageFlow.BAG) {
                UseCasesInjection.giftMessageCartUseCase
            } else {
                UseCasesInjection.giftMessageCheckoutUseCase
            }
            GiftMessageViewModel(gmuc)
        }
    }

}
