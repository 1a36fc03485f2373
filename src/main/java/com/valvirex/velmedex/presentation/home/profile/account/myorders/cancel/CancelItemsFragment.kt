/*
 * Defines file-private constants for empty text, zero margin and entire-versus-partial
 * cancellation flags.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.BottomSheetReasonForCancellationBinding
import com.valvirex.velmedex.databinding.FragmentCancelItemsBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.CancelItemsAdapter
import com.valvirex.common.ui.dialogs.bottomSheet.GenericBottomSheetDialog

private const val EMPTY_STRING = ""
private const val ENTIRE_ORDER_CANCELLED = true
private const val NO_MARGIN = 0
private const val PARTIAL_ORDER_CANCELLED = false

/** The cancel flow's view model, one for the activity, so the cancel order screen shares it. */
internal fun cancelItemsViewModelFactory(activity: FragmentActivity): ViewModelProvider.Factory = viewModelFactory {
    initializer {
        CancelItemsSharedViewModel(
            MappersInjection.myOrderDetailsParcelableMapper,
            CancelItemMapper(activity),
            UseCasesInjection.myOrdersUseCase,
            MyOrdersEventsAnalyticsImpl(FrameworkInjection.analyticsService),
            UseCasesInjection.localAccessTokenUseCase,
            FrameworkInjection.profileFeatureFlags
        )
    }
}

/**
 * The cancel items screen (my_orders_cancel_items_dest): the order's items, each chosen with a
 * reason, then the selected items or the entire order go on to the cancel order screen.
 */
class CancelItemsFragment : Fragment() {

    private val args: CancelItemsFragmentArgs by navArgs()

    val viewModel: CancelItemsSharedViewModel by activityViewModels { cancelItemsViewModelFactory(requireActivity()) }

    lateinit var reasonsAdapter: ArrayAdapter<String>
    lateinit var cancelItemsAdapter: CancelItemsAdapter

    private var _binding: FragmentCancelItemsBinding? = null
    private val binding: FragmentCancelItemsBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCancelItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setCustomTitle(getString(R.string.text_cancel_items_title))
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { viewModel.navigateBack() }
        }
        reasonsAdapter = ArrayAdapter(
            requireContext(), R.layout.item_single_choice, resources.getStringArray(R.array.reason_for_cancellation_options)
        )
        val isTimeoutExpired = viewModel.checkCancellationWindow(args.cancellationWindowLimit).isTimeoutExpired
        cancelItemsAdapter = CancelItemsAdapter(isTimeoutExpired) { updateSelectedItems() }
        binding.recycler.adapter = cancelItemsAdapter
        viewModel.getOrderItems().observe(viewLifecycleOwner) { items ->
            cancelItemsAdapter.items = items
            updateSelectedItems()
        }
        viewModel.getNavigation().observe(viewLifecycleOwner) { handleButtonCancelSelectedItems(it) }
        viewModel.getTimeoutExpired().observe(viewLifecycleOwner) { updateUiBasedOnCancellationTime(it) }
        viewModel.getEntireOrderCancelRequested().observe(viewLifecycleOwner) { if (it) showReasonForCancellationSheet() }
        binding.buttonCancelSelectedItems.setOnClickListener {
            viewModel.startCancelFlow(args.cancellationWindowLimit, PARTIAL_ORDER_CANCELLED, cancelItemsAdapter.getSelectedItems(), args.orderId)
        }
        binding.buttonCancelEntireOrder.setOnClickListener {
            viewModel.startCancelFlow(args.cancellationWindowLimit, ENTIRE_ORDER_CANCELLED, cancelItemsAdapter.items, args.orderId)
        }
        binding.buttonCancelExpired.setOnClickListener { viewModel.navigateBack() }
        viewModel.loadOrderDetails(args.orderDetailsParcelable)
        viewModel.checkTimeout(args.cancellationWindowLimit)
    }

    private fun updateSelectedItems() {
        val selected = cancelItemsAdapter.getSelectedItems().size
        binding.tvNumberItems.text = getString(R.string.text_cancel_items_selected, selected)
        binding.buttonCancelSelectedItems.isEnabled = selected > 0
    }

    /** The reason asked once for every item of the order. */
    private fun showReasonForCancellationSheet() {
        val activity = requireActivity()
        val builder = GenericBottomSheetDialog.Builder(activity, BottomSheetReasonForCancellationBinding.inflate(layoutInflater))
        builder.setTitleRes(R.string.text_my_orders_reason_for_cancellation)
        builder.applyBinding { button.isEnabled = false; button.text = getString(R.string.text_next) }
        builder.setSingleChoiceItems(reasonsAdapter) { dialog, which ->
            CancelReasonSheetConfig(this, dialog, which).invoke(builder.applyBinding { })
        }
        builder.build().show(activity.supportFragmentManager, "ModalBottomSheet")
    }

    fun updateUiBasedOnCancellationTime(isTimeoutExpired: Boolean) {
        binding.buttonCancelExpired.visibility = if (isTimeoutExpired) View.VISIBLE else View.GONE
        binding.clButtonsContainer.visibility = if (isTimeoutExpired) View.GONE else View.VISIBLE
        binding.tvConfirmationLegend.visibility = if (isTimeoutExpired) View.GONE else View.VISIBLE
        if (isTimeoutExpired) {
            binding.dropdownMessage.visibility = View.VISIBLE
            binding.dropdownMessage.setMessage(getString(R.string.text_cancel_items_time_expired))
        }
    }

    fun handleButtonCancelSelectedItems(navigation: CancelItemsSharedViewModel.Navigation) {
        when (navigation) {
            CancelItemsSharedViewModel.Navigation.CancelItems -> findNavController().navigate(
                CancelItemsFragmentDirections.actionMyOrdersCancelItemsDestToCancelOrderFragment(
                    args.orderDetailsParcelable, args.cancellationWindowLimit, args.orderId
                )
            )
            CancelItemsSharedViewModel.Navigation.Back, CancelItemsSharedViewModel.Navigation.OrderList ->
                findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
