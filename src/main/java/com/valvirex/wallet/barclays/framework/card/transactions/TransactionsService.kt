/*
 * Declares the Retrofit endpoints for authorized and posted transactions, both keyed by an account
 * id that fills the {accountId} path segment. Results come back wrapped in Response so callers can
 * check the body themselves.
 */
package com.valvirex.wallet.barclays.framework.card.transactions

import com.valvirex.wallet.barclays.data.card.transactions.model.AuthTransactionsResponse
import com.valvirex.wallet.barclays.data.card.transactions.model.TransactionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

private const val BARCLAYS_ACCOUNT_ID = "accountId"
private const val BARCLAYS_AUTH_TRANSACTIONS = "v1/barclays/transactions/{accountId}/authorizations"
private const val BARCLAYS_TRANSACTIONS = "v1/barclays/accounts/{accountId}/transactions"

interface TransactionsService {
    @GET(
        BARCLAYS_AUTH_TRANSACTIONS
    )
    suspend fun getAuthorizedTransactions(
        @Path(BARCLAYS_ACCOUNT_ID) accountId: String
    ): Response<AuthTransactionsResponse>

    @GET(
        BARCLAYS_TRANSACTIONS
    )
    /**
     * Each map entry becomes one URL query parameter.
     */
    suspend fun getTransactions(
        @Path(BARCLAYS_ACCOUNT_ID) accountId: String,
        @QueryMap query: Map<String, String>
    ): Response<TransactionsResponse>
}
