/*
 * Shows the customer's paged order history in a RecyclerView backed by the view model's paging
 * data. A load-state listener keeps the pull-to-refresh spinner and the empty-state stub in step
 * with each refresh. Tracking taps go straight to the view model, while detail and cancel taps
 * come back through requestOrderDetails and requestCancelOrder. Both of those end in
 * onOrderDetailsRetrieved, which picks between the cancel screen and the details screen. The view
 * binding lives only from onCreateView to onDestroyView.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.databinding.FragmentMyOrdersHistoryBinding
import com.valvirex.velmedex.databinding.ViewOrdersEmptyStateBinding
import com.valvirex.velmedex.di.containers.profile.PurchaseHistoryContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.LoadingShimmerAdapter
import com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.PurchaseHistoryAdapter
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.launch

/**
 * The order history screen (my_orders_history_dest): the paged orders with their status, tracking
 * and cancel buttons; an empty state leads back to shopping.
 */
class MyOrdersHistoryFragment : Fragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    /**
     * Built on first use, which is the first read of viewModel.
     */
    private val container by lazy { PurchaseHistoryContainer() }

    private val viewModel: PurchaseHistoryViewModel by viewModels { container.purchaseHistoryViewModelFactory }

    /**
     * Null outside the view's lifetime. Reading binding before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private var _binding: FragmentMyOrdersHistoryBinding? = null
    val binding: FragmentMyOrdersHistoryBinding
        get() = _binding!!

    /**
     * Assigned in onViewCreated before any observer is registered, so the observers and the
     * load-state listener always see it set.
     */
    private lateinit var adapter: PurchaseHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyOrdersHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setCustomTitle(getString(R.string.option_my_orders))
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        adapter = PurchaseHistoryAdapter(
            onOrderTrackingClick = viewModel::getMyOrderTracking,
            onOrderDetailsClick = RequestOrderDetailsRef(this),
            onCancelDetailsClick = RequestCancelOrderRef(this),
            hideOrderStatusIcon = false,
            buttonPositiveText = getString(R.string.track_order),
            buttonNegativeText = getString(R.string.text_cancel)
        )
        // The recycler gets the adapter wrapped with a footer, and the footer shows the append
        // load state at the end of the list.
        binding.recycler.adapter = adapter.withLoadStateFooter(LoadingShimmerAdapter(viewLifecycleOwner.lifecycleScope))
        // Checks only the refresh state. An error ends the spinner but leaves the empty state as
        // it was. For example, a finished refresh with 0 items shows the empty state, and one with
        // 3 items hides it.
        adapter.addLoadStateListener { loadStates ->
            val refresh = loadStates.refresh
            if (refresh !is LoadState.Loading) {
                binding.myOrdersSwipeRefresh.isRefreshing = false
            }
            if (refresh is LoadState.NotLoading && adapter.itemCount == 0) {
                showEmptyState()
            } else if (refresh is LoadState.NotLoading) {
                binding.stubMyOrdersEmptyState.visibility = View.GONE
            }
        }
        // A pull reloads the paging data from its first page. The listener above stops the spinner
        // once the refresh settles.
        binding.myOrdersSwipeRefresh.setOnRefreshListener { adapter.refresh() }
        observeViewModel()
    }

    private fun observeViewModel() {
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
        // submitData suspends while the data is in use, so it runs in the view's lifecycle scope,
        // which cancels it when the view is destroyed.
        viewModel.onOrdersRetrieved.observe(viewLifecycleOwner) { pagingData ->
            viewLifecycleOwner.lifecycleScope.launch { adapter.submitData(pagingData) }
        }
        viewModel.onRetryPagingMyOrders.observe(viewLifecycleOwner) { adapter.retry() }
        viewModel.onDisplayLoader.observe(viewLifecycleOwner) { display ->
            binding.loaderLayout.root.visibility = if (display) View.VISIBLE else View.GONE
        }
        viewModel.onOrderDetailsRetrieved.observe(viewLifecycleOwner, ::onOrderDetailsRetrieved)
        viewModel.onOrderTrackingRetrieved.observe(viewLifecycleOwner) { trackingUrl ->
            findNavController().navigate(
                MyOrdersDirections.myOrdersDestToWebViewDest(trackingUrl, getString(R.string.track_order))
            )
        }
    }

    private fun showEmptyState() {
        val stub = binding.stubMyOrdersEmptyState
        // A stub leaves the hierarchy once inflated, so it is inflated only the first time.
        if (stub.parent == null) {
            stub.visibility = View.VISIBLE
            return
        }
        val emptyState = ViewOrdersEmptyStateBinding.bind(stub.inflate())
        emptyState.startShoppingButton.debounceClick(NavigateToShopDestination(true, this))
    }

    /**
     * Details and cancel requests make the same view model call; only the boolean differs, which
     * is false here and true in requestCancelOrder.
     */
    internal fun requestOrderDetails(orderNumber: String, orderIndex: String?) {
        viewModel.getMyOrderDetails(orderNumber, false, orderIndex)
    }

    internal fun requestCancelOrder(orderId: String, index: String?) {
        viewModel.getMyOrderDetails(orderId, true, index)
    }

    private fun onOrderDetailsRetrieved(data: PurchaseHistoryViewModel.OrderDetailsData) {
        val details = data.myOrderDetailsParcelable
        // Cancelable orders go to the cancel items screen. A missing cancellation window limit is
        // passed as an empty string.
        if (data.isCancelable) {
            findNavController().navigate(
                MyOrdersDirections.actionMyOrdersDestToCancelItemsDest(
                    details, details.cancellationWindowLimit.orEmpty(), details.id
                )
            )
        } else {
            // This screen has no details action of its own (the directions' action is my_orders_dest's):
            // it goes to the details destination with the arguments the details directions carry.
            val directions = MyOrdersDirections.actionMyOrdersDestToMyOrderDetailsDest(
                details,
                data.customerServicePhoneNumber,
                data.customerServiceEmail,
                BrandManager.INSTANCE.currentBrand.brandCode,
                data.customerZipCode
            )
            // The destination is reached by id, with the details directions used only for their
            // argument bundle.
            findNavController().navigate(R.id.my_order_details_dest, directions.arguments)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. The fragment itself can outlive its view while it sits on
        // the back stack.
        _binding = null
    }
}
