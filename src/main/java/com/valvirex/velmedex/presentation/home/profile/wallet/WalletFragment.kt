/*
 * Private request codes and a default height for the wallet fragment. The four request codes are
 * distinct ints, so each result can be matched to its request.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentWalletBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.containers.profile.wallet.BarclaysContainer
import com.valvirex.velmedex.presentation.home.profile.wallet.adapter.WalletAdapter
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysCardViewImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.mapper.WalletUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.model.WalletInformation
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MEMBERSHIP_DEEP_LINK
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel.Navigation

private const val REQUEST_CODE_WALLET: Int = 1123

private const val REQUEST_CODE_WALLET_REDIRECT_REWARDS: Int = 1126

private const val REQUEST_CODE_WALLET_REDIRECT_GAP_CASH: Int = 1127

private const val REQUEST_CODE_WALLET_REDIRECT_SUPER_CASH: Int = 1128

private const val DEFAULT_HEIGHT = 0

private const val TRACK_POINTS_TAB = "points"
private const val EARN_AND_REDEEM_TAB = "earn-redeem"

/**
 * The wallet (wallet_dest): store-card tile, rewards and brand cash / super cash rows, built by
 * [WalletUiMapper] from the activity's [WalletSharedViewModel]; a row's action goes back to the view
 * model, whose navigation is carried out here.
 */
class WalletFragment : Fragment() {

    private val args: WalletFragmentArgs by navArgs()

    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()

    private val barclaysContainer by lazy { BarclaysContainer() }

    private val resiliencyErrorDelegate: WalletResiliencyErrorDelegate = WalletResiliencyErrorDelegateImpl()

    private val walletAdapter by lazy { WalletAdapter(::onItemClick) }

    private val walletUiMapper by lazy {
        WalletUiMapper(
            context = requireContext(),
            onItemClick = ::onItemClick,
            barclaysCardUiMapper = MappersInjection.barclaysUiMapper,
            segmentationHelper = FrameworkInjection.getWalletSegmentationHelper(),
        )
    }

    private var binding: FragmentWalletBinding? = null

    private var cardSummaryDeeplinkHandled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWalletBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.toolbar.setCustomTitle(getString(R.string.wallet_rewards_title))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = walletAdapter
        binding.swipeRefresh.setOnRefreshListener {
            walletSharedViewModel.onSwipeToRefreshCalled(isLoggedInBarclays())
        }

        walletSharedViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefresh.isRefreshing = loading == true
        }
        walletSharedViewModel.walletInformation.observe(viewLifecycleOwner, ::showWallet)
        walletSharedViewModel.navigationEvents.observe(viewLifecycleOwner) { it?.let(::handleNavigation) }
        // The view model keeps its last error: one from before this view was made is over (a failing load posts anew).
        val earlierError = walletSharedViewModel.errorEvents.value
        walletSharedViewModel.errorEvents.observe(viewLifecycleOwner) { error ->
            if (error === earlierError) return@observe
            binding.swipeRefresh.isRefreshing = false
            resiliencyErrorDelegate.showResiliency(binding.stubWalletResiliencyError, binding.recyclerView, error.retryAction)
        }

        walletSharedViewModel.loadWalletInfo(
            WalletSharedViewModel.WalletCacheMode.BarclaysCacheMode,
            isLoggedInBarclays()
        )
        // The card-summary deep link opens the store-card flow once, as the account screen does.
        if (savedInstanceState == null && !cardSummaryDeeplinkHandled && args.isCardSummaryDeeplink) {
            cardSummaryDeeplinkHandled = true
            onItemClick(ACTION_VIEW_BARCLAYS_FLOW, null)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun isLoggedInBarclays(): Boolean =
        barclaysContainer.barclaysSessionProvider.isLoggedInBarclays(requireContext())

    private fun showWallet(walletInformation: WalletInformation?) {
        binding?.swipeRefresh?.isRefreshing = false
        val walletFlags = FrameworkInjection.walletFeatureFlagHelper
        val cards = walletSharedViewModel.barclaysCards.value?.filterNotNull()
        val cardsModel = cards?.let { BarclaysCardsModel(it) } ?: walletInformation?.barclaysCardsModel
        val brandName = BrandConfig.instance.getBrand().name
        val wallet = walletInformation?.wallet
        val items = if (wallet != null) {
            walletUiMapper.getSignedInWalletOptions(
                wallet = wallet,
                barclaysCardsModel = cardsModel,
                isBarclaysTokenEmpty = !isLoggedInBarclays(),
                brandName = brandName,
                isBarclaysDigitalServicingDisabled = walletFlags.isBarclaysDigitalServicingDisabled,
                isCardHolder = wallet.mtl.tierTracker?.isCardHolder == true,
            )
        } else {
            walletUiMapper.getUnsignedInMemberOptions(
                barclaysCardsModel = cardsModel,
                isBarclaysTokenEmpty = !isLoggedInBarclays(),
                brandName = brandName,
                isBarclaysDigitalServicingDisabled = walletFlags.isBarclaysDigitalServicingDisabled,
            )
        }
        walletAdapter.submitList(items)
    }

    internal fun onItemClick(action: Int, item: WalletItem?) {
        walletSharedViewModel.navigateToAction(action, item)
    }

    internal fun handleNavigation(navigation: Navigation) {
        val navController = findNavController()
        when (navigation) {
            is Navigation.OpenSignInPreValidationMyRewardsPage -> when {
                walletSharedViewModel.walletInformation.value?.wallet == null ->
                    navController.navigate(WalletFragmentDirections.actionGlobalSessionDest())
                navigation.action == ACTION_VIEW_REWARDS ->
                    navController.navigate(WalletFragmentDirections.actionWalletDestToMyRewardsDest())
                else ->
                    navController.navigate(WalletFragmentDirections.actionWalletDestToWalletGapCashSuperCashDest(navigation.action))
            }
            is Navigation.OpenLearnMorePage -> navigation.url?.let { url ->
                navController.navigate(
                    WalletFragmentDirections.actionWalletDestToWebViewDest(url = url, title = getString(R.string.wallet_rewards_title))
                )
            }
            // Signed out, the wallet's home is signing in or joining.
            Navigation.OpenWalletHome -> navController.navigate(WalletFragmentDirections.actionGlobalSessionDest())
            is Navigation.OpenMembershipPage ->
                navController.navigate(WalletFragmentDirections.actionWalletDestToMyRewardsDest(MEMBERSHIP_DEEP_LINK))
            Navigation.OpenRewardsInfo ->
                navController.navigate(WalletFragmentDirections.actionWalletDestToMyRewardsDest(TRACK_POINTS_TAB))
            Navigation.OpenRewardsHub ->
                navController.navigate(WalletFragmentDirections.actionWalletDestToMyRewardsDest(EARN_AND_REDEEM_TAB))
            is Navigation.OpenBarclaysFlow -> {
                val environment = navigation.environment
                val model = walletSharedViewModel.buildOpenBarclaysFlowModel(
                    accountId = navigation.accountId ?: navigation.cardId,
                    goToMakePayment = navigation.accountId != null,
                    barclaysEnvironment = environment,
                    brandMarketHeader = FrameworkInjection.getBrandMarketHeader(),
                )
                OpenBarclaysCardViewImpl().apply {
                    initBarclaysCardView(requireContext(), barclaysContainer.barclaysActivityService)
                }.goToBarclaysFlow(model)
            }
        }
    }
}
