/*
 * Declares a file-private integer constant equal to zero.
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
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentMyOrdersHistoryBinding
import com.valvirex.velmedex.databinding.ViewOrdersEmptyStateBinding
import com.valvirex.velmedex.di.containers.profile.PurchaseHistoryContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.PurchaseHistoryAdapter
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.launch

private const val ZERO = 0

/**
 * The purchase history screen (purchase_history_dest, the start of my_orders_nav_graph): the paged
 * online and in-store orders with their tracking, details and cancel buttons, pull to refresh, and
 * an empty state that leads to the shop. An order id in the arguments opens that order's details
 * once.
 */
class PurchaseHistoryFragment : Fragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    private val container by lazy { PurchaseHistoryContainer() }

    private val viewModel: PurchaseHistoryViewModel by viewModels { container.purchaseHistoryViewModelFactory }

    private val args: PurchaseHistoryFragmentArgs by navArgs()

    private var _binding: FragmentMyOrdersHistoryBinding? = null
    val binding: FragmentMyOrdersHistoryBinding
        get() = _binding!!

    internal lateinit var adapter: PurchaseHistoryAdapter

    // True while the details of the order named in the arguments are being loaded.
    private var isLoadingDeepLinkOrder = false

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
            onOrderTrackingClick = RequestOrderTrackingReference(this),
            onOrderDetailsClick = RequestOrderDetailsReference(this),
            onCancelDetailsClick = RequestCancelOrderReference(this),
            hideOrderStatusIcon = false,
            buttonPositiveText = getString(R.string.track_order),
            buttonNegativeText = getString(R.string.text_cancel)
        )
        binding.recycler.adapter = adapter
        adapter.addLoadStateListener { loadStates ->
            val refresh = loadStates.refresh
            if (refresh !is LoadState.Loading) {
                binding.myOrdersSwipeRefresh.isRefreshing = false
            }
            if (refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && adapter.itemCount == ZERO) {
                showEmptyState()
            } else if (adapter.itemCount > ZERO) {
                binding.stubMyOrdersEmptyState.visibility = View.GONE
            }
        }
        binding.myOrdersSwipeRefresh.setOnRefreshListener { viewModel.onPullToRefreshSwiped() }
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
        observeViewModel()
        loadDeepLinkOrder()
    }

    private fun observeViewModel() {
        viewModel.onOrdersRetrieved.observe(viewLifecycleOwner) { pagingData ->
            viewLifecycleOwner.lifecycleScope.launch { submitMyOrders(this@PurchaseHistoryFragment, pagingData) }
        }
        viewModel.onRetryPagingMyOrders.observe(viewLifecycleOwner) { adapter.retry() }
        viewModel.fetchAfterPullToRefresh.observe(viewLifecycleOwner) { adapter.refresh() }
        viewModel.dismissLoaderWithDelay.observe(viewLifecycleOwner) { delayTime ->
            viewLifecycleOwner.lifecycleScope.launch { stopRefreshAfterDelay(delayTime, this@PurchaseHistoryFragment) }
        }
        viewModel.onDisplayLoader.observe(viewLifecycleOwner) { display ->
            binding.loaderLayout.root.visibility = if (display) View.VISIBLE else View.GONE
        }
        viewModel.onOrderDetailsRetrieved.observe(viewLifecycleOwner, ::onOrderDetailsRetrieved)
        viewModel.onOrderTrackingRetrieved.observe(viewLifecycleOwner) { trackingUrl ->
            findNavController().navigate(
                PurchaseHistoryFragmentDirections.actionPurchaseHistoryDestToWebViewDest(trackingUrl, getString(R.string.track_order))
            )
        }
    }

    /**
     * An order id in the arguments (a link to one order) opens its details, once per view model.
     */
    private fun loadDeepLinkOrder() {
        if (args.orderId.isNotEmpty() && !viewModel.isDeepLinkNavigationDone) {
            viewModel.isDeepLinkNavigationDone = true
            isLoadingDeepLinkOrder = true
            viewModel.getMyOrderDetails(args.orderId, false, args.orderPurchaseType.ifEmpty { null })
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
        emptyState.startShoppingButton.debounceClick {
            findNavController().navigate(PurchaseHistoryFragmentDirections.actionPurchaseHistoryDestToShopDest())
        }
    }

    fun requestOrderDetails(orderId: String, orderPurchaseType: String?) {
        viewModel.getMyOrderDetails(orderId, false, orderPurchaseType)
    }

    fun requestCancelOrder(orderId: String, orderPurchaseType: String?) {
        viewModel.getMyOrderDetails(orderId, true, orderPurchaseType)
    }

    fun requestOrderTracking(trackingUrl: String?) {
        viewModel.getMyOrderTracking(trackingUrl)
    }

    private fun onOrderDetailsRetrieved(data: PurchaseHistoryViewModel.OrderDetailsData) {
        val details = data.myOrderDetailsParcelable
        val brandName = BrandManager.INSTANCE.currentBrand.brandCode
        val directions = when {
            data.isCancelable -> PurchaseHistoryFragmentDirections.actionPurchaseHistoryDestToMyOrdersCancelItemsDest(
                details, details.cancellationWindowLimit.orEmpty(), details.id
            )
            isLoadingDeepLinkOrder -> PurchaseHistoryFragmentDirections.actionLoadOrderDetailsToMyOrderDetailsDest(
                details, data.customerServicePhoneNumber, data.customerServiceEmail, brandName, data.customerZipCode
            )
            else -> PurchaseHistoryFragmentDirections.actionPurchaseDestToMyOrderDetailsDest(
                details, data.customerServicePhoneNumber, data.customerServiceEmail, brandName, data.customerZipCode
            )
        }
        isLoadingDeepLinkOrder = false
        findNavController().navigate(directions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
