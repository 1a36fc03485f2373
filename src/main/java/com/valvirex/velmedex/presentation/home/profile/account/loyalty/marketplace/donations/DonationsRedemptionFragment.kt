package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavArgsLazy
import com.valvirex.velmedex.di.containers.profile.loyalty.DonationsRedemptionContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.composables.DonationsRedemptionFlow
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment

/**
 * A marketplace donation (donations_redemption_dest): the charity reward the marketplace chose by
 * its program code, drawn by [DonationsRedemptionFlow] from [DonationsRedemptionViewModel], where
 * the customer picks how many points to give and confirms.
 */
class DonationsRedemptionFragment : ComposeFragment() {

    private val container: DonationsRedemptionContainer by lazy { DonationsRedemptionContainer() }

    private val args: DonationsRedemptionFragmentArgs by NavArgsLazy(
        DonationsRedemptionFragmentArgs::class,
        DonationsRedemptionFragmentNavArgsLambda(this)
    )

    private val owner: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        DonationsRedemptionFragmentViewModelOwnerLambda(DonationsRedemptionFragmentViewModelFragmentLambda(this))
    )

    private val viewModel: DonationsRedemptionViewModel by createViewModelLazy(
        DonationsRedemptionViewModel::class,
        DonationsRedemptionFragmentViewModelStoreLambda(owner),
        DonationsRedemptionFragmentViewModelExtrasLambda(null, owner),
        { container.donationsRedemptionViewModelFactory }
    )

    @Composable
    override fun Content() {
        DonationsRedemptionFlow(
            viewModel = viewModel,
            itemId = args.rewardProgramCode,
            onUpstreamEvent = viewModel::onUpstreamEvent
        )
    }
}
