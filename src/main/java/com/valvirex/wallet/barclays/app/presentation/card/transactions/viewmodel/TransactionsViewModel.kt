/*
 * Private constants for request date formatting and splitting filter labels on spaces.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.app.presentation.extensions.asFormattedString
import com.valvirex.wallet.barclays.app.presentation.extensions.getFirstDayOfMonth
import com.valvirex.wallet.barclays.app.presentation.extensions.safeSetValue
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModel
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModelImpl
import com.valvirex.wallet.barclays.app.presentation.utils.SingleLiveData
import com.valvirex.wallet.barclays.app.presentation.utils.models.OnLoadTime
import com.valvirex.wallet.barclays.app.presentation.utils.models.OnLoadTime.OnLoadTimeEnd
import com.valvirex.wallet.barclays.app.presentation.utils.models.OnLoadTime.OnLoadTimeStart
import com.valvirex.wallet.barclays.domain.card.transactions.TransactionsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val TRANSACTIONS_REQUEST_DATE_FORMAT = "yyyy-MM-dd"
private const val FILTER_DATE_DELIMITER = " "
private const val MONTH_ADD_VALUE = -1
private const val FILTER_YEAR_POSITION = 1
/*
 * Loads a card account's transactions and publishes them to the screen through LiveData. The first
 * load fetches pending transactions, then posted transactions from the first of the current month
 * to today, and emits both as one list with pending first. Month and keyword filters instead
 * replace the list with posted results only. The month picker is a list of 24 "MMMM yyyy" labels
 * built at construction, newest first, and lastFilterPosition indexes into it, with position 0
 * meaning the current month. A new filter request cancels the previous one through
 * transactionsJob, and a new first load cancels the previous one through pendingTransactionsJob.
 */

/**
 * postDropdownError and postSnackbarMessage, used below, come from the ShowMessageTriggerViewModel
 * interface, which is delegated to a ShowMessageTriggerViewModelImpl created with this view model.
 */
class TransactionsViewModel(
    private val transactionsUseCase: TransactionsUseCase
) : ViewModel(),
    ShowMessageTriggerViewModel by ShowMessageTriggerViewModelImpl() {

    companion object {
        const val INITIAL_FILTER_POSITION = 0
    }

    /**
     * Index into monthsList, read by setupInitialTransactions and getMonthBySelectedPosition, so
     * it must stay within 0 to 23.
     */
    var lastFilterPosition = INITIAL_FILTER_POSITION

    /**
     * Holds the pending-then-posted first load so that cancelPendingTransactionsJob can stop it.
     */
    private var pendingTransactionsJob: Job? = null
    /**
     * Holds the current date or keyword filter request; both filters replace it, so only the
     * newest filter can publish results.
     */
    private var transactionsJob: Job? = null

    private val _onRecentTransactions = SingleLiveData<List<TransactionItemUiModel>>()
    val onRecentTransactions: LiveData<List<TransactionItemUiModel>> get() = _onRecentTransactions
    private val _onTransactionsError = SingleLiveData<Unit>()
    val onTransactionsError: LiveData<Unit> get() = _onTransactionsError
    /**
     * Exposed as onDisplayShimmer; every request path sets it to true on start and false on
     * completion.
     */
    private val _onDisplayLoader = SingleLiveData<Boolean>()
    val onDisplayShimmer: LiveData<Boolean> get() = _onDisplayLoader
    private val _onGoToSearch = SingleLiveData<Unit>()
    val onGoToSearch: LiveData<Unit> get() = _onGoToSearch

    //Load time tracking
    private val _onLoadTimeFilterByDate = SingleLiveData<OnLoadTime>()
    val onLoadTimeFilterByDate: LiveData<OnLoadTime> get() = _onLoadTimeFilterByDate
    private val _onLoadTimeFilterByKeyword = SingleLiveData<OnLoadTime>()
    val onLoadTimeFilterByKeyword: LiveData<OnLoadTime> get() = _onLoadTimeFilterByKeyword
    private val _onLoadTimeTransaction = SingleLiveData<OnLoadTime>()
    val onLoadTimeTransaction: LiveData<OnLoadTime> get() = _onLoadTimeTransaction

    private val _onStatusSubscription = SingleLiveData<String>()
    val onStatusSubscription: LiveData<String> get() = _onStatusSubscription

    private val mutableMonthsList = arrayListOf<String>()
    val monthsList: List<String> get() = mutableMonthsList
    /**
     * Gives 24 month labels; the last one is 23 months before the current month, and
     * filterByKeyword searches back to that month.
     */
    private val monthsRange: IntRange = (1..24)

    init {
        mutableMonthsList.clear()
        val calendar = Calendar.getInstance()
        for (i in monthsRange) {
            // The label is added before the calendar steps back, so index 0 is the current month.
            mutableMonthsList.add(calendar.time.asFormattedString("MMMM yyyy"))
            calendar.add(Calendar.MONTH, -1)
        }
    }

    //region user actions
    fun onSearchClick() {
        _onGoToSearch.value = Unit
    }

    /**
     * At the initial position the caller's list is shown unchanged; for any other month that month
     * is fetched again, so the list matches the picker.
     */
    fun setupInitialTransactions(
        list: List<TransactionItemUiModel>,
        accountId: String
    ) {
        if (lastFilterPosition == INITIAL_FILTER_POSITION) {
            _onRecentTransactions.value = list
        } else {
            filterByDate(accountId, getMonthBySelectedPosition())
        }
    }

    /**
     * Gives the first day of the named month as yyyy-MM-dd, for example APRIL and year Y give
     * Y-04-01.
     */
    private fun getFromDateQueryValueForMonth(month: String, year: String): String {
        return getCalendarByMonthAndYear(month, year).also {
            it.set(
                Calendar.DAY_OF_MONTH,
                it.getActualMinimum(Calendar.DAY_OF_MONTH)
            )
        }.time.asFormattedString("yyyy-MM-dd")
    }

    /**
     * Gives the last actual day of the month, so APRIL gives Y-04-30 and FEBRUARY gives 28 or 29
     * as the calendar decides for that year.
     */
    private fun getToDateQueryValueForMonth(month: String, year: String): String {
        return getCalendarByMonthAndYear(month, year).also {
            it.set(
                Calendar.DAY_OF_MONTH,
                it.getActualMaximum(Calendar.DAY_OF_MONTH)
            )
        }.time.asFormattedString("yyyy-MM-dd")
    }

    /**
     * Starts from the current time, sets the day to 1, then replaces the month and year. A month
     * name not in the English list maps to month 0, and a year that is not numeric makes toInt
     * throw.
     */
    private fun getCalendarByMonthAndYear(month: String, year: String): Calendar {
        val currentDate = Calendar.getInstance()
        // Start from the first day so a shorter target month does not roll over into the next one
        currentDate.set(Calendar.DAY_OF_MONTH, 1)
        // Locale.ROOT keeps the uppercase conversion independent of the device's default locale.
        val monthNumber: Int = when (month.uppercase(Locale.ROOT)) {
            "JANUARY" -> 0
            "FEBRUARY" -> 1
            "MARCH" -> 2
            "APRIL" -> 3
            "MAY" -> 4
            "JUNE" -> 5
            "JULY" -> 6
            "AUGUST" -> 7
            "SEPTEMBER" -> 8
            "OCTOBER" -> 9
            "NOVEMBER" -> 10
            "DECEMBER" -> 11
            else -> 0
        }
        currentDate.set(Calendar.MONTH, monthNumber)
        currentDate.set(Calendar.YEAR, year.toInt())
        return currentDate
    }

    /**
     * filterDate must hold a month name and a year separated by a single space, as the monthsList
     * labels do. Otherwise splitDate[1] has no element to read.
     */
    fun filterByDate(accountId: String, filterDate: String) {
        transactionsJob?.cancel()
        transactionsJob = viewModelScope.launch {
            val splitDate = filterDate.split(" ")
            val fromDate = getFromDateQueryValueForMonth(splitDate.first(), splitDate[1])
            val toDate = getToDateQueryValueForMonth(splitDate.first(), splitDate[1])
            // onCompletion also runs when the flow ends through cancellation, so the loader and
            // load-time events are closed for a filter that a newer one replaced.
            transactionsUseCase.getPostedTransactions(accountId, fromDate, toDate).onStart {
                _onDisplayLoader.safeSetValue(true)
                _onLoadTimeFilterByDate.value = OnLoadTimeStart
            }.onCompletion {
                _onDisplayLoader.safeSetValue(false)
                _onLoadTimeFilterByDate.value = OnLoadTimeEnd
            }.cancellable().collect { transactionsResult ->
                when (transactionsResult) {
                    is Success -> {
                        _onRecentTransactions.safeSetValue(transactionsResult.value)
                    }
                    is Failure -> {
                        // On failure an error message is shown, with an empty callback, and the
                        // list is cleared so that results from an earlier filter are not left on
                        // screen.
                        postDropdownError(transactionsResult.reason) {
                            //do nothing
                        }
                        _onRecentTransactions.safeSetValue(emptyList())
                    }
                }
            }
        }
    }

    /**
     * Searches from the first day of the oldest month in the picker up to today. The end date is
     * taken before the coroutine starts.
     */
    fun filterByKeyword(accountId: String, keyword: String) {
        val currentDate = Date()
        transactionsJob?.cancel()
        transactionsJob = viewModelScope.launch {
            val splitDate = monthsList.last().split(" ")
            transactionsUseCase.getPostedTransactions(
                accountId,
                getFromDateQueryValueForMonth(splitDate.first(), splitDate[1]),
                currentDate.asFormattedString("yyyy-MM-dd"),
                keyword
            ).onStart {
                _onDisplayLoader.safeSetValue(true)
                _onLoadTimeFilterByKeyword.value = OnLoadTimeStart
            }.onCompletion {
                _onDisplayLoader.safeSetValue(false)
                _onLoadTimeFilterByKeyword.value = OnLoadTimeEnd
            }.cancellable().collect { transactionsResult ->
                when (transactionsResult) {
                    is Success -> {
                        _onRecentTransactions.safeSetValue(transactionsResult.value)
                    }
                    is Failure -> {
                        postDropdownError(transactionsResult.reason) {
                            //do nothing
                        }
                        _onRecentTransactions.safeSetValue(emptyList())
                    }
                }

            }
        }
    }

    /**
     * Cancels any earlier first load before starting a new one, so two first loads never publish
     * into the same list.
     */
    fun launchPendingTransactionsJob(accountId: String) {
        cancelPendingTransactionsJob()
        pendingTransactionsJob = viewModelScope.launch { getPendingTransactions(accountId) }
    }

    /**
     * A failure of the pending request is not reported; the posted request still runs with no
     * pending items. Posted transactions are fetched once for each pending emission.
     */
    private suspend fun getPendingTransactions(accountId: String) {
        transactionsUseCase.getPendingTransactions(accountId).onStart {
            _onDisplayLoader.postValue(true)
            //Load time tracking
            _onLoadTimeTransaction.value = OnLoadTimeStart
        }.collect { pendingTransactionsResult ->
            when (pendingTransactionsResult) {
                is Success -> {
                    getRecentTransactions(accountId, pendingTransactionsResult.value)
                }
                is Failure -> {
                    getRecentTransactions(accountId, emptyList())
                }
            }
        }
    }

    /**
     * Covers the first day of the current month through today, so only this month's posted
     * transactions are added.
     */
    private suspend fun getRecentTransactions(
        accountId: String,
        pendingTransactions: List<TransactionItemUiModel>
    ) {
        val currentDate = Date()
        transactionsUseCase.getPostedTransactions(
            accountId,
            currentDate.getFirstDayOfMonth("yyyy-MM-dd"),
            currentDate.asFormattedString("yyyy-MM-dd")
        ).onCompletion {
            _onDisplayLoader.postValue(false)
            _onLoadTimeTransaction.value = OnLoadTimeEnd

        }.collect { transactionsResult ->
            when (transactionsResult) {
                is Success -> {
                    // Pending items go first and posted items after them, in the order the use
                    // case returned them.
                    val recentTransactions = arrayListOf<TransactionItemUiModel>().apply {
                        addAll(pendingTransactions)
                        addAll(transactionsResult.value)
                    }
                    _onRecentTransactions.value = recentTransactions
                }
                is Failure -> {
                    // Show pending transactions if we failed to load recent posted transactions
                    _onRecentTransactions.value = pendingTransactions
                    // The list is set before the error event, so the pending items are already
                    // shown when the error is handled.
                    _onTransactionsError.value = Unit
                }
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException if lastFilterPosition is outside the 24 entries.
     */
    fun getMonthBySelectedPosition(): String {
        return monthsList[lastFilterPosition]
    }

    /**
     * Cancels only the first-load job.
     */
    fun cancelAllJobs() {
        cancelPendingTransactionsJob()
    }

    private fun cancelPendingTransactionsJob() {
        pendingTransactionsJob?.cancel()
    }

    /**
     * Passes the given text to observers of onStatusSubscription unchanged.
     */
    fun setStatusSubscription(showText: String) {
        _onStatusSubscription.value = showText
    }

    /**
     * Passes the message to the snackbar channel of the delegated message handler.
     */
    fun postMessage(message: String) {
        postSnackbarMessage(message)
    }
    //endregion
}
