/*
 * Calls navigateToAddNewCard on the payment methods fragment, adapted as a no-argument callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

internal class NavigateToAddNewCardAction(private val fragment:PaymentMethodsFragment): Function0<Unit>{
    override fun invoke(){
        fragment.navigateToAddNewCard()
    }
}
