/*
 * Shows the membership page of my rewards as a list fed by the view model. Loading starts each
 * time the activity-shared wallet information emits a non-null wallet. The view model answers with
 * items for the adapter and with one-off events, which the fragment turns into a web view, an
 * external browser or the card-apply flow. Taps on apply and learn more reach the view model
 * through the same two functions, whether they come from the adapter or the container. The
 * container is created lazily and lives until onDestroy, longer than any one view.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentMyRewardsMembershipBinding
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.di.containers.profile.wallet.MyRewardsMembershipContainer
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerFragmentDirections
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.MyRewardsMembershipAdapter
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment

/**
 * The membership page of my rewards: the tier tracker, brands, featured benefits and the card
 * offer, built by [MyRewardsMembershipViewModel] from the activity's wallet; applying for the card
 * goes to the activity's [CardApplySharedViewModel].
 */
class MyRewardsMembershipFragment : Fragment() {

    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()

    /**
     * Activity-scoped, so the card-apply flow started here continues in the activity's shared
     * model.
     */
    private val cardApplySharedViewModel: CardApplySharedViewModel by activityViewModels()

    /**
     * Given both click handlers as (apply, learn more); the adapter takes them in the opposite
     * order.
     */
    private val membershipContainer by lazy {
        MyRewardsMembershipContainer(requireContext(), ::onApplyClicked, ::onLearnMoreClicked)
    }

    private val viewModel: MyRewardsMembershipViewModel by viewModels {
        membershipContainer.myMembershipViewModelFactory()
    }

    /**
     * Lazy and held by the fragment, so it survives view recreation and is reattached in each
     * onViewCreated.
     */
    internal val adapter by lazy { MyRewardsMembershipAdapter(::onLearnMoreClicked, ::onApplyClicked) }

    /**
     * Null outside the view's lifetime; onViewCreated returns early if it is missing.
     */
    private var binding: FragmentMyRewardsMembershipBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMyRewardsMembershipBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        viewModel.membershipItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Each event type maps to one action: a web view titled with the membership title, an
        // external browser for the URL, or the shared card-apply flow.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MyRewardsMembershipViewModel.Event.OnGoToWebView -> findNavController().navigate(
                    MyRewardsContainerFragmentDirections.webViewDestAction(
                        url = event.url, title = getString(R.string.text_wallet_my_rewards_membership_title)
                    )
                )
                is MyRewardsMembershipViewModel.Event.OnGoToExternalBrowser ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                is MyRewardsMembershipViewModel.Event.OnContinueCardApply -> cardApplySharedViewModel.handleApplyNow(
                    AppContainer.getInstance(requireContext()).environmentManager.getBarclaysEnvironment(), event.comingFromType
                )
            }
        }
        // A null info or null wallet is ignored. Every new wallet fetches the membership items
        // again.
        walletSharedViewModel.walletInformation.observe(viewLifecycleOwner) { info ->
            info?.wallet?.let { viewModel.fetchMembershipItems(it) }
        }
    }

    /**
     * The binding is dropped before the view is torn down; the adapter and its list remain with
     * the fragment.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Container instances are released here rather than in onDestroyView, because the container
     * and the view model live as long as the fragment.
     */
    override fun onDestroy() {
        membershipContainer.onDestroyInstances()
        super.onDestroy()
    }

    /**
     * Reads the current brand's code at click time, so the apply origin always matches the active
     * brand.
     */
    private fun onApplyClicked() {
        viewModel.onApplyClicked(
            CardApplyDataHelperImpl.ComingFromType.ComingFromMembershipType(BrandManager.INSTANCE.currentBrand.brandCode)
        )
    }

    private fun onLearnMoreClicked() {
        viewModel.onLearnMoreClicked()
    }
}
