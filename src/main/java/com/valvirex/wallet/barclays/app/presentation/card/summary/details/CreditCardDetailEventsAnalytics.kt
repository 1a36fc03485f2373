/*
 * Declares the analytics calls for the credit card detail screen: one call for each tapped action,
 * plus a single screen-view call.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

interface CreditCardDetailEventsAnalytics {
    fun paymentMethodsTapped()
    fun callLinkTapped()
    fun termsAndConditionsLinkTapped()
    fun signOutTapped()
    fun addPaymentMethod()
    fun addToWalletTapped(walletType: String)
    fun paymentHistoryTapped()
    fun privacyPolicyTapped()
    /**
     * The loyalty tier, brand prefix and previous page name are the only context that this
     * interface carries with a view.
     */
    fun manageCardViewed(
        loyaltyTierStatus: String,
        currentBrandPrefix: String,
        previousPageName: String,
    )
    fun checkOnlineTapped()
    fun automaticPaymentsTapped()
    fun chatTapped()
}
