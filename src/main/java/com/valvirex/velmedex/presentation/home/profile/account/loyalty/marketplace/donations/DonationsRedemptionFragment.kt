package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavArgsLazy
import com.valvirex.velmedex.di.containers.profile.loyalty.DonationsRedemptionContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.composables.DonationsRedemptionFlow
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment

/**
 * A marketplace donation (donations_redemption_dest): the charity reward the marketplace chose by
 * its program code, drawn by [DonationsRedemptionFlow] from [DonationsRedemptionViewModel], where
 * the customer picks how many points to give and confirms. The view model's errors (a sign-in
 * needed to load or claim) go to the activity's error handler, whose retry runs the call again.
 */
class DonationsRedemptionFragment : ComposeFragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
    }
}
