package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.di.containers.profile.loyalty.PwPProductRedemptionContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.composables.PwPProductRedemptionFlow
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment
import kotlinx.coroutines.launch

/**
 * A marketplace product bought with points (pwp_product_redemption_dest): the product the
 * marketplace chose by its program code, drawn by [PwPProductRedemptionFlow] from
 * [PwPProductRedemptionViewModel]. Its add-to-bag puts it in the customer's bag; view bag opens
 * the bag, back to marketplace returns there. The view model's errors (a sign-in needed to load or
 * add) go to the activity's error handler, whose retry runs the call again.
 */
class PwPProductRedemptionFragment : ComposeFragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    private val container: PwPProductRedemptionContainer by lazy { PwPProductRedemptionContainer() }

    private val args: PwPProductRedemptionFragmentArgs by NavArgsLazy(
        PwPProductRedemptionFragmentArgs::class,
        PwPProductRedemptionFragmentNavArgsLambda(this)
    )

    private val owner: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        PwPProductRedemptionFragmentOwnerProducerLambda(PwPProductRedemptionFragmentOwnerLambda(this))
    )

    private val viewModel: PwPProductRedemptionViewModel by createViewModelLazy(
        PwPProductRedemptionViewModel::class,
        PwPProductRedemptionFragmentStoreLambda(owner),
        PwPProductRedemptionFragmentExtrasLambda(null, owner),
        { container.pwPProductRedemptionViewModelFactory }
    )

    @Composable
    override fun Content() {
        PwPProductRedemptionFlow(
            viewModel = viewModel,
            itemId = args.rewardProgramCode,
            onUpstreamEvent = viewModel::onUpstreamEvent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
        // onNavigation has no replay: it is collected while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onNavigation.collect(::navigateTo)
            }
        }
    }

    private fun navigateTo(navigation: PwPProductRewardNavigation) {
        when (navigation) {
            PwPProductRewardNavigation.OnViewBagNavigation ->
                findNavController().navigate(PwPProductRedemptionFragmentDirections.actionGlobalMyBagDest())
            PwPProductRewardNavigation.OnBackToMarketPlaceNavigation -> findNavController().popBackStack()
        }
    }
}
