/*
 * Holds two tests of the card's transactions. The first walks the UI from the summary's recent
 * list to the full transactions list, then to a month picked in the month dialog, then to a
 * keyword search. At each step it compares the merchant names the adapter holds with names derived
 * from fixed day offsets counted back from today. After the token is revoked, it expects the retry
 * toast from both the search and the month. The second test builds TransactionDataSourceImpl over
 * a TransactionsService that throws IOException, and expects Failure for both posted and
 * authorized transactions.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.result.Failure
import com.valvirex.velmedex.StandInHost
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.StoreCardHolder
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import com.valvirex.wallet.barclays.data.card.transactions.mapper.TransactionsDataMapper
import com.valvirex.wallet.barclays.data.card.transactions.model.AuthTransactionsResponse
import com.valvirex.wallet.barclays.data.card.transactions.model.TransactionsResponse
import com.valvirex.wallet.barclays.framework.card.transactions.TransactionDataSourceImpl
import com.valvirex.wallet.barclays.framework.card.transactions.TransactionsService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import java.io.IOException
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Job L10: the card summary's recent transactions open the transactions by month, filtered by month and searched by keyword (a refused month or search asks to try again). */
@RunWith(RobolectricTestRunner::class)
class TransactionsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun summaryOpensTransactionsByMonthAndSearch() {
        val app = RuntimeEnvironment.getApplication()
        val grant = StoreCardHolder.signIn(app)
        val card = runBlocking { BarclaysCardPeekProvider.getInstance().getCardPeekService(app).getCardPeekInformation("", "") }.single()
        val main = Robolectric.buildActivity(MainActivity::class.java, StoreCardHolder.openCardFlow(app, card.id)).setup().get()
        StoreCardHolder.awaitDestination(main, R.id.credit_card_summary_fragment)
        // Reads the ListAdapter's currentList, giving an empty list when the adapter is missing or
        // not a ListAdapter. Each item's concept is upper-cased, so the comparisons ignore case.
        fun merchants(list: Int) =
            ((main.findViewById<RecyclerView>(list).adapter as? ListAdapter<*, *>)?.currentList ?: emptyList<Any>())
                .map { (it as TransactionItemUiModel).concept.uppercase() }

        // The issuer's made-up card: one pending authorization, and posted ones so many days ago.
        val today = LocalDate.now()
        // Each pair holds how many days before today the item posted and its merchant name, in the
        // newest-first order the lists are expected to show.
        val posted = listOf(3L to "STAND-IN STORE 0042", 9L to "STAND-IN ONLINE ORDER", 16L to "PAYMENT - THANK YOU", 40L to "STAND-IN STORE 0017")
        // Keeps the names whose posting date falls in the same calendar month as month, by
        // comparing first-of-month dates. For example, 40 days ago is never in the current month,
        // and 3 days ago falls in the previous month whenever today is the 1st to the 3rd.
        fun postedIn(month: LocalDate) = posted.filter { today.minusDays(it.first).withDayOfMonth(1) == month.withDayOfMonth(1) }.map { it.second }

        // The pending authorization leads the list, followed by whichever posted items fall in the
        // current month.
        val recent = listOf("STAND-IN CAFE") + postedIn(today)
        StoreCardHolder.await("the recent transactions") { merchants(R.id.transactionList) == recent }

        main.findViewById<View>(R.id.footerLabel).performClick()
        StoreCardHolder.awaitDestination(main, R.id.transactionsListFragment)
        StoreCardHolder.await("this month's transactions") { merchants(R.id.transaction_list) == recent }

        main.findViewById<View>(R.id.month_label).performClick()
        // Picks position 1 of the month dialog, which the check below expects to be the month
        // before the current one.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 1, 1)
        StoreCardHolder.await("last month's transactions") { merchants(R.id.transaction_list) == postedIn(today.minusMonths(1)) }

        main.findViewById<View>(R.id.toolbar_search).performClick()
        StoreCardHolder.awaitDestination(main, R.id.searchTransactionsFragment)
        // The search reaches back over the months offered: this month's store purchase and the one 40 days ago.
        // Sent by the keyboard's action key: its action where the field offers one, else a line break.
        val search = main.findViewById<EditText>(R.id.search_input).apply { setText("store") }
        // onCreateInputConnection fills keyboard with the field's imeOptions, and those options
        // decide how the search is submitted below.
        val keyboard = EditorInfo()
        val input = search.onCreateInputConnection(keyboard)!!
        // IME_FLAG_NO_ENTER_ACTION means the field wants no action on Enter, so a line break is
        // committed instead. Otherwise the masked action id is performed, for example
        // IME_ACTION_SEARCH.
        if (keyboard.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) input.commitText("\n", 1)
        else input.performEditorAction(keyboard.imeOptions and EditorInfo.IME_MASK_ACTION)
        // Only the two store purchases match, the one 3 days ago and the one 40 days ago, listed
        // newest first.
        StoreCardHolder.await("the transactions that match the keyword") { merchants(R.id.transaction_list) == listOf("STAND-IN STORE 0042", "STAND-IN STORE 0017") }
        // One over a week old shows its day and its posting time (17:45).
        val older = (main.findViewById<RecyclerView>(R.id.transaction_list).adapter as ListAdapter<*, *>).currentList[1] as TransactionItemUiModel
        // Item 1 is the 40-day-old purchase. Its time is the date as M/d/yyyy, without leading
        // zeros, followed by the 12-hour posting time.
        assertEquals(today.minusDays(40).format(DateTimeFormatter.ofPattern("M/d/yyyy")) + " 05:45 PM", older.time)

        // Once the card session has ended the issuer refuses the search and the month (401): each screen asks to try again.
        StandInHost.backend.state.revoke(grant.accessToken)
        val tryAgain = app.getString(R.string.please_try_again)
        // Resends the search directly with IME_ACTION_SEARCH while the field still holds "store",
        // now under the revoked token.
        main.findViewById<EditText>(R.id.search_input).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StoreCardHolder.await("the refused search") { ShadowToast.getTextOfLatestToast() == tryAgain }
        // Clearing the toast record lets the month's refusal be told apart from the search's
        // identical text.
        ShadowToast.reset()
        main.onBackPressedDispatcher.onBackPressed()
        StoreCardHolder.awaitDestination(main, R.id.transactionsListFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the month label's tap debounce
        main.findViewById<View>(R.id.month_label).performClick()
        // Picks position 0, the current month, so a month request is made under the revoked token.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 0, 0)
        StoreCardHolder.await("the refused month") { ShadowToast.getTextOfLatestToast() == tryAgain }
    }

    @Test
    fun unreachableIssuerGivesFailure() {
        // With no connection the request itself throws; both lists come back as a failure.
        val offline = object : TransactionsService {
            // Both suspend functions throw before any Response exists, so any Failure comes from
            // the data source's own handling of the exception.
            override suspend fun getAuthorizedTransactions(accountId: String): Response<AuthTransactionsResponse> = throw IOException("offline")
            override suspend fun getTransactions(accountId: String, query: Map<String, String>): Response<TransactionsResponse> = throw IOException("offline")
        }
        val source = TransactionDataSourceImpl(offline, TransactionsDataMapper(RuntimeEnvironment.getApplication()))
        // The account id, date range and last argument don't matter here, because the service
        // throws whatever they are.
        assertTrue(runBlocking { source.getPostedTransactions("1", "2024-01-01", "2024-01-31", null) } is Failure)
        assertTrue(runBlocking { source.getAuthTransactions("1") } is Failure)
    }
}
