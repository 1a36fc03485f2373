/*
 * Loads posted and authorization transactions from TransactionsApi and turns the response bodies
 * into UI transaction items with TransactionDataMapper. Both methods follow the same path. A
 * non-null body is mapped into Success. A null body becomes Failure(Error.Unknown()). An
 * IOException or RuntimeException raised by the call or the mapping becomes a failure through
 * toFailure.
 */
package barclays.transactions

import app.result.Result2
import barclays.mapper.TransactionDataMapper
import barclays.transactions2.TransactionDataSource
import barclays.utils.toFailure
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel
import com.valvirex.wallet.barclays.data.card.transactions.RequestType
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException

class TransactionDataSourceImpl(
    private val transactionsService: TransactionsApi,
    private val transactionDataMapper: TransactionDataMapper
) : TransactionDataSource {
    override suspend fun getPostedTransactions(
        accountId: String,
        fromDate: String,
        toDate: String,
        keyword: String?
    ): Result2<List<TransactionUiModel.TransactionItemUiModel>, Error> {

        // The category, dispute flag and request type are always fixed, while fromDate and toDate
        // are passed through unchecked as query values.
        val options = hashMapOf(
            "category" to "ALL",
            "includeDispute" to "false",
            "requestType" to RequestType.BY_DATE_RANGE.headerValue,
            "fromDate" to fromDate,
            "toDate" to toDate
        ).apply {
            // The keyword is only added when it is non-null, so an empty string is still sent as a
            // keyword.
            if (keyword != null) {
                put("keyword", keyword)
            }
        }
        // Exceptions raised while the request is made and the body is read and mapped are turned
        // into failures by toFailure.
        return try {
            val response = transactionsService.getPostedTransactions(accountId, options)
            with(response.body()) {
                // Retrofit returns a null body for unsuccessful responses, so any HTTP error
                // status ends up as the generic Unknown failure rather than a status-specific
                // error.
                if (this != null) {
                    Result2.Success(transactionDataMapper.mapTransactions(this))
                } else {
                    Result2.Failure(Error.Unknown())
                }
            }
        } catch (ex: IOException) {
            ex.toFailure()
        } catch (ex: RuntimeException) {
            ex.toFailure()
        }
    }

    /**
     * This method has the same shape as getPostedTransactions but sends no query options, and it
     * maps the body with mapAuthTransactions.
     */
    override suspend fun getAuthTransactions(accountId: String): Result2<List<TransactionUiModel.TransactionItemUiModel>, Error> {
        return try {
            val response = transactionsService.getAuthTransactions(accountId)
            with(response.body()) {
                if (this != null) {
                    Result2.Success(transactionDataMapper.mapAuthTransactions(this))
                } else {
                    Result2.Failure(Error.Unknown())
                }
            }
        } catch (ex: IOException) {
            ex.toFailure()
        } catch (ex: RuntimeException) {
            ex.toFailure()
        }
    }
}
