/*
 * Searches one account's transactions: when the keyboard action fires on the search field, the
 * typed keyword and the account id from the fragment arguments go to TransactionsViewModel. Its
 * LiveData streams then drive the list adapter, a shimmer placeholder and a retry toast. The
 * nested factory builds the view model, wiring a data source, repository and use case from the
 * Barclays service locator. Observers are bound to the view lifecycle, so each onViewCreated
 * registers a fresh set for the new view.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions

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
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.transactions.adapter.TransactionsAdapter
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel
import com.valvirex.wallet.barclays.databinding.FragmentSearchTransactionsBinding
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
class SearchTransactionsFragment : BaseForegroundFragment<GetBarclaysServiceLocator>() {
    private val binder by viewBinding(SearchTransactionsBinder)
    /**
     * The factory runs only when no TransactionsViewModel exists yet for this fragment. Because it
     * calls requireContext, the first read of viewModel must come after the fragment is attached,
     * as it does in onViewCreated.
     */
    private val viewModel: TransactionsViewModel by viewModels { ViewModelFactory(this) }

    override val serviceLocatorProvider: () -> GetBarclaysServiceLocator = ServiceLocatorProvider
    override val viewLayout: Int = R.layout.fragment_search_transactions

    // Handed on by TransactionsByMonthDirections.
    private val accountId: String by lazy { ArgumentsProvider(this)().getString("accountId").orEmpty() }

    /**
     * Held by the fragment, not the view, so the same adapter is reattached when the view is
     * rebuilt.
     */
    private val transactionsAdapter = TransactionsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.transactionList.adapter = transactionsAdapter
        // The keyword is searched when the keyboard's action is pressed.
        binder.searchInput.setOnEditorActionListener { input, _, _ ->
            viewModel.filterByKeyword(accountId, input.text.toString())
            // Returning true consumes the action whatever its id, so any editor action, not only
            // search, triggers a filter.
            true
        }

        // Each emission replaces the whole adapter list; the cast assumes the stream carries a
        // List<TransactionUiModel>.
        viewModel.onRecentTransactions.observe(viewLifecycleOwner, FunctionObserver { transactionsAdapter.submitList(it as List<TransactionUiModel>) })
        viewModel.onDisplayShimmer.observe(viewLifecycleOwner, FunctionObserver { binder.shimmer.root.isVisible = it as Boolean })
        // A refused load empties the list, so the screen asks to try again (as the card summary does).
        viewModel.onDropdownError.observe(viewLifecycleOwner, FunctionObserver { requireContext().toast(getString(R.string.please_try_again), Toast.LENGTH_LONG) })
    }

    /**
     * The cast throws ClassCastException if the shared network client service is not a
     * GetBarclaysServiceLocator.
     */
    object ServiceLocatorProvider : () -> GetBarclaysServiceLocator {
        override fun invoke(): GetBarclaysServiceLocator {
            return BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
        }
    }

    object SearchTransactionsBinder : (View) -> FragmentSearchTransactionsBinding {
        override fun invoke(p1: View): FragmentSearchTransactionsBinding =
            FragmentSearchTransactionsBinding.bind(p1)
    }

    // Adapts a Kotlin function to a LiveData observer.
    class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality and hashCode follow the wrapped function, not the wrapper, so two observers
         * around the same lambda compare equal; anything that is not both an Observer and a
         * FunctionAdapter is unequal.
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
         * Only a null Bundle fails here; a Bundle without the key still passes, and the caller's
         * orEmpty turns the missing accountId into an empty string.
         */
        override fun invoke() = fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )
    }

    /**
     * modelClass is ignored: the factory always builds a TransactionsViewModel and casts it to U,
     * so it fits only that view model.
     */
    class ViewModelFactory(private val fragment: SearchTransactionsFragment) : ViewModelProvider.Factory {
        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            @Suppress("UNCHECKED_CAST")
            val serviceLocator = fragment.locator.getServiceLocator()
            val context = fragment.requireContext()
            // Built inside out: the data source takes the transactions service and a mapper given
            // the brand marker from the client prefs service, and each later layer wraps the one
            // before it.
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
