/*
 * Retrofit declarations of the two transaction endpoints, each returning the raw Response so the
 * caller checks the body itself.
 */
package barclays.transactions

import com.valvirex.wallet.barclays.data.card.transactions.model.AuthTransactionsResponse
import com.valvirex.wallet.barclays.data.card.transactions.model.TransactionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TransactionsApi {
    /**
     * accountId fills the path segment, and every entry of query is appended as a query parameter.
     */
    @GET("v1/barclays/accounts/{accountId}/transactions")
    suspend fun getPostedTransactions(
        @Path("accountId") accountId: String,
        @QueryMap query: Map<String, String>,
    ): Response<TransactionsResponse>

    @GET("v1/barclays/transactions/{accountId}/authorizations")
    suspend fun getAuthTransactions(
        @Path("accountId") accountId: String,
    ): Response<AuthTransactionsResponse>
}
