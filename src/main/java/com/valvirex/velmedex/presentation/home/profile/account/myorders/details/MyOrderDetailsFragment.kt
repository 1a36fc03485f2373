/*
 * Declares one file-private snackbar timeout constant, 10_000.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentMyOrdersBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.MyOrderDetailsAdapter
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsUiMapperVisualTracker
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.CtaOptions
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersFooterMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersStatusUiMapper
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.providers.SpannableStringProviderImpl

private const val SNACKBAR_TIMEOUT = 10_000

/**
 * The order details screen (my_order_details_dest): the order handed over by the history, as rows
 * of its summary, the products of each status group, the charges and the payment and shipping
 * details, with the self-service, tracking, product and store actions those rows offer.
 */
class MyOrderDetailsFragment : Fragment() {

    private val args: MyOrderDetailsFragmentArgs by navArgs()

    private val viewModel: MyOrderDetailsViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The screen's own context: the footer and status rows resolve the brand theme's colours.
                val context = requireContext()
                MyOrderDetailsViewModel(
                    myOrderDetailsParcelableMapper = MappersInjection.myOrderDetailsParcelableMapper,
                    myOrdersDetailsUiMapper = MyOrderDetailsUiMapperVisualTracker(
                        context,
                        CardValidatorProvider(),
                        MyOrdersFooterMapper(context, SpannableStringProviderImpl()),
                        MyOrdersStatusUiMapper(context),
                        getDomainBrand(BrandManager.INSTANCE.currentBrand)
                    ),
                    myOrderDetailsParcelable = args.orderDetailsParcelable,
                    profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
                    locationPreferenceUseCase = UseCasesInjection.locationRecommendationUseCase,
                    customerServicePhoneNumber = args.customerServicePhoneNumber,
                    customerServiceEmail = args.customerServiceEmailParcelable.customerServiceEmail,
                    myOrdersAnalytics = MyOrdersEventsAnalyticsImpl(FrameworkInjection.analyticsService)
                )
            }
        }
    }

    private var _binding: FragmentMyOrdersBinding? = null
    private val binding: FragmentMyOrdersBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setCustomTitle(getString(R.string.text_my_order_details_title))
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        val adapter = MyOrderDetailsAdapter(
            onCTAItemClick = CtaClickFunction(this),
            onProductItemClick = ProductItemClickFunction(this),
            onTrackingClick = TrackingClickFunction(this),
            onTrackingLongClick = TrackingLongClickFunction(this),
            onStoreAddressClick = StoreAddressClickFunction(this),
            onOrderCancelClick = CancelClickFunction(this),
            onOrderChangeShippingAddressClick = ChangeShippingAddressClickFunction(this),
            onDetailsLantaViaClick = RegulatoryClickFunction(this)
        )
        binding.recycler.adapter = adapter
        viewModel.itemsLiveData.observe(viewLifecycleOwner, MyOrderDetailsObserver(SubmitListFunction(adapter)))
        viewModel.cancellationPendingState.observe(viewLifecycleOwner, MyOrderDetailsObserver(CancellationPendingFunction(this)))
        viewModel.navigationLiveData.observe(viewLifecycleOwner, MyOrderDetailsObserver(NavigationFunction(this)))
        viewModel.refreshItems(args.isShippingAddressUpdated)
    }

    fun handleNavigation(event: MyOrderDetailsViewModel.NavigationEvent) {
        val directions = when (event) {
            is MyOrderDetailsViewModel.NavigationEvent.NavigateToChangeShippingAddress ->
                MyOrderDetailsFragmentDirections.actionOrderDetailsDestToChangeShippingAddressFragment(
                    event.shippingAddressParcelable.id.orEmpty(),
                    event.orderId,
                    args.orderDetailsParcelable.etag.orEmpty(),
                    args.orderDetailsParcelable.changeShippingAddressWindowLimit.orEmpty(),
                    event.shippingAddressParcelable
                )
            is MyOrderDetailsViewModel.NavigationEvent.NavigateToOutOfTimeScreen ->
                MyOrderDetailsFragmentDirections.actionOrderDetailsDestToChangeShippingAddressOutOfTimeFragment(
                    event.shippingAddressParcelable
                )
            MyOrderDetailsViewModel.NavigationEvent.NoNavigation ->
                MyOrderDetailsFragmentDirections.actionOrderDetailsDestToStoreLocatorDest()
        }
        findNavController().navigate(directions)
    }

    fun onCtaClick(ctaOptions: CtaOptions) {
        if (ctaOptions == CtaOptions.BARCODE) {
            OrderDetailBarcodeBottomSheetFragment().apply {
                arguments = bundleOf("ORDER_ID" to args.orderDetailsParcelable.id)
            }.show(childFragmentManager, OrderDetailBarcodeBottomSheetFragment.getTag())
        }
    }

    fun onProductItemClick(productItem: MyOrderDetailsProductItem) {
        findNavController().navigate(
            if (productItem.isFromStoreOrder) {
                MyOrderDetailsFragmentDirections.actionOrderDetailsDestToInStoreProductDetailDest(productItem.id, args.brandName)
            } else {
                MyOrderDetailsFragmentDirections.actionOrderDetailsDestToProductDetailDest(productItem.id, args.brandName, false)
            }
        )
    }

    fun onTrackingClick(deliveryInfo: String) {
        findNavController().navigate(
            MyOrderDetailsFragmentDirections.actionOrderDetailsDestToWebViewDest(deliveryInfo, getString(R.string.track_order))
        )
    }

    fun onTrackingLongClick(trackingNumber: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(trackingNumber, trackingNumber))
        Snackbar.make(binding.coordinatorSnackbarAnchor, trackingNumber, SNACKBAR_TIMEOUT).show()
    }

    fun onStoreAddressClick(storeName: String) {
        viewModel.onStoreAddressClick(args.zipcode)
    }

    fun onOrderCancelClick(originOfOrder: String, emailMarketingStatus: String) {
        findNavController().navigate(
            MyOrderDetailsFragmentDirections.actionOrderDetailsDestToMyOrdersCancelItemsDest(
                args.orderDetailsParcelable, args.orderDetailsParcelable.cancellationWindowLimit.orEmpty(), originOfOrder
            )
        )
    }

    fun onOrderChangeShippingAddressClick(originOfOrder: String, emailMarketingStatus: String?) {
        viewModel.navigateToChangeShippingAddress(originOfOrder, emailMarketingStatus)
    }

    fun onDetailsLantaViaClick() {
        findNavController().navigate(
            MyOrderDetailsFragmentDirections.actionOrderDetailsDestToLantaViaBottomSheetDialogFragment(
                getString(R.string.text_checkout_state_regulatory_title)
            )
        )
    }

    fun setCancellationPendingDropdown(enabled: Boolean) {
        if (enabled) {
            binding.dropdownMessage.visibility = View.VISIBLE
            binding.dropdownMessage.setMessage(getString(R.string.text_my_order_details_cancellation_pending))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
