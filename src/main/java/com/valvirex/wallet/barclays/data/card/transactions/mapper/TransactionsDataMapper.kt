/*
 * Turns authorization and posted-transaction API responses into TransactionItemUiModel lists for
 * display. Each entry gets a title and description cased by toCase with the optional brand marker,
 * a date reformatted from the API pattern to the display pattern, a dollar-formatted amount, a
 * background color from resources and a TransactionType. The Android context is held weakly, so
 * string and color lookups fall back to empty text or no color when it is gone instead of failing.
 */
package com.valvirex.wallet.barclays.data.card.transactions.mapper

import android.content.Context
import androidx.core.content.ContextCompat
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionType
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.wallet.barclays.app.presentation.extensions.getDateGoesBackOneWeek
import com.valvirex.wallet.barclays.app.presentation.extensions.getStringOrEmpty
import com.valvirex.wallet.barclays.app.presentation.utils.CaseType
import com.valvirex.wallet.barclays.app.presentation.utils.toCase
import com.valvirex.wallet.barclays.data.card.transactions.model.AuthTransactionsResponse
import com.valvirex.wallet.barclays.data.card.transactions.model.TransactionsResponse
import java.lang.ref.WeakReference

/**
 * Color int 0 is fully transparent; it is used when no context is available.
 */
private const val NO_COLOR = 0
private const val TRANSACTIONS_API_DATE_FORMAT = "yyyy-MM-dd"
/**
 * The display pattern has no zero padding, so single-digit months and days show one digit, while
 * the API pattern always has two.
 */
private const val TRANSACTIONS_REQUIRED_DATE_FORMAT = "M/d/yyyy"

class TransactionsDataMapper(context: Context, private val brandMarker: String? = null) {

    private val contextRef = WeakReference(context)

    fun toListTransactions(response: AuthTransactionsResponse): List<TransactionItemUiModel> {
        val authTransactions = mutableListOf<TransactionItemUiModel>()

        response.data.authorizations.forEach {
            val title = it.authTransInfo.merchantName.orEmpty()
            // Authorizations have no posting time, so time is null, and the context passed here
            // may also be null if it has already been collected.
            val date = it.authTransInfo.dateAuth.getDateGoesBackOneWeek(
                TRANSACTIONS_API_DATE_FORMAT,
                TRANSACTIONS_REQUIRED_DATE_FORMAT,
                time = null,
                context = contextRef.get()
            )

            val amount = it.authTransInfo.amount.amount.dollarFormat()
            // Every entry gets the same temporary-authorization resource string as its
            // description, and the shimmer background sets these rows apart from posted ones,
            // which use white.
            val transaction = TransactionItemUiModel(
                concept = title.toCase(caseType = CaseType.TitleWithHyphen, brandMarker = brandMarker.orEmpty()),
                location = contextRef.getStringOrEmpty(R.string.text_temporary_authorization
                ).toCase(caseType = CaseType.TitleWithHyphen, brandMarker = brandMarker.orEmpty()),
                time = date,
                price = amount,
                colorBackground = getColor(R.color.shimmer_color),
                transactionType = TransactionType.AUTHORIZED
            )
            authTransactions.add(transaction)
        }
        return authTransactions
    }

    fun toListTransactions(response: TransactionsResponse): List<TransactionItemUiModel> {
        val postedTransactions = mutableListOf<TransactionItemUiModel>()

        // Every field read here is nullable, and a missing merchant name or city becomes an empty
        // title or description.
        response.data.transactions.forEach {
            val merchantName = it.merchantName.orEmpty()
            val title = merchantName.toCase(caseType = CaseType.TitleWithHyphen, brandMarker = brandMarker.orEmpty())
            val location = it.merchantCity.orEmpty()
            val description = location.toCase(caseType = CaseType.TitleWithHyphen, brandMarker = brandMarker.orEmpty())
            // A missing postingDate skips formatting entirely and later becomes an empty date
            // string, while a missing posting time is passed as empty.
            val date = it.postingDate?.getDateGoesBackOneWeek(
                TRANSACTIONS_API_DATE_FORMAT,
                TRANSACTIONS_REQUIRED_DATE_FORMAT,
                time = it.postingTime.orEmpty(),
                context = contextRef.get()
            )
            // A null transactionAmount gives a null amount, which is shown as an empty string.
            val amount = it.transactionAmount?.let { transactionAmount -> transactionAmount.amount.dollarFormat() }

            val transaction = TransactionItemUiModel(
                concept = title,
                location = description,
                time = date.orEmpty(),
                price = amount.orEmpty(),
                colorBackground = getColor(R.color.white),
                transactionType = TransactionType.TRANSACTION
            )
            postedTransactions.add(transaction)
        }
        return postedTransactions
    }

    // Falls back to no color once the context has been collected.
    private fun getColor(colorId: Int): Int {
        return contextRef.get()?.let {
            ContextCompat.getColor(it, colorId)
        } ?: NO_COLOR
    }
}
