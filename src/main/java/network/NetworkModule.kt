/*
 * Hands out API client objects generated from one shared Retrofit instance, plus two storage
 * objects built from an Android Context. Every service getter calls create on the current client
 * each time rather than caching the result, so callers that need a single instance must keep it
 * themselves. The two Context-based getters never read the Retrofit field and work before it is
 * set.
 */
package network

import android.content.Context
import app.preferences.CardSessionPreferences
import app.storage2.SecurePreferences
import barclays.loyalty.apply.CardApplicationService
import barclays.transactions.TransactionsApi
import card.summary.CardSummaryService
import card.CardService
import payee.PayeeService
import transfer.TransferService
import signout.revoke.RevokeTokenService
import sso.subscription.SubscriptionOptionsService
import auth.AuthService
import retrofit2.Retrofit
import storage.SecureStorage
import balance.BalanceService
import session.ClientSessionPreferences
import app.payment4.PaymentApi

class NetworkModule {

    /**
     * Must be assigned through setNetworkClient before any getter that calls create, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var networkClient: Retrofit

    fun getAuthService(): AuthService = networkClient.create(AuthService::class.java)

    fun getCardService(): CardService = networkClient.create(CardService::class.java)

    /**
     * Builds a new CardSessionPreferences on each call and exposes it only as the
     * ClientSessionPreferences type.
     */
    fun getLocalStore(context: Context): ClientSessionPreferences {
        return CardSessionPreferences(context)
    }

    fun getTransferService(): TransferService {
        return networkClient.create(TransferService::class.java)
    }

   fun getBalanceService():BalanceService{
       return networkClient.create(BalanceService::class.java)
    }

    fun getPayeeService(): PayeeService {
       return networkClient.create(PayeeService::class.java)
    }

    fun getStatementService(): PaymentApi {
        return networkClient.create(PaymentApi::class.java)
    }

    fun getCardAccountService(): CardSummaryService {
        return networkClient.create(CardSummaryService::class.java)
    }

    fun getWalletService(): CardApplicationService {
        return networkClient.create(CardApplicationService::class.java)
    }

    fun getTokenService(): RevokeTokenService {
        return networkClient.create(RevokeTokenService::class.java)
    }

    /**
     * Like getLocalStore, this constructs a new SecurePreferences per call and is exposed only as
     * SecureStorage.
     */
    fun getSecureStorage(context: Context): SecureStorage {
        return SecurePreferences(context)
    }

    fun getOfferService(): SubscriptionOptionsService {
        return networkClient.create(SubscriptionOptionsService::class.java)
    }

    fun getNotificationService(): TransactionsApi {
        return networkClient.create(TransactionsApi::class.java)
    }

    /**
     * Replacing the client affects only later getter calls; services already created stay bound to
     * the instance they came from.
     */
    fun setNetworkClient(networkClient: Retrofit) {
        this.networkClient = networkClient
    }
}
