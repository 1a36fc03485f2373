/*
 * File-private string keys for an order ID and an order purchase type.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.di.containers.profile.LoyaltyContainer
import com.valvirex.velmedex.di.containers.profile.wallet.BarclaysContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.AccountLoyaltyFlow
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysCardViewImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowModel
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment
import kotlinx.coroutines.launch

private const val ORDER_ID_KEY = "orderId"
private const val ORDER_PURCHASE_TYPE = "orderPurchaseType"

/**
 * The account tab's screen when loyalty is shown in the profile (account_loyalty_dest): header,
 * recent purchases, tier tracker, cards and options, drawn by [AccountLoyaltyFlow] from
 * [AccountLoyaltyViewModel]; every navigation the view model emits is carried out here.
 */
class AccountLoyaltyFragment : ComposeFragment() {

    private val args: AccountLoyaltyFragmentArgs by NavArgsLazy(
        AccountLoyaltyFragmentArgs::class,
        FragmentArgumentsProducer(this)
    )

    private val container: LoyaltyContainer by lazy { LoyaltyContainer() }

    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, OwnerProducer(FragmentProducer(this)))

    private val viewModel: AccountLoyaltyViewModel by createViewModelLazy(
        AccountLoyaltyViewModel::class,
        OwnerViewModelStoreProducer(owner),
        OwnerCreationExtrasProducer(null, owner),
        { container.loyaltyServiceViewModelFactory }
    )

    private var stopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the first card load, which clears it (see handleBarclays).
        viewModel.setBarclaysDeepLinkState(args.isCardSummaryDeeplink)
    }

    @Composable
    override fun Content() {
        AccountLoyaltyFlow(viewModel = viewModel, onUpstreamEvent = viewModel::onUpstreamEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onNavigation has no replay: it is collected while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onNavigation.collect(::navigateTo)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackPageViewed()
        // Back with its view kept (the session screen a sign-in is started from was on top): the
        // account's state is read again; a new view reads it as its composable starts.
        if (stopped) viewModel.updateUiStateForAccountStatus()
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopped = false
    }

    private fun navigateTo(navigation: AccountLoyaltyViewModel.AccountLoyaltyNavigation) {
        val navController = findNavController()
        when (navigation) {
            is AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination ->
                navController.navigate(navigation.destination)
            is AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationPurchaseViewAll ->
                navController.navigate(AccountLoyaltyFragmentDirections.actionAccountLoyaltyToPurchaseHistoryDest())
            is AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationPurchaseHistory ->
                navController.navigate(
                    R.id.action_load_purchase_history,
                    bundleOf(
                        ORDER_ID_KEY to navigation.orderId,
                        ORDER_PURCHASE_TYPE to navigation.orderPurchaseType
                    )
                )
            is AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationTrackOrder ->
                navController.navigate(
                    AccountLoyaltyFragmentDirections.actionLoyaltyAccountDestToWebViewDest(
                        url = navigation.trackUrl,
                        title = getString(R.string.track_order)
                    )
                )
            is AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToSendFeedback ->
                navController.navigate(
                    AccountLoyaltyFragmentDirections.actionLoyaltyAccountDestToWebViewDest(
                        url = viewModel.getFeedbackUrl(),
                        title = getString(R.string.text_title_send_feedback)
                    )
                )
            is AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationSignIn ->
                navController.navigate(AccountLoyaltyFragmentDirections.actionGlobalSessionDest())
            is AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationBarclaysFlow ->
                openBarclaysFlow(navigation.openBarclaysFlowModel)
        }
    }

    private fun openBarclaysFlow(model: OpenBarclaysFlowModel) {
        OpenBarclaysCardViewImpl().apply {
            initBarclaysCardView(requireContext(), BarclaysContainer().barclaysActivityService)
        }.goToBarclaysFlow(model)
    }
}
