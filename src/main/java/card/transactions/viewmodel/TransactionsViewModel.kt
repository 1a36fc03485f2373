/*
 * Backs a card transactions screen: it builds a list of month labels, asks the transactions use
 * case for posted or pending transactions and publishes the results and loading states as one-shot
 * LiveData events. `filterByDate` and `filterByKeyword` share one job slot, so starting either
 * filter cancels the one before it. `loadPendingTransactions` runs in a separate job: it collects
 * pending transactions first and then fetches recently posted ones, merging the two lists. Errors
 * and messages are forwarded to an `ErrorTriggerSourceImpl`, which the three `ErrorTriggerSource`
 * getters expose.
 */
package card.transactions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barclays.errors.ErrorTriggerSource
import app.barclays.errors.ErrorTriggerSourceImpl
import app.barclays.errors.ErrorWithRetry
import app.barclays.errors.MessageCustomEvent
import app.extensions.formatDateOrEmpty
import app.extensions.formatEndOfMonth
import app.extensions.setValueOrPost
import app.result.Failure
import app.result.Success
import app.transactions.TransactionsUseCase
import app.ui.common.SingleLiveEvent
import app.state.SealedVariant
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onStart

/**
 * The `ErrorTriggerSource` getters return `eventHandler`'s streams, so anything passed to
 * `showError` or `showMessage` reaches observers through them.
 */
class TransactionsViewModel(private val transactionsUseCase: TransactionsUseCase) : ViewModel(),
    ErrorTriggerSource {
    //HELPERS
    private val eventHandler: ErrorTriggerSourceImpl = ErrorTriggerSourceImpl()

    private val _transactions = SingleLiveEvent<List<TransactionItemUiModel>>()
    private val _loadFinished = SingleLiveEvent<Unit>()
    private val _loading = SingleLiveEvent<Boolean>()
    private val _clearSignal = SingleLiveEvent<Unit>()
    private val _filterByDateState = SingleLiveEvent<SealedVariant>()
    private val _filterByKeywordState = SingleLiveEvent<SealedVariant>()
    private val _pendingState = SingleLiveEvent<SealedVariant>()
    private val _showText = SingleLiveEvent<String>()
    /**
     * Index into `monthLabels`, where 0 is the current month; `refreshTransactions` treats 0
     * differently from any older month.
     */
    var selectedMonthIndex = 0
    private val _monthLabels = ArrayList<String>()
    /**
     * Only the size of this range matters: the init loop runs once per value, giving 24 labels.
     */
    private val monthRange = IntRange(1, 24)
    /**
     * Shared by both filter methods, so only the most recent date or keyword filter keeps writing
     * to `_transactions`.
     */
    private var filterJob: Job? = null
    /**
     * Kept apart from `filterJob`, so starting a filter does not stop a pending load, and the
     * reverse also holds.
     */
    private var pendingJob: Job? = null

    val loading: LiveData<Boolean> get() = _loading
    val clearSignal: LiveData<Unit> get() = _clearSignal
    val filterByDateState: LiveData<SealedVariant> get() = _filterByDateState
    val filterByKeywordState: LiveData<SealedVariant> get() = _filterByKeywordState
    val pendingState: LiveData<SealedVariant> get() = _pendingState
    val transactionsLiveData: LiveData<List<TransactionItemUiModel>> get() = _transactions
    val showText: LiveData<String> get() = _showText
    val loadFinished: LiveData<Unit> get() = _loadFinished
    val monthLabels: List<String> get() = _monthLabels
    /**
     * Throws if `selectedMonthIndex` is outside 0..23, because the list has exactly 24 entries.
     */
    val selectedMonth: String get() = monthLabels[selectedMonthIndex]

    companion object {
        const val DEFAULT_DATE_FORMAT = "MMMM yyyy"
        const val TRANSACTION_ENDPOINT_DATE_FORMAT = "yyyy-MM-dd"
    }

    init {
        // One label per month, starting with the current month and going back
        monthRange.run {
            // Clearing first keeps the list at 24 entries, even if this block ran on a list that
            // already held labels.
            _monthLabels.clear()
            val cal: Calendar = Calendar.getInstance()
            for (i in first..last) {
                val date = cal.time
                val month =
                    date.formatDateOrEmpty(DEFAULT_DATE_FORMAT)
                _monthLabels.add(month)
                // The date is read before stepping back, so the first label is the current month
                // and the last one is 23 months earlier.
                cal.add(Calendar.MONTH, -1)
            }
        }
    }

    override fun getMessageCustomLiveData(): LiveData<MessageCustomEvent> =
        eventHandler.getMessageCustomLiveData()

    override fun getErrorLiveData(): LiveData<ErrorWithRetry> = eventHandler.getErrorLiveData()

    override fun getMessageLiveData(): LiveData<String> = eventHandler.getMessageLiveData()


    fun stopPendingTransactions() {
        cancelPendingJob()
    }

    private fun cancelPendingJob() {
        pendingJob?.cancel()
    }

    fun filterByDate(accountId: String, filterDate: String) {
        // Cancels any running date or keyword filter before its results can overwrite this one's.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            // Expects a label such as "June 2024", with the month name first and the year second;
            // a string without a space makes `dateParts[1]` throw.
            val dateParts = filterDate.split(" ")
            val fromDate = firstDayOfMonth(dateParts.first(), dateParts[1])
            val toDate = lastDayOfMonth(dateParts.first(), dateParts[1])
            transactionsUseCase.getPostedTransactions(accountId, fromDate = fromDate, toDate = toDate)
                .onStart {
                    _loading.setValueOrPost(true)
                    // `SecondVariant` marks the request as started, and `FirstVariant` is set only
                    // if the flow throws.
                    _filterByDateState.value = SealedVariant.SecondVariant
                }
                .catch {
                    _loading.setValueOrPost(false)
                    _filterByDateState.value = SealedVariant.FirstVariant
                }.conflate().collect {
                    when (it) {
                        is Success -> {
                            _transactions.setValueOrPost(it.value)
                        }
                        is Failure -> {
                            // Shows the error with a retry action that does nothing, then posts an
                            // empty list so results from an earlier query do not stay on screen.
                            showError(it.reason) {}
                            _transactions.setValueOrPost(emptyList())
                        }
                    }
                }
        }
    }

    fun filterByKeyword(accountId: String, keyword: String) {
        // Uses the same job slot as `filterByDate`, so a keyword search cancels a running date
        // filter.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            // Keyword search spans from the oldest listed month to the end of the current month
            val fromDate =
                monthLabels.last().split(" ").let { firstDayOfMonth(it.first(), it[1]) }
            // With 24 labels and a current month of June 2024, the range runs from 2022-07-01 to
            // 2024-06-30.
            val toDate =
                monthLabels.first().split(" ").let { lastDayOfMonth(it.first(), it[1]) }
            // Same request as the date filter, plus the keyword, over the whole labelled span.
            transactionsUseCase.getPostedTransactions(
                accountId,
                fromDate = fromDate,
                toDate = toDate,
                keyword = keyword
            ).onStart {
                    _loading.setValueOrPost(true)
                    _filterByKeywordState.value = SealedVariant.SecondVariant
                }
                .catch {
                    _loading.setValueOrPost(false)
                    _filterByKeywordState.value = SealedVariant.FirstVariant
                }.conflate().collect {
                    when (it) {
                        is Success -> {
                            _transactions.setValueOrPost(it.value)
                        }
                        is Failure -> {
                            showError(it.reason) {}
                            _transactions.setValueOrPost(emptyList())
                        }
                    }
                }
        }
    }

    /**
     * The day is set to 1 before the month, so that on, say, the 31st, switching to a shorter
     * month does not roll over into the next month. Matching ignores case, and any unrecognised
     * month name falls back to January.
     */
    private fun buildMonthCalendar(month: String, year: String) = Calendar.getInstance().apply {
        val monthNumber = when (month.toUpperCase(Locale.ROOT)) {
            "JANUARY" -> Calendar.JANUARY
            "FEBRUARY" -> Calendar.FEBRUARY
            "MARCH" -> Calendar.MARCH
            "APRIL" -> Calendar.APRIL
            "MAY" -> Calendar.MAY
            "JUNE" -> Calendar.JUNE
            "JULY" -> Calendar.JULY
            "AUGUST" -> Calendar.AUGUST
            "SEPTEMBER" -> Calendar.SEPTEMBER
            "OCTOBER" -> Calendar.OCTOBER
            "NOVEMBER" -> Calendar.NOVEMBER
            "DECEMBER" -> Calendar.DECEMBER
            else -> Calendar.JANUARY
        }
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.MONTH, monthNumber)
        set(Calendar.YEAR, year.toInt())
    }

    /**
     * Example: "February" and "2024" produce the calendar 2024-02-01; the minimum day is 1, so the
     * result is "2024-02-01".
     */
    private fun firstDayOfMonth(month: String, year: String) = buildMonthCalendar(month, year).let { cal ->
        val firstDay = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        cal.set(Calendar.DAY_OF_MONTH, firstDay)
        cal.time.formatDateOrEmpty(TRANSACTION_ENDPOINT_DATE_FORMAT)
    }

    /**
     * Example: "February" and "2024" give a maximum day of 29 in that leap year, so the result is
     * "2024-02-29".
     */
    private fun lastDayOfMonth(month: String, year: String) = buildMonthCalendar(month, year).let { cal ->
        val lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        cal.set(Calendar.DAY_OF_MONTH, lastDay)
        cal.time.formatDateOrEmpty(TRANSACTION_ENDPOINT_DATE_FORMAT)
    }

    /**
     * For each emission of pending transactions, this suspends while the posted transactions are
     * fetched and merged. A `Failure` still leads to that fetch, with an empty pending list.
     */
    private suspend fun fetchPendingTransactions(userId: String) {
        transactionsUseCase.getPendingTransactions(userId)
            .onStart {
                // Both the loading flag and `SecondVariant` are set before the first pending
                // result arrives.
                _loading.postValue(true)
                _pendingState.setValue(SealedVariant.SecondVariant)
            }
            .collect {
                when (it) {
                    is Success -> fetchRecentTransactions(userId, it.value)
                    is Failure -> fetchRecentTransactions(userId, emptyList())
                }
            }
    }

    /**
     * Cancels any earlier pending load before starting a new one in `pendingJob`.
     */
    fun loadPendingTransactions(accountId: String) {
        cancelPendingJob()
        pendingJob = viewModelScope.launch {
            fetchPendingTransactions(accountId)
        }
    }

    private suspend fun fetchRecentTransactions(userId: String, pending: List<TransactionItemUiModel>) {
        val todayCalendar = Date()
        // `corruptedDate` becomes the start of the posted range and today becomes its end, both in
        // the endpoint format.
        val corruptedDate = todayCalendar.formatEndOfMonth(TRANSACTION_ENDPOINT_DATE_FORMAT)
        val today = todayCalendar.formatDateOrEmpty(TRANSACTION_ENDPOINT_DATE_FORMAT)
        // Posted transactions for the range from `corruptedDate` to today; if the flow throws, the
        // `catch` clears loading and sets `FirstVariant`.
        transactionsUseCase.getPostedTransactions(userId, fromDate = corruptedDate, toDate = today)
            .catch {
                _loading.postValue(false)
                _pendingState.setValue(SealedVariant.FirstVariant)
            }
            .collect {
                when (it) {
                    is Success -> {
                        // Pending items come first in the combined list, followed by the posted
                        // items.
                        val all: MutableList<TransactionItemUiModel> = ArrayList<TransactionItemUiModel>()
                        all.addAll(pending)
                        all.addAll(it.value)
                        _transactions.setValue(all)
                    }
                    is Failure -> {
                        // On failure, only the pending items are shown, and `loadFinished` fires
                        // after them.
                        _transactions.setValue(pending)
                        _loadFinished.setValue(Unit)
                    }
                }
            }
    }

    /**
     * Fires a one-shot signal with no payload for observers of `clearSignal`.
     */
    fun emitClear() {
        _clearSignal.setValue(Unit)
    }

    /**
     * `retryAction` is passed on with the error; the filter methods pass an empty lambda.
     */
    fun showError(error: Error, retryAction: () -> Unit) {
        eventHandler.postError(error, retryAction)
    }

    /**
     * Same behaviour as `showMessage`; both end in `eventHandler.postMessage`.
     */
    fun displayMessage(message: String) {
        showMessage(message)
    }

    fun showMessage(message: String) {
        eventHandler.postMessage(message)
    }

    fun setShowText(showText: String) {

        _showText.setValue(showText)
    }

    fun refreshTransactions(
        list: List<TransactionItemUiModel>,
        accountId: String
    ) {
        // For the current month, the list passed in is shown as it is; for any older month, that
        // month is fetched again through `filterByDate`, using its label.
        if (selectedMonthIndex == 0) {
            _transactions.setValue(list)
        } else {
            filterByDate(accountId = accountId, selectedMonth)
        }
    }
}
