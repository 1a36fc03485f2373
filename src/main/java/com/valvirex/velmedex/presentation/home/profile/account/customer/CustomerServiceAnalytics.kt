/*
 * Declares the analytics calls the customer service screen makes: one screen view and three tap
 * events.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

interface CustomerServiceAnalytics {

    fun trackCustomerServiceScreenDisplayed(pageType: String, pageName: String)
    fun trackCustomerServiceNumberTapped()
    fun trackCustomerServiceDoNotSellTapped()
    fun trackBackButtonTappedFromCustomerService()
}
