/*
 * Hands out Retrofit API interfaces and preference stores from one place. setNetworkClient must
 * run before any network provider, since each of those asks the stored Retrofit client to generate
 * an implementation of its interface. The two preference providers skip the client and build their
 * stores from a Context, so they work before the client is set. Nothing is cached: each provider
 * call produces a new object.
 */
package com.valvirex.wallet.barclays.framework.locator

import android.content.Context

import com.valvirex.wallet.barclays.data.preferences.SecureStringPreferences
import com.valvirex.wallet.barclays.data.session.ClientSessionPreferences
import com.valvirex.wallet.barclays.framework.card.loyalty.CardApplicationService
import com.valvirex.wallet.barclays.framework.card.payment.automatic.AutomaticPaymentService
import com.valvirex.wallet.barclays.framework.card.payment.history.PaymentHistoryService
import com.valvirex.wallet.barclays.framework.card.payment.options.PaymentOptionsService
import com.valvirex.wallet.barclays.framework.card.payment.single.OneTimePaymentService
import com.valvirex.wallet.barclays.framework.card.payment.subscription.SubscriptionOptionsService
import com.valvirex.wallet.barclays.framework.card.provisioning.CardProvisioningService
import com.valvirex.wallet.barclays.framework.card.summary.CardSummaryService
import com.valvirex.wallet.barclays.framework.card.transactions.TransactionsService
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.session.ClientSessionPreferencesImpl
import signout.revoke.RevokeTokenService
import com.valvirex.wallet.barclays.framework.session.token.GetTokenService

import retrofit2.Retrofit

/**
 * Acts as the service locator for the application.
 */
class ServiceLocator {

    /**
     * Stays unset until setNetworkClient runs; reading it earlier throws
     * UninitializedPropertyAccessException, so any network provider called first fails.
     */
    private lateinit var networkClient: Retrofit

    /**
     * Sets the Retrofit client used to create the API services.
     */
    fun setNetworkClient(networkClient: Retrofit) {
        // A later call replaces the client only for services created afterwards; services already
        // handed out keep the Retrofit instance they were built from.
        this.networkClient = networkClient
    }

    /**
     * Provides the client that will get the token.
     */
    fun provideGetTokenService(): GetTokenService {
        // Retrofit reads the interface's annotated methods and returns an implementation whose
        // calls use the stored client's base URL and converters.
        return networkClient.create(GetTokenService::class.java)
    }

    /**
     * Provides the client that will revoke the token on sign out.
     */
    fun provideRevokeTokenService(): RevokeTokenService {
        return networkClient.create(RevokeTokenService::class.java)
    }

    /**
     * Provides the client for the card summary service.
     */
    fun providePeekService(): CardSummaryService {
        // Returns CardSummaryService despite the providePeekService name, so callers look it up by
        // this name.
        return networkClient.create(CardSummaryService::class.java)
    }

    /**
     * Provides the client for card provisioning.
     */
    fun provideCardProvisioningService(): CardProvisioningService {
        return networkClient.create(CardProvisioningService::class.java)
    }

    /**
     * Provides the secure string preferences.
     */
    fun provideSecurePrefsService(context: Context): SecureStringPreferences {
        // Needs a Context rather than the network client; each call constructs a new
        // SecureStringPreferencesImpl.
        return SecureStringPreferencesImpl(context)
    }

    /**
     * Provides the client session preferences.
     */
    fun provideClientPrefsService(context: Context): ClientSessionPreferences {
        // Like the secure preferences, this is built from the Context alone, so it works before
        // setNetworkClient runs.
        return ClientSessionPreferencesImpl(context)
    }

    /**
     * Provides the client for one time payments.
     */
    fun provideMakePaymentService(): OneTimePaymentService {
        return networkClient.create(OneTimePaymentService::class.java)
    }

    /**
     * Provides the client for payment options.
     */
    fun providePaymentOptionsService(): PaymentOptionsService {
        return networkClient.create(PaymentOptionsService::class.java)
    }

    /**
     * Provides the client for automatic payments.
     */
    fun provideAutomaticPaymentService(): AutomaticPaymentService {
        return networkClient.create(AutomaticPaymentService::class.java)
    }

    /**
     * Provides the client for the transactions service.
     */
    fun provideTransactionsService(): TransactionsService {
        // Each call makes a separate instance, so callers that need one shared instance must keep
        // the result.
        return networkClient.create(TransactionsService::class.java)
    }

    /**
     * Provides the client for payment history service.
     */
    fun provideHistoryService(): PaymentHistoryService {
        return networkClient.create(PaymentHistoryService::class.java)
    }

    /**
     * Provides the client for subscription options.
     */
    fun provideSubscriptionOptionsService(): SubscriptionOptionsService {
        return networkClient.create(SubscriptionOptionsService::class.java)
    }

    /**
     * Provides the client for pre apply data end point
     */
    fun providePreApplyDataService(): CardApplicationService {
        // Named for pre apply data but returns CardApplicationService, created from the same
        // client as the other services.
        return networkClient.create(CardApplicationService::class.java)
    }
}
