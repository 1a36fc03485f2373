/*
 * The earn-and-redeem page of my rewards: the customer's rewards, earnings (expired cash to convert
 * or a code to add), donations and ways to earn more, built from the activity's wallet.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.wallet.util.copyPromoCode
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.FragmentMyRewardsRedeemEarnBinding
import com.valvirex.velmedex.di.containers.profile.wallet.MyRewardsContainer
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerFragmentDirections
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.POINTS_PAGE_POSITION
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.MyRewardsEarnsAndRedeemAdapter
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel.WalletCacheMode
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment

private const val REWARDS_SCREEN = "Rewards"

class MyRewardsEarnsAndRedeemFragment : Fragment() {

    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()

    private val cardApplySharedViewModel: CardApplySharedViewModel by activityViewModels()

    private val viewModel: MyRewardsEarnsAndRedeemViewModel by viewModels {
        MyRewardsContainer(requireContext()).myRewardsEarnsAndRedeemViewModelFactory
    }

    internal val adapter by lazy {
        MyRewardsEarnsAndRedeemAdapter(
            organizationSelectionAction = viewModel::getCharityOrganizations,
            showCodeActionRewards = ::showCodeActionRewards,
            showOfferCodeAction = ::showOfferCodeAction,
            donateAction = viewModel::makeDonation,
            convertPointsAction = ::convertExpiredCashToPoints,
            applyPromotionAction = ::applyForCard,
            navigateToExpiredCashAddCode = ::navigateToExpiredCashAddCode,
            addBirthdayAction = ::addBirthdayAction,
            viewPointsTrackerAction = ::navigateTrackPoints,
            viewOfferDetailsAction = ::navigateWebView,
        )
    }

    private var binding: FragmentMyRewardsRedeemEarnBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMyRewardsRedeemEarnBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        initObservers()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun initObservers() {
        viewModel.myRewardsItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.message.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            // A conversion or donation changes the points: the wallet is read again.
            walletSharedViewModel.loadWalletInfo(WalletCacheMode.NetworkRefreshMode)
        }
        viewModel.charityOrganizationsState.observe(viewLifecycleOwner) { state ->
            if (state is MyRewardsEarnsAndRedeemViewModel.CharityOrganizationsState.OnCharitiesRetrieved) {
                val names = state.options.map { it.title }
                AlertDialog.Builder(requireContext())
                    .setItems(names.toTypedArray()) { _, index -> state.options[index].action(names[index]) }
                    .show()
            } else if (state is MyRewardsEarnsAndRedeemViewModel.CharityOrganizationsState.OnCharitiesError) {
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
        }
        viewModel.selectedCharityName.observe(viewLifecycleOwner) { adapter.updateOrganizationSelected(it) }
        viewModel.comingFromType.observe(viewLifecycleOwner) { comingFromType ->
            cardApplySharedViewModel.handleApplyNow(
                AppContainer.getInstance(requireContext()).environmentManager.getBarclaysEnvironment(), comingFromType
            )
        }
        walletSharedViewModel.walletInformation.observe(viewLifecycleOwner) { info ->
            info?.wallet?.let { wallet ->
                viewModel.getMyRewardsAndEarnings(wallet, ::navigateWebView, { url -> url?.let(::navigateWebView) }, ::onPromoCodeTapped)
            }
        }
    }

    private fun showCodeActionRewards(promoCode: Spannable?, barCode: String) {
        viewModel.trackRewardsShowCodeTappedAnalytics()
        MyRewardsEarnsAndRedeemBarcodeDialogFragment.show(requireActivity(), promoCode ?: "", barCode)
    }

    private fun showOfferCodeAction(promoCode: Spannable?, barCode: String) {
        viewModel.trackMemberShowCodeTappedAnalytics()
        MyRewardsEarnsAndRedeemBarcodeDialogFragment.show(requireActivity(), promoCode ?: "", barCode)
    }

    private fun convertExpiredCashToPoints(item: MyRewardsEarnAndRedeemItem.ExpiredCashItem) {
        viewModel.convertExpiredToPoints(item)
    }

    private fun applyForCard() {
        viewModel.setComingFromType(
            CardApplyDataHelperImpl.ComingFromType.ComingFromEarnAndRedeemType(BrandManager.INSTANCE.currentBrand.brandCode)
        )
    }

    private fun navigateToExpiredCashAddCode() {
        findNavController().navigate(
            PromoRewardsFragmentDirections.actionGlobalPromoRewardsFragment(
                PromoRewardsScenario.PROMO_ADD_EXPIRED_CASH_CODE, REWARDS_SCREEN
            )
        )
    }

    private fun addBirthdayAction(item: MyRewardsEarnAndRedeemItem.BirthdayBonusItem) {
        viewModel.trackAddBirthdayTappedAnalytics()
        navigateWebView(item.birthdayDateState.url)
    }

    private fun navigateTrackPoints() {
        requireParentFragment().view?.findViewById<ViewPager2>(R.id.view_pager_my_rewards)?.currentItem = POINTS_PAGE_POSITION
    }

    private fun navigateWebView(url: String) {
        if (url.isEmpty()) return
        findNavController().navigate(
            MyRewardsContainerFragmentDirections.webViewDestAction(
                url = url, title = getString(R.string.text_wallet_my_rewards_earn_and_redeem_title)
            )
        )
    }

    private fun onPromoCodeTapped(code: String) {
        copyPromoCode(requireContext(), code)
    }
}
