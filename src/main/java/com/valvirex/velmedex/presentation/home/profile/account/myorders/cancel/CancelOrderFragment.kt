/*
 * Defines NO_MARGIN, a zero constant visible only inside this file.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentCancelOrderBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.CancelItemsAdapter
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.CancelPaymentsDetailsAdapter
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

private const val NO_MARGIN = 0

/**
 * The cancel order screen (cancelOrderFragment): the items chosen on the cancel items screen with
 * their reason, the order's summary and payments, and the confirmation that sends the cancellation.
 */
class CancelOrderFragment : Fragment() {

    private val args: CancelOrderFragmentArgs by navArgs()

    val viewModel: CancelItemsSharedViewModel by activityViewModels { cancelItemsViewModelFactory(requireActivity()) }

    private var _binding: FragmentCancelOrderBinding? = null
    private val binding: FragmentCancelOrderBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCancelOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setCustomTitle(getString(R.string.text_cancel_order_title))
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // The chosen items are shown as they are, without their check boxes.
        val itemsAdapter = CancelItemsAdapter(true, NoOpItemAction)
        binding.recycler.adapter = itemsAdapter
        val paymentsAdapter = CancelPaymentsDetailsAdapter()
        binding.paymentDetailsLayout.adapter = paymentsAdapter
        viewModel.getSelectedItems().observe(viewLifecycleOwner) { items ->
            itemsAdapter.items = items
            binding.tvNumberItems.text = getString(R.string.text_cancel_items_selected, items.size)
        }
        viewModel.getCancelSummary().observe(viewLifecycleOwner) { summary ->
            with(binding.cancelOrderSummary) {
                tvSummarySubtotalAmount.text = summary.subTotal.dollarFormat()
                tvSummaryTaxAmount.text = summary.tax.dollarFormat()
                tvSummaryShippingAmount.text = summary.shippingAmount.dollarFormat()
            }
            binding.tvReleaseTotalAmount.text = summary.total.dollarFormat()
        }
        viewModel.getPaymentDetails().observe(viewLifecycleOwner) { paymentsAdapter.items = it }
        viewModel.getCancelReason().observe(viewLifecycleOwner) { reason ->
            binding.cancelOrderReasonLayout.root.visibility = if (reason.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.cancelOrderReasonLayout.tvReason.text = reason
        }
        viewModel.getCancelSucceeded().observe(viewLifecycleOwner) { running ->
            binding.loaderLayout.root.visibility = if (running) View.VISIBLE else View.GONE
        }
        viewModel.getTimeoutExpired().observe(viewLifecycleOwner) { expired ->
            binding.buttonConfirmCancel.isEnabled = !expired
            if (expired) showMessage(getString(R.string.text_cancel_items_time_expired))
        }
        viewModel.errorEvents.observe(viewLifecycleOwner) { showMessage(getString(R.string.text_cancel_order_failed)) }
        viewModel.getCancelCompleted().observe(viewLifecycleOwner) {
            findNavController().navigate(CancelOrderFragmentDirections.actionCancelOrderToMyOrdersHistoryDest(args.orderId))
        }
        binding.buttonConfirmCancel.setOnClickListener {
            viewModel.confirmCancel(args.cancellationWindowLimit, args.orderId, args.orderDetailsParcelable.etag.orEmpty())
        }
    }

    private fun showMessage(message: String) {
        binding.dropdownMessage.visibility = View.VISIBLE
        binding.dropdownMessage.setMessage(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
