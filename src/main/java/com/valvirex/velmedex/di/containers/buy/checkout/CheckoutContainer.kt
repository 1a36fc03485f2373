/*
 * Exposes the checkout use cases and the Signifyd manager held by the injection objects, so
 * checkout code can reach them through one container.
 */
package com.valvirex.velmedex.di.containers.buy.checkout

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.domain.home.buy.checkout.GetCheckoutUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.NewCardAddedCvvUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.support.signifyd.SignifydManager

class CheckoutContainer : BaseContainer() {

    /**
     * Each getter reads its injection property at call time and returns it unchanged, and the
     * container holds no state of its own.
     */
    fun getNewCardAddedCvvUseCase(): NewCardAddedCvvUseCase {
        return UseCasesInjection.newCardAddedCvvUseCase
    }

    fun getSignifydManager(): SignifydManager {
        return FrameworkInjection.signifydManager
    }

    fun getCheckoutUseCase(): GetCheckoutUseCase {
        return UseCasesInjection.getCheckoutUseCase
    }

    fun getBillingInfoUseCase(): BillingInfoUseCase {
        return UseCasesInjection.billingInfoUseCase
    }

}
