/*
 * Private constants used only in this file: an image server domain, an empty string and a stored
 * key name.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.R
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.buy.NewOrderConfirmationContainer
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.OrderConfirmationScreen
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.CheckoutWithOrderId
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.OrderConfirmationJoinNowStates
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.viewmodel.NewOrderConfirmationViewModel
import com.valvirex.velmedex.presentation.session.shared.SessionLauncher
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment

private const val IMAGE_SERVER_DOMAIN = "https://www.shop.example"
private const val BLANK = ""
private const val HAS_SIGNED_IN_KEY = "HAS_SIGNED_IN_KEY"

/**
 * Order confirmation after the order is placed (checkout_nav_graph). The placed order comes in the
 * navigation arguments; the list is built by [NewOrderConfirmationViewModel] and drawn by
 * [OrderConfirmationScreen].
 */
class NewOrderConfirmationFragment : ComposeFragment() {

    private val args: NewOrderConfirmationFragmentArgs by navArgs()
    private val container: NewOrderConfirmationContainer by lazy { NewOrderConfirmationContainer() }
    private val viewModel by viewModels<NewOrderConfirmationViewModel> {
        container.newOrderConfirmationViewModel
    }
    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()
    private lateinit var sessionResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Same extras the session flow sets for the checkout preview sign-in.
            val extras = it.data?.extras
            if (it.resultCode == Activity.RESULT_OK && extras != null) {
                when {
                    extras.getString("CREATE_ACCOUNT_RESULT_ARG") == "CREATE_ACCOUNT_SUCCESS" ->
                        viewModel.reloadOrderConfirmationAfterSignIn(OrderConfirmationJoinNowStates.ACCOUNT_CREATED)
                    extras.getString("REGULAR_SIGN_IN_RESULT_ARG") == "REGULAR_SIGN_IN_SUCCESS" ->
                        viewModel.reloadOrderConfirmationAfterSignIn(OrderConfirmationJoinNowStates.SIGNED_IN)
                }
            }
        }
        // A recreated fragment keeps the list its view model already holds.
        if (viewModel.onOrderDataReady.value == null) {
            viewModel.setOrderConfirmationAsBagInteraction()
            // The list mapper reads the placed order with the place-order service on, else the checkout and its order id.
            val checkout = checkoutSharedViewModel.getCheckoutValue()
            if (FrameworkInjection.checkoutFeatureFlagsHelper.isPlaceOrderServiceEnabled() || checkout == null) {
                viewModel.initWithPlaceOrder(viewModel.getPlaceOrder(args.placeOrder))
            } else {
                viewModel.initWithCheckout(CheckoutWithOrderId(checkout, args.orderId))
            }
        }
    }

    @Composable
    override fun Content() {
        OrderConfirmationScreen(
            newOrderConfirmationViewModel = viewModel,
            checkoutSharedViewModel = checkoutSharedViewModel,
            onCloseButtonClick = { goToHome() },
            onGoToOrderDetails = { goToOrderDetails() },
            onPushNotificationsMessageClick = { onPushNotificationsMessageClick() },
            onStoreAddressClick = { address -> openMapsFor(address) },
            onStorePhoneClick = { phone -> dial(phone) },
            onJoinNow = { onJoinNow() },
            onProductClick = { productId, source -> onCertonaProductClick(productId, source) },
            // The favourites service is not part of this screen's container; the heart is inert here.
            onFavoriteClick = { item, dwvar -> onFavoriteClickFromCertonaRecommendations(item, dwvar) },
            onSubtotalProcessingInfoIconClick = {
                findNavController().navigate(
                    NewOrderConfirmationFragmentDirections
                        .actionNewOrderConfirmationDestToRewardsProcessingBottomSheetDialogFragmentDest()
                )
            },
            onLantaViaIconClick = { navigateToLantaViaDialog() },
            onItemClicked = { productId, source -> onCertonaProductClick(productId, source) }
        )
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                is NewOrderConfirmationViewModel.Navigation.NavigateToStoreDetailsSheet -> findNavController().navigate(
                    NewOrderConfirmationFragmentDirections.actionNewOrderConfirmationDestToStoreDetailsDest(
                        navigation.storeListItem, null
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The user may come back from the system notification settings.
        viewModel.updatePushNotificationsMessageStateIfRequired()
    }

    fun goToOrderDetails() {
        findNavController().navigate(
            NewOrderConfirmationFragmentDirections.actionGlobalToWebViewDest(url = viewModel.getUrlOrderLookup())
        )
    }

    fun onJoinNow() {
        SessionLauncher(requireContext()).navigateToRegisterForResult(sessionResultLauncher)
    }

    fun navigateToLantaViaDialog() {
        findNavController().navigate(
            NewOrderConfirmationFragmentDirections.actionNewOrderConfirmationDestToLantaViaBottomSheetDialogFragmentDest(
                getString(R.string.text_my_bag_totals_state_regulatory_fee)
            )
        )
    }

    fun onPushNotificationsMessageClick() {
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        )
    }

    fun onStoreAddressClick(storeItem: NewOrderConfirmationItem.OrderConfirmationPickupStoreItem) {
        viewModel.onStoreDetailsTapped(storeItem.storeId)
    }

    fun onStorePhoneClick(storeItem: NewOrderConfirmationItem.OrderConfirmationPickupStoreItem) {
        dial(storeItem.storePhone ?: BLANK)
    }

    fun onCertonaProductClick(productId: String, source: String) {
        findNavController().navigate(
            NewOrderConfirmationFragmentDirections.actionNewOrderConfirmationDestToMainNavGraphDest(
                goToShop = false,
                goToBag = false,
                productId = productId,
                productSource = source
            )
        )
        requireActivity().finish()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onFavoriteClickFromCertonaRecommendations(item: Item, dwvar: String) {
        // No favourites service reaches this screen (see NewOrderConfirmationContainer).
    }

    private fun goToHome() {
        findNavController().navigate(
            NewOrderConfirmationFragmentDirections.actionNewOrderConfirmationDestToMainNavGraphDest(
                goToShop = true,
                goToBag = false
            )
        )
        requireActivity().finish()
    }

    private fun openMapsFor(address: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)))
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }

    private fun dial(phone: String) {
        if (phone.isBlank()) return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
