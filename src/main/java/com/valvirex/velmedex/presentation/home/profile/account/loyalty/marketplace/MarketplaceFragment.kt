/*
 * Shows the rewards marketplace and turns each navigation request from its view model into a
 * NavController action. The view model is built lazily from the container's factory. Once the view
 * exists, its errors are observed and its navigation flow is collected only while the view is at
 * least started. Each request becomes one generated direction carrying either an item id or a
 * program code.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.di.containers.profile.loyalty.MarketplaceContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel.MarketplaceNavigation
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables.MarketplaceFlow
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment
import kotlinx.coroutines.launch

/**
 * The loyalty rewards marketplace (loyalty_marketplace_dest): the rewards the customer's points
 * buy, drawn by [MarketplaceFlow] from [MarketplaceViewModel]. A chosen reward opens the
 * redemption screen of its kind. Its view
 * model's errors go to the host's error handler (error screen, or sign-in).
 */
class MarketplaceFragment : ComposeFragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    private val container: MarketplaceContainer by lazy { MarketplaceContainer() }

    /**
     * Resolved once and without synchronization (LazyThreadSafetyMode.NONE); it is read only from
     * main-thread fragment callbacks.
     */
    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))

    /**
     * The container's factory is consulted only when the store does not already hold a
     * MarketplaceViewModel, so returning to this screen keeps the same instance and its state.
     */
    private val viewModel: MarketplaceViewModel by createViewModelLazy(
        MarketplaceViewModel::class,
        ViewModelStoreProvider(owner),
        CreationExtrasProvider(null, owner),
        { container.marketplaceViewModelFactory }
    )

    @Composable
    override fun Content() {
        // Events from the flow go straight back to the same view model, which answers with state
        // changes or navigation requests.
        MarketplaceFlow(viewModel = viewModel, onUpstreamEvent = viewModel::onUpstreamEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before navigation collection starts, and like it, bound to
        // viewLifecycleOwner.
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
        // onNavigation has no replay: it is collected while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            // collect never returns on its own, so this block suspends until the view stops.
            // repeatOnLifecycle then cancels it and starts a fresh collection on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onNavigation.collect(::navigateTo)
            }
        }
    }

    /**
     * The when is an expression, so it compiles only because its branches cover every
     * MarketplaceNavigation case. Details take marketPlaceItemId; the three redemption kinds each
     * take rewardProgramCode to their own destination.
     */
    private fun navigateTo(navigation: MarketplaceNavigation) {
        findNavController().navigate(
            when (navigation) {
                is MarketplaceNavigation.NavigateToRewardDetails ->
                    MarketplaceFragmentDirections.actionMarketplaceToMarketplaceDetailDest(navigation.marketPlaceItemId)
                is MarketplaceNavigation.NavigateToRewardRedemption ->
                    MarketplaceFragmentDirections.actionLoyaltyMarketplaceToRewardRedemptionDest(navigation.rewardProgramCode)
                is MarketplaceNavigation.NavigateToDonationsRedemption ->
                    MarketplaceFragmentDirections.actionLoyaltyMarketplaceToDonationsRedemptionDest(navigation.rewardProgramCode)
                is MarketplaceNavigation.NavigateToPwPProductRedemption ->
                    MarketplaceFragmentDirections.actionLoyaltyMarketplaceToPwpProductRedemptionDest(navigation.rewardProgramCode)
            }
        )
    }
}
