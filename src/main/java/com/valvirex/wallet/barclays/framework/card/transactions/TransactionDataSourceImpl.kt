/*
 * Fetches a card account's authorized and posted transactions through the Retrofit service and
 * turns each response body into transaction list items with the mapper. Both methods return
 * Success with the mapped list, or Failure(Error.Unknown()) when the body is null. An IOException
 * or RuntimeException thrown while making the request or reading or mapping the body becomes
 * getUnknownFailure. Posted transactions first need a query map built from the constants below.
 */
package com.valvirex.wallet.barclays.framework.card.transactions

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel
import com.valvirex.wallet.barclays.data.card.transactions.RequestType
import com.valvirex.wallet.barclays.data.card.transactions.TransactionDataSource
import com.valvirex.wallet.barclays.data.card.transactions.mapper.TransactionsDataMapper
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException

private const val BARCLAYS_QUERY_INCLUDE_DISPUTE_KEY = "includeDispute"
private const val BARCLAYS_QUERY_CATEGORY_KEY = "category"
private const val BARCLAYS_QUERY_REQUEST_TYPE_KEY = "requestType"
private const val BARCLAYS_QUERY_FROM_DATE_KEY = "fromDate"
private const val BARCLAYS_QUERY_TO_DATE_KEY = "toDate"
private const val BARCLAYS_QUERY_KEYWORD_KEY = "keyword"
private const val BARCLAYS_QUERY_CATEGORY_ALL_CATEGORIES_VALUE = "ALL"
class TransactionDataSourceImpl(
    private val transactionsService: TransactionsService,
    private val transactionDataMapper: TransactionsDataMapper
) : TransactionDataSource {
    override suspend fun getAuthTransactions(
        accountId: String
    ): Result<List<TransactionUiModel.TransactionItemUiModel>, Error> {
        // The service call sits inside the try, so the catches below cover the request as well as
        // reading and mapping the body.
        return try {
            val authTransactionsResponse = transactionsService.getAuthorizedTransactions(accountId)
            // Retrofit gives a null body for unsuccessful responses, so error statuses and empty
            // bodies both end in Failure(Error.Unknown()) rather than an exception.
            authTransactionsResponse.body()?.run {
                Success(transactionDataMapper.toListTransactions(this))
            } ?: Failure(Error.Unknown())
        } catch (e: IOException) {
            getUnknownFailure(e)
        } catch (e: RuntimeException) {
            getUnknownFailure(e)
        }
    }

    override suspend fun getPostedTransactions(
        accountId: String,
        fromDate: String,
        toDate: String,
        keyword: String?
    ): Result<List<TransactionUiModel.TransactionItemUiModel>, Error> {
        // Every posted-transactions request asks for all categories, excludes disputes and uses
        // the date-range request type, with the caller's date strings passed through unchanged.
        val queryMap = hashMapOf<String, String>(
            BARCLAYS_QUERY_CATEGORY_KEY to BARCLAYS_QUERY_CATEGORY_ALL_CATEGORIES_VALUE,
            BARCLAYS_QUERY_INCLUDE_DISPUTE_KEY to false.toString(),
            BARCLAYS_QUERY_REQUEST_TYPE_KEY to RequestType.BY_DATE_RANGE.headerValue,
            BARCLAYS_QUERY_FROM_DATE_KEY to fromDate,
            BARCLAYS_QUERY_TO_DATE_KEY to toDate
        )

        // The keyword is added only when it is non-null, so a null keyword sends five query
        // parameters and any other value sends six. An empty string is still sent.
        if (keyword != null) {
            queryMap.put(BARCLAYS_QUERY_KEYWORD_KEY, keyword)
        }

        return try {
            val transactions =
                transactionsService.getTransactions(accountId, queryMap)
            transactions.body()?.run {
                Success(transactionDataMapper.toListTransactions(this))
            } ?: Failure(Error.Unknown())
        } catch (e: IOException) {
            getUnknownFailure(e)
        } catch (e: RuntimeException) {
            getUnknownFailure(e)
        }
    }
}
