/*
 * Shows the payment history of one card account as a list. The use case, UI mapper and service
 * locator are lazy properties, built the first time they are read. onViewCreated first binds the
 * view model's LiveData to the view lifecycle, then asks for the history using the accountId
 * argument. While loading, the shimmer shows and the list hides. When a transaction list arrives,
 * it becomes a new adapter. An error shows a long "please try again" toast.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.history

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.valvirex.wallet.barclays.app.presentation.extensions.toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setUpToolbar
import com.valvirex.common.ui.extensions.inflater
import com.valvirex.common.utils.fragment.viewBinding
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ErrorEvent
import com.valvirex.wallet.barclays.data.card.history.PaymentHistoryRepositoryImpl
import com.valvirex.wallet.barclays.databinding.ItemTransactionBinding
import com.valvirex.wallet.barclays.domain.card.payment.history.PaymentHistoryUseCase

/**
 * The same key under which the navigation action puts accountId.
 */
private const val ACCOUNT_ID_ARGS_KEY = "accountId"

/**
 * Lists the payments of one card account, with the shimmer while they load.
 */
class CreditCardPaymentHistoryFragment : Fragment(R.layout.fragment_credit_card_payment_history) {

    private val binding by viewBinding(BindingFactory)

    /**
     * Looked up once per fragment instance and shared by the use case and the UI mapper.
     */
    private val serviceLocator by lazy { ServiceLocatorProvider().getServiceLocator() }

    val paymentHistoryUseCase: PaymentHistoryUseCase by lazy {
        PaymentHistoryUseCase(PaymentHistoryRepositoryImpl(serviceLocator.provideHistoryService()))
    }

    val uiMapper: PaymentHistoryUiMapper by lazy {
        // Reading this calls requireContext, so it works only while the fragment is attached.
        PaymentHistoryUiMapper(requireContext(), serviceLocator.provideClientPrefsService(requireContext()))
    }

    private val viewModel: CreditCardPaymentHistoryViewModel by viewModels { ViewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(binding.toolbar.toolbar, "")
        // The layout manager is set up front, because the adapter arrives only later with the
        // loaded list.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The shimmer and the list are always toggled opposite each other, so they never show
        // together.
        viewModel.onDisplayShimmer.observe(viewLifecycleOwner, FunctionObserver { show: Boolean ->
            binding.shimmer.root.isVisible = show
            binding.recyclerView.isVisible = !show
        })
        // Every emitted list replaces the adapter as a whole rather than updating the existing
        // one.
        viewModel.onTransactionList.observe(viewLifecycleOwner, FunctionObserver { items: List<PaymentHistoryItem> ->
            binding.recyclerView.adapter = PaymentHistoryAdapter(items)
        })
        // A refused load leaves the list empty, so the screen asks to try again (as the card summary does).
        viewModel.onDropdownError.observe(viewLifecycleOwner, FunctionObserver { _: ErrorEvent ->
            requireContext().toast(getString(R.string.please_try_again), Toast.LENGTH_LONG)
        })
        // With no accountId argument nothing is requested, and the layout stays as inflated. A
        // newly created view, for example after coming back from the back stack, requests the
        // history again.
        ArgumentsProvider(this).invoke().getString(ACCOUNT_ID_ARGS_KEY)?.let { viewModel.getPaymentHistory(it) }
    }

    /**
     * The item list is fixed when the adapter is built, so its size and positions never change
     * afterwards.
     */
    private class PaymentHistoryAdapter(
        private val items: List<PaymentHistoryItem>
    ) : RecyclerView.Adapter<PaymentHistoryViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PaymentHistoryViewHolder(ItemTransactionBinding.inflate(parent.inflater, parent, false))

        override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) =
            holder.bind(items[position])

        override fun getItemCount() = items.size
    }
}
