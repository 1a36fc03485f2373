/*
 * Lists one account's transactions month by month: onViewCreated seeds TransactionsViewModel with
 * the recent transactions and the account id from the arguments. A month dialog re-filters by
 * date, and a search tap leads through the view model's onGoToSearch event to the search screen.
 * LiveData streams from the view model fill the adapter, toggle the shimmer and show a retry
 * toast, all bound to the view lifecycle. The nested factory builds the view model from the
 * Barclays service locator, and analytics records the filter and search taps.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.valvirex.wallet.barclays.app.presentation.extensions.toast
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.config.BarclaysAppContainer
import com.valvirex.wallet.barclays.app.presentation.card.transactions.adapter.TransactionsAdapter
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.app.presentation.extensions.debounceClick
import com.valvirex.wallet.barclays.databinding.FragmentTransactionsByMonthBinding
import kotlin.jvm.internal.FunctionAdapter
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider
import com.valvirex.common.utils.fragment.viewBinding
import com.valvirex.wallet.barclays.app.presentation.card.transactions.viewmodel.TransactionsViewModel
import com.valvirex.wallet.barclays.data.card.transactions.TransactionsRepositoryImpl
import com.valvirex.wallet.barclays.data.card.transactions.mapper.TransactionsDataMapper
import com.valvirex.wallet.barclays.domain.card.transactions.TransactionsUseCase
import com.valvirex.wallet.barclays.framework.card.transactions.TransactionDataSourceImpl

@Keep
class TransactionsListFragment : BaseForegroundFragment<GetBarclaysServiceLocator>() {
    private val binder by viewBinding(TransactionsBinder)
    private val viewModel: TransactionsViewModel by viewModels { ViewModelFactory(this) }

    override val serviceLocatorProvider: () -> GetBarclaysServiceLocator = ServiceLocatorProvider
    override val viewLayout: Int = R.layout.fragment_transactions_by_month

    /**
     * Lazy, so the app container's analytics service is first read on the first filter or search
     * tap.
     */
    private val analytics: TransactionsEventsAnalytics by lazy {
        TransactionsEventsAnalyticsImpl(BarclaysAppContainer.getInstance().analyticsService)
    }

    // The card summary hands on the account and the recent transactions it shows.
    private val accountId: String by lazy { ArgumentsProvider(this)().getString(ACCOUNT_ID).orEmpty() }

    private val transactionsAdapter = TransactionsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.transactionList.adapter = transactionsAdapter
        binder.monthLabel.text = viewModel.getMonthBySelectedPosition()
        binder.monthLabel.debounceClick { showMonths() }
        // The tap only logs the event and tells the view model; the navigation itself happens in
        // the onGoToSearch observer below.
        binder.toolbarSearch.root.debounceClick {
            analytics.searchTransactionTapped()
            viewModel.onSearchClick()
        }

        viewModel.onRecentTransactions.observe(viewLifecycleOwner, FunctionObserver { transactionsAdapter.submitList(it as List<TransactionUiModel>) })
        viewModel.onDisplayShimmer.observe(viewLifecycleOwner, FunctionObserver { binder.shimmer.root.isVisible = it as Boolean })
        // A refused load empties the list, so the screen asks to try again (as the card summary does).
        viewModel.onDropdownError.observe(viewLifecycleOwner, FunctionObserver { requireContext().toast(getString(R.string.please_try_again), Toast.LENGTH_LONG) })
        // The search screen receives only the account id, not the transactions already loaded
        // here.
        viewModel.onGoToSearch.observe(viewLifecycleOwner, FunctionObserver {
            findNavController().navigate(TransactionsByMonthDirections.actionToSearchTransactions(accountId))
        })

        // Runs on every onViewCreated, so the argument transactions are handed to the view model
        // again whenever the view is rebuilt, such as on return from search; a missing list
        // becomes empty, not null.
        val recentTransactions = ArgumentsProvider(this)().getParcelableArrayList<TransactionItemUiModel>(TRANSACTIONS).orEmpty()
        viewModel.setupInitialTransactions(recentTransactions, accountId)
    }

    // The month picker: one of the view model's months, newest first; picking one shows that month's transactions.
    private fun showMonths() {
        analytics.filterTransactionTapped()
        // The dialog lists monthsList in its order. A tap first writes its index to
        // lastFilterPosition, and only then are the label and the filter read from
        // getMonthBySelectedPosition; tapping the third entry stores 2 before either is read.
        AlertDialog.Builder(requireContext()).setItems(viewModel.monthsList.toTypedArray()) { _, position ->
            viewModel.lastFilterPosition = position
            binder.monthLabel.text = viewModel.getMonthBySelectedPosition()
            // Filters with the same month string just placed in the label.
            viewModel.filterByDate(accountId, viewModel.getMonthBySelectedPosition())
        }.show()
    }

    companion object {
        /**
         * Argument keys; ACCOUNT_ID equals the accountId key the search fragment reads.
         */
        const val ACCOUNT_ID = "accountId"
        const val TRANSACTIONS = "transactions"
    }

    /**
     * Throws ClassCastException if the shared network client service is not a
     * GetBarclaysServiceLocator.
     */
    object ServiceLocatorProvider : () -> GetBarclaysServiceLocator {
        override fun invoke(): GetBarclaysServiceLocator {
            return BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
        }
    }

    object TransactionsBinder : (View) -> FragmentTransactionsByMonthBinding {
        override fun invoke(p1: View): FragmentTransactionsByMonthBinding =
            FragmentTransactionsByMonthBinding.bind(p1)
    }

    // Adapts a Kotlin function to a LiveData observer.
    private class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
        /**
         * Exposing the lambda lets equals and hashCode below compare observers by the function
         * they wrap.
         */
        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Any object that is both an Observer and a FunctionAdapter compares by delegate;
         * everything else is unequal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun hashCode() = getFunctionDelegate().hashCode()
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    // Supplies the fragment's arguments, failing when none were set.
    class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        /**
         * A null arguments Bundle throws at the first read of accountId or of the transactions
         * list; missing keys are left to the callers' orEmpty.
         */
        override fun invoke() = fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )
    }

    class ViewModelFactory(private val fragment: TransactionsListFragment) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns a TransactionsViewModel cast to U, so it must only be
         * asked for that type.
         */
        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            @Suppress("UNCHECKED_CAST")
            val serviceLocator = fragment.locator.getServiceLocator()
            val context = fragment.requireContext()
            // The transactions service feeds the data source, together with a mapper keyed by the
            // client prefs brand marker; the repository, use case and view model each wrap the
            // layer inside them.
            return TransactionsViewModel(
                TransactionsUseCase(
                    TransactionsRepositoryImpl(
                        TransactionDataSourceImpl(
                            serviceLocator.provideTransactionsService(),
                            TransactionsDataMapper(context, serviceLocator.provideClientPrefsService(context).brandMarker)
                        )
                    )
                )
            ) as U
        }

    }
}
