/*
 * Passes a card click's string value to PaymentMethodsFragment.onClickCard, adapting that method
 * to a function type.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

internal class CardClickHandler(private val fragment:PaymentMethodsFragment):Function1<String,Unit>{
    override fun invoke(p1:String){
        fragment.onClickCard(p1)
    }
}
