/*
 * Declares back-button analytics hooks for the payment methods list screen and the add-card
 * screen.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

interface PaymentMethodsEventsAnalytics {
    fun trackBackButtonTappedFromPaymentMethods()
    fun trackBackButtonTappedFromAddNewCard()
}
