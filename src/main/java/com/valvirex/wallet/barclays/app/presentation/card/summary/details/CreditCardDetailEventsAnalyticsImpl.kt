/*
 * Sends each credit card detail screen callback to AnalyticsService. Most callbacks pass a fixed
 * event object to trackEvent. addToWalletTapped builds an event that carries the wallet type.
 * manageCardViewed is the only callback that reports a screen view, through trackView, rather than
 * an event. No method keeps any state, so the calls can happen in any order.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.wallet.barclays.analytics.cardDetail.AddToWalletTapped
import com.valvirex.wallet.barclays.analytics.cardDetail.AutomaticPaymentsTapped
import com.valvirex.wallet.barclays.analytics.cardDetail.CallLinkTapped
import com.valvirex.wallet.barclays.analytics.cardDetail.ChatTapped
import com.valvirex.wallet.barclays.analytics.cardDetail.CheckOnlineTapped
import com.valvirex.wallet.barclays.analytics.cardDetail.PaymentHistoryTapped
import com.valvirex.wallet.barclays.analytics.cardDetail.PaymentMethodsTapped
import com.valvirex.wallet.barclays.analytics.cardDetail.PrivacyPolicyTapped
import com.valvirex.wallet.barclays.analytics.cardDetail.TermsAndConditionsTapped
import com.valvirex.wallet.barclays.analytics.cardsumary.ManageCardViewed
import com.valvirex.wallet.barclays.analytics.payments.AddPaymentMethod
import com.valvirex.wallet.barclays.analytics.session.SignOutTapped

/**
 * All tracking goes through the one injected service, so swapping that service changes where every
 * event from this screen is sent.
 */
class CreditCardDetailEventsAnalyticsImpl(
    private val analytics: AnalyticsService
) : CreditCardDetailEventsAnalytics {

    override fun paymentMethodsTapped() {
        analytics.trackEvent(PaymentMethodsTapped)
    }

    override fun callLinkTapped() {
        analytics.trackEvent(CallLinkTapped)
    }

    override fun signOutTapped() {
        analytics.trackEvent(SignOutTapped)
    }

    override fun addPaymentMethod() {
        analytics.trackEvent(AddPaymentMethod)
    }

    override fun termsAndConditionsLinkTapped() {
        analytics.trackEvent(TermsAndConditionsTapped)
    }

    /**
     * The wallet type is passed through unchanged. Each call builds a new event, unlike the
     * parameterless events, which are passed as the same object every time.
     */
    override fun addToWalletTapped(walletType: String) {
        analytics.trackEvent(AddToWalletTapped(walletType))
    }

    override fun paymentHistoryTapped() {
        analytics.trackEvent(PaymentHistoryTapped)
    }

    override fun privacyPolicyTapped() {
        analytics.trackEvent(PrivacyPolicyTapped)
    }

    override fun manageCardViewed(
        loyaltyTierStatus: String,
        currentBrandPrefix: String,
        previousPageName: String,
    ) {
        // Arguments are passed in the order the parameters are declared: tier status, then brand
        // prefix, then previous page name.
        analytics.trackView(
            ManageCardViewed(
                loyaltyTierStatus,
                currentBrandPrefix,
                previousPageName,
            )
        )
    }

    override fun checkOnlineTapped() {
        analytics.trackEvent(CheckOnlineTapped)
    }

    override fun automaticPaymentsTapped() {
        analytics.trackEvent(AutomaticPaymentsTapped)
    }

    override fun chatTapped() {
        analytics.trackEvent(ChatTapped)
    }
}
