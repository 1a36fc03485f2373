/*
 * Shows one marketplace reward's details. The view model is built lazily from the container's
 * factory, and each composition passes the item id from the arguments, together with the
 * container's brand, to the flow. Once the view exists, the view model is registered for error
 * observation.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import com.valvirex.velmedex.di.containers.profile.loyalty.MarketplaceDetailsContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables.MarketplaceDetailsFlow
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment

/**
 * A marketplace reward's details (marketplace_detail_dest): the reward of the item id the
 * marketplace passes, drawn by [MarketplaceDetailsFlow] from [MarketplaceDetailsViewModel].
 * Its view model's errors go to the host's error handler (error screen, or sign-in).
 */
class MarketplaceDetailsFragment : ComposeFragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    private val container: MarketplaceDetailsContainer by lazy { MarketplaceDetailsContainer() }

    /**
     * Resolved once and without synchronization (LazyThreadSafetyMode.NONE), since it is read from
     * the fragment's main-thread callbacks.
     */
    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))

    /**
     * Created the first time Content or onViewCreated reads it. The factory from the container is
     * consulted only when the store does not already hold a MarketplaceDetailsViewModel.
     */
    private val viewModel: MarketplaceDetailsViewModel by createViewModelLazy(
        MarketplaceDetailsViewModel::class,
        ViewModelStoreProvider(owner),
        CreationExtrasProvider(null, owner),
        { container.marketplaceViewModelFactory }
    )

    @Composable
    override fun Content() {
        // A missing argument or bundle gives an empty item id, which is passed on unchanged.
        MarketplaceDetailsFlow(
            viewModel = viewModel,
            currentBrand = container.currentBrand,
            itemId = arguments?.getString(ITEM_ID).orEmpty(),
            onUpstreamEvent = viewModel::onUpstreamEvent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the view exists, because observation is tied to viewLifecycleOwner and
        // stops when the view is destroyed.
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
    }

    private companion object {
        /** The destination's argument (MarketplaceFragmentDirections). */
        const val ITEM_ID = "itemId"
    }
}
