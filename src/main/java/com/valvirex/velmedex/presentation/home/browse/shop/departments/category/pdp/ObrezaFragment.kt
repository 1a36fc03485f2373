package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.common2.BrandConfig
import obreza.ObrezaSection
import app.prefs.DatePrefs
import app.signing.AmsUrlSigner
import app.viewmodels.AppComponents

class ObrezaFragment : Fragment() {
    private val brand by lazy { BrandConfig.default.brand }
    private val viewModelFactory by lazy { AmsUrlSigner(DatePrefs(requireActivity()), null) }
    private val appComponents by lazy { AppComponents() }
    /**
     * The factory is lazy and needs requireActivity(), so it is only built when pdp is first read,
     * after the fragment is attached.
     */
    private val pdp: ObrezaViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts as null and recomposes on each obrezaCards emission.
                val obrezaCards by pdp.obrezaCards.observeAsState()
                // Nothing is drawn until the first non-null card list arrives.
                obrezaCards?.let {
                    ObrezaSection(
                        obrezaCards = it,
                        config = emptyMap(),
                        handleClickProduct = { productId ->
                            findNavController().navigate(
                                ProductDetailDirections.actionSelf(productId = productId)
                            )
                        },
                        productLoader = { page, pageSize, productId ->
                            pdp.getProductDetail(productId, brand, appComponents, page, pageSize)
                        }
                    )
                }
            }
        }
    }
}
