/*
 * The early-access gate of a gated product page, hosted in the product page's exclusive_early_access
 * container. It shares the product page's ExclusiveEarlyAccessViewModel, which the page gives the
 * product's tier, and draws PdpGatedEarlyAccessSection in its compose card: sign in (primary) or
 * apply for the store card (secondary).
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.databinding.FragmentExclusiveEarlyAccessBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.containers.ProductDetailContainer
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.unified.gated.PdpGatedEarlyAccessSection
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent

class ExclusiveEarlyAccessFragment : Fragment() {

    private var _binding: FragmentExclusiveEarlyAccessBinding? = null
    private val binding get() = _binding!!

    private val gatedViewModel: ExclusiveEarlyAccessViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ProductDetailContainer().viewModelFactory }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExclusiveEarlyAccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gatedPdpCard.setVelmedexThemedContent {
            PdpGatedEarlyAccessSection(gatedViewModel, FragmentUnitActionA(this), FragmentUnitActionB(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** Sign in, from the product page. */
        internal fun handlePrimaryAction(fragment: ExclusiveEarlyAccessFragment) {
            fragment.findNavController().navigate(ProductDetailFragmentDirections.actionGlobalSessionDest())
        }

        /** Apply for the store card, as HomeActivity's card-apply banners do. */
        internal fun handleSecondaryAction(fragment: ExclusiveEarlyAccessFragment) {
            ViewModelProvider(fragment.requireActivity())[CardApplySharedViewModel::class.java].handleApplyNow(
                environment = BaseInjection.appContainer.environmentManager.getBarclaysEnvironment(),
                comingFromType = CardApplyDataHelperImpl.ComingFromType.ComingFromHomeType(
                    brandCode = BrandManager.INSTANCE.currentBrand.brandCode,
                    code = null
                )
            )
        }
    }
}
