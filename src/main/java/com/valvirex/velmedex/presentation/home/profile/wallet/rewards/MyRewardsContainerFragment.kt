/*
 * Declares the rewards container's page positions, deep-link value and shared top-level flags.
 * There are three pages: membership at 0, points at 1 and earn-and-redeem at 2.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentMyRewardsContainerBinding
import com.valvirex.velmedex.di.containers.profile.wallet.MyRewardsContainer
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerViewModel.MyRewardsContainerState
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.MyRewardsMembershipFragment
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.MyRewardsEarnsAndRedeemFragment
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.MyRewardsTrackPointsFragment
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel

private const val REQUEST_CODE_MY_REWARDS = 1129
private const val VIEW_PAGER_DELAY = 10L
private const val MEDIUM_DEVICE_WIDTH = 500
private const val MEMBERSHIP_PAGE_POSITION = 0
const val POINTS_PAGE_POSITION = 1
const val MEMBERSHIP_DEEP_LINK = "membership"
const val EARN_AND_REDEEM_PAGE_POSITION = 2
private const val PAGES_NUMBER = 3
private const val UNKNOWN_POSITION_TEXT = "Unknown position:"

var hasCheckedMorePoints = false
var hasCheckedDoGood = false
private const val ORGANIZATION_CHECK = "isOrganizationCheck"
private var deeplinkCode = 0

private const val POINTS_DEEP_LINK = "points"
private const val EARN_AND_REDEEM_DEEP_LINK = "earn-redeem"

/**
 * My rewards (wallet_my_rewards_dest): tabs over the membership, points and earn-and-redeem pages,
 * shown once the activity's wallet says the customer is a loyalty member; the initial tab comes
 * from the initialTab argument.
 */
class MyRewardsContainerFragment : Fragment() {

    private val args: MyRewardsContainerFragmentArgs by navArgs()

    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()

    private val viewModel: MyRewardsContainerViewModel by viewModels {
        MyRewardsContainer(requireContext()).myRewardsContainerViewModelFactory
    }

    private var binding: FragmentMyRewardsContainerBinding? = null

    private var initialTabApplied = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMyRewardsContainerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.toolbar.setCustomTitle(getString(R.string.text_wallet_my_rewards_header))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        if (savedInstanceState == null && !initialTabApplied) {
            viewModel.toggleRedirectTab(args.initialTab)
        }
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is MyRewardsContainerState.OnShowNormalUi -> showPages(state.initialTab)
                MyRewardsContainerState.NotLoyaltyState -> showWalletInstead()
                // Signed out there is no wallet: the wallet's signed-out state (sign in or join) takes this screen's place.
                MyRewardsContainerState.EmptyState -> showWalletInstead()
            }
        }
        // Null is the wallet not loaded yet (the activity loads it on resume); a load publishes its information, with no wallet signed out.
        walletSharedViewModel.walletInformation.observe(viewLifecycleOwner) { info -> info?.let(viewModel::updateFromWallet) }
        // A refused wallet leaves no pages: the wallet takes this screen's place, with its error state and retry.
        walletSharedViewModel.errorEvents.observe(viewLifecycleOwner) {
            if (walletSharedViewModel.walletInformation.value?.wallet == null) showWalletInstead()
        }
    }

    private fun showWalletInstead() {
        // A refusal can leave no wallet too: the wallet takes this screen's place once.
        if (findNavController().currentDestination?.id != R.id.wallet_my_rewards_dest) return
        findNavController().navigate(
            MyRewardsContainerFragmentDirections.walletDestAction(),
            navOptions { popUpTo(R.id.wallet_my_rewards_dest) { inclusive = true } }
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun showPages(initialTab: String?) {
        val binding = binding ?: return
        if (binding.viewPagerMyRewards.adapter != null) return
        binding.viewPagerMyRewards.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = PAGES_NUMBER

            override fun createFragment(position: Int): Fragment = when (position) {
                MEMBERSHIP_PAGE_POSITION -> MyRewardsMembershipFragment()
                POINTS_PAGE_POSITION -> MyRewardsTrackPointsFragment()
                EARN_AND_REDEEM_PAGE_POSITION -> MyRewardsEarnsAndRedeemFragment()
                else -> throw IllegalArgumentException("$UNKNOWN_POSITION_TEXT $position")
            }
        }
        TabLayoutMediator(binding.tabLayoutMyRewards, binding.viewPagerMyRewards) { tab, position ->
            tab.text = getString(
                when (position) {
                    MEMBERSHIP_PAGE_POSITION -> R.string.text_wallet_my_rewards_membership_title
                    POINTS_PAGE_POSITION -> R.string.text_wallet_my_rewards_track_points
                    else -> R.string.text_wallet_my_rewards_earn_and_redeem_title
                }
            )
        }.attach()
        val page = when (initialTab) {
            POINTS_DEEP_LINK -> POINTS_PAGE_POSITION
            EARN_AND_REDEEM_DEEP_LINK -> EARN_AND_REDEEM_PAGE_POSITION
            else -> MEMBERSHIP_PAGE_POSITION
        }
        // The state keeps its tab, so a view rebuilt on return keeps the tab the user chose instead.
        if (!initialTabApplied) binding.viewPagerMyRewards.setCurrentItem(page, false)
        initialTabApplied = true
        viewModel.clearRedirectTab()
    }
}
