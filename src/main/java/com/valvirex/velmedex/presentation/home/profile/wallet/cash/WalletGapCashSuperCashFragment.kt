/*
 * Holds a private integer request code visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentWalletRewardsBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.presentation.home.profile.wallet.ACTION_VIEW_SUPER_CASH
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.adapter.WalletBonusCashAdapter
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.mapper.BonusCashHelper
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.mapper.WalletBonusCashUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.MyRewardsEarnsAndRedeemBarcodeDialogFragment
import com.valvirex.velmedex.presentation.home.shared.rewards.CashOfferRewardsMapper
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.utils.extensions.copyToClipBoard

private const val REQUEST_CODE_WALLET_REWARDS = 1124

/**
 * Brand cash or super cash (wallet_gap_cash_super_cash_dest, by the action argument): a summary with
 * the customer's name and total, then one row per unexpired offer of that brand from the activity's
 * wallet; a row's redeem shows its code, a tapped promo code is copied.
 */
class WalletGapCashSuperCashFragment : Fragment() {

    private val args: WalletGapCashSuperCashFragmentArgs by navArgs()

    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()

    private val viewModel: WalletGapCashSuperCashViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WalletGapCashSuperCashViewModel(UseCasesInjection.accountUseCase, FrameworkInjection.personalizationService) as T
        }
    }

    internal val adapter by lazy { WalletBonusCashAdapter(::showCodeAction) }

    private val bonusCashUiMapper by lazy {
        WalletBonusCashUiMapper(CashOfferRewardsMapper(requireContext()), BonusCashHelper(), requireContext())
    }

    private var binding: FragmentWalletRewardsBinding? = null

    private var userName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWalletRewardsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.actionBarProductDetail.screenTitle.text = getString(
            if (args.action == ACTION_VIEW_SUPER_CASH) R.string.wallet_rewards_super_cash else R.string.wallet_rewards_gap_cash
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        viewModel.onUserInfo.observe(viewLifecycleOwner) { name ->
            userName = name.orEmpty()
            showOffers()
        }
        walletSharedViewModel.walletInformation.observe(viewLifecycleOwner) { showOffers() }
        viewModel.getRewardsInfo(args.action)
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun showOffers() {
        val wallet = walletSharedViewModel.walletInformation.value?.wallet ?: return
        adapter.submitList(
            bonusCashUiMapper.getWalletListOptions(wallet.offers, userName, args.action, ::onPromoCodeTapped)
        )
    }

    internal fun showCodeAction(promoCodeWithTitle: Spannable, barCode: String) {
        MyRewardsEarnsAndRedeemBarcodeDialogFragment.show(requireActivity(), promoCodeWithTitle, barCode)
    }

    internal fun onPromoCodeTapped(promoCode: String) {
        requireContext().copyToClipBoard(promoCode)
    }
}
