/*
 * The promo rewards screen: a code typed here goes to the view model of the flow its scenario names
 * (the bag, checkout or rewards redemption), which applies it.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.FragmentPromoCodesBinding
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactoryImpl
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.RewardsRedemptionSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.promo.PromoRewardsViewModelContract

private const val EMPTY_STRING = ""
private const val REQUEST_CODE_SIGN_IN = 5879
private const val KEYBOARD_PERCENTAGE_SIZE = 0.15

class PromoRewardsFragment : Fragment() {

    private val args: PromoRewardsFragmentArgs by navArgs()

    private var _binding: FragmentPromoCodesBinding? = null
    private val binding get() = _binding!!

    private val bagContainer: BagContainer by lazy {
        (requireActivity().application as VelmedexApp).bagContainer as BagContainer
    }

    private val promoRewardsViewModel: PromoRewardsViewModel by viewModels { bagContainer.promoRewardsViewModelFactory }

    private val promoActions: PromoRewardsViewModelContract by lazy {
        PromoRewardsViewModelFactoryImpl().createViewModel(args.scenario, requireActivity()) as PromoRewardsViewModelContract
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPromoCodesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewPromoCodeDisclaimer.setText(promoRewardsViewModel.disclaimerResId)
        binding.loaderLayout.root.visibility = View.GONE
        promoActions.titleResId.observe(viewLifecycleOwner) { binding.toolbar.setCustomTitle(getString(it)) }
        promoActions.onDisplayLoader.observe(viewLifecycleOwner) {
            binding.loaderLayout.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        (promoActions as? RewardsRedemptionSharedViewModel)?.onShowDropDownMessage?.observe(viewLifecycleOwner) {
            binding.dropdownMessagePromoCodes.setMessage(it)
        }
        binding.buttonEnter.setOnClickListener { applyTypedCode() }
    }

    private fun applyTypedCode() {
        val code = binding.promoCodeTextFieldEditText.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) return
        promoActions.addPromoCodeCount(code)
        // The rewards redemption flow takes a code through addPromoCode only; its addTypedPromoCode does nothing.
        if (args.scenario == PromoRewardsScenario.PROMO_ADD_EXPIRED_CASH_CODE) {
            promoActions.addPromoCode(args.screen, code)
        } else {
            promoActions.addTypedPromoCode(args.screen, code)
        }
        binding.promoCodeTextFieldEditText.setText(EMPTY_STRING)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
