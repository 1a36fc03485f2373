/*
 * Runs the reward redemption screen. The program code from the navigation arguments feeds both the
 * flow and the web view result handler. Each navigation request either opens the external browser
 * or launches the web view activity for a result, and that result goes back to the view model with
 * the same code. Once the view exists, the browser controller gets its context and errors are
 * observed, and then navigation is collected while the view is started.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import com.valvirex.common.utils.intents.ExternalBrowserIntentController
import com.valvirex.common.utils.intents.ExternalBrowserIntentControllerImpl
import com.valvirex.velmedex.di.containers.profile.loyalty.RewardRedemptionContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RewardRedemptionFlow
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.webView.RewardWebViewActivity
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment
import kotlinx.coroutines.launch

/**
 * A marketplace reward's redemption screen (reward_redemption_dest): the reward the marketplace
 * chose by its program code, drawn by [RewardRedemptionFlow] from [RewardRedemptionViewModel].
 * A claimed partner reward continues in [RewardWebViewActivity]; what it reports back reloads the
 * reward. Official rules open in the browser. The view model's errors (a sign-in needed to load or
 * claim) go to the activity's error handler, whose retry runs the call again.
 */
class RewardRedemptionFragment : ComposeFragment(), ErrorTriggerView by ErrorTriggerViewImpl(),
    ExternalBrowserIntentController by ExternalBrowserIntentControllerImpl() {

    private val container: RewardRedemptionContainer by lazy { RewardRedemptionContainer() }

    /**
     * Parsed lazily from the fragment's arguments on first read; its rewardProgramCode is used by
     * both Content and the result callback.
     */
    private val args: RewardRedemptionFragmentArgs by NavArgsLazy(RewardRedemptionFragmentArgs::class, ArgsBundleProvider(this))

    /**
     * Resolved once and without synchronization (LazyThreadSafetyMode.NONE); it is read only from
     * main-thread fragment callbacks.
     */
    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, OwnerProvider(FragmentProvider(this)))

    /**
     * The factory from the container is consulted only when the store does not already hold a
     * RewardRedemptionViewModel.
     */
    private val viewModel: RewardRedemptionViewModel by createViewModelLazy(
        RewardRedemptionViewModel::class,
        ViewModelStoreProvider(owner),
        CreationExtrasProvider(null, owner),
        { container.rewardRedemptionViewModelFactory }
    )

    /**
     * Registered in a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires. Success needs both RESULT_OK and a true success extra:
     * RESULT_OK without the extra, or a cancelled result with null data, gives false.
     */
    private val webViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val isSuccess = result.resultCode == Activity.RESULT_OK &&
            result.data?.getBooleanExtra(RewardWebViewActivity.RESULT_SUCCESS_FORM, false) == true
        // The view model is told in both cases, with the program code from the arguments and the
        // outcome flag.
        viewModel.onWebViewSuccess(args.rewardProgramCode, isSuccess)
    }

    @Composable
    override fun Content() {
        // rewardProgramCode selects which reward the flow asks the view model to load.
        RewardRedemptionFlow(
            viewModel = viewModel,
            rewardProgramCode = args.rewardProgramCode,
            onUpstreamEvent = viewModel::onUpstreamEvent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the collector below starts, so the context is in place before any
        // browser navigation is handled.
        attachContextToBrowserController(requireContext())
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
        // onNavigation has no replay: it is collected while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Suspends until the view stops; repeatOnLifecycle cancels it then and restarts it
                // on the next start.
                viewModel.onNavigation.collect(::navigateTo)
            }
        }
    }

    /**
     * The reward name passed to the web view is read from the current UI state at launch time;
     * with no reward model loaded it is "".
     */
    private fun navigateTo(navigation: RewardRedemptionNavigation) {
        when (navigation) {
            is RewardRedemptionNavigation.NavigationToExternalBrowser -> launchBrowserIntent(navigation.url)
            is RewardRedemptionNavigation.NavigationToWebView -> webViewLauncher.launch(
                RewardWebViewActivity.createIntent(
                    requireContext(),
                    viewModel.uiState.value.rewardModel?.rewardName.orEmpty(),
                    navigation.rewardWebViewInfo
                )
            )
        }
    }
}
