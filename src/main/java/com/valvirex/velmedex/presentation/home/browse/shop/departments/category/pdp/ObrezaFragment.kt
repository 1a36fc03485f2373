/*
 * Shows a row of product cards for the product open on the parent product page, and opening a card
 * opens that product's own page. The parent fragment's ProductDetailViewModel supplies the current
 * product. Each time it holds a product whose style id differs from the last one, a new service,
 * repository and use case are built and handed to obrezaViewModel before a fetch. The Compose
 * content only watches obrezaModel, so it draws what the fetch publishes. The fetch happens only
 * when the feature flag is on.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.FragmentObrezaBinding
import com.valvirex.velmedex.di.containers.ProductDetailContainer
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.ObrezaProductDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.ObrezaProductRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper.ObrezaDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.ObrezaProductService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ObrezaProductUseCase
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.components.ObrezaSection
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent

/**
 * The product page's customer photos, in its obreza_frame: once the page's product is loaded, the
 * photos tagged with its style, while the Obreza view experiment shows them.
 */
class ObrezaFragment : Fragment() {
    /**
     * Built on first use and kept for the fragment's lifetime; both view models below take their
     * factory from this one container.
     */
    private val productDetailContainer by lazy { ProductDetailContainer() }
    private val obrezaViewModel: ObrezaViewModel by viewModels { productDetailContainer.viewModelFactory }
    /**
     * Scoped to the parent fragment, so this reads the same instance the product page holds;
     * requireParentFragment throws if the fragment has no parent.
     */
    private val productDetailViewModel: ProductDetailViewModel by viewModels({ requireParentFragment() }) {
        productDetailContainer.viewModelFactory
    }
    /**
     * Style id of the last fetch, kept on the fragment rather than the view; null until the first
     * product arrives.
     */
    private var styleId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentObrezaBinding.inflate(inflater, container, false)
        binding.composeContainer.setVelmedexThemedContent {
            // Nothing is drawn until the first card list arrives.
            val obrezaCards by obrezaViewModel.obrezaModel.observeAsState()
            obrezaCards?.let {
                // A card click opens the product detail screen again through its self action, this
                // time for the clicked product id.
                ObrezaSection(
                    itemList = it,
                    onItemClick = { productId ->
                        findNavController().navigate(ProductDetailDirections.actionSelf(productId = productId))
                    }
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appContainer = AppContainer.getInstance(requireContext())
        // With the flag off no observer is registered, obrezaModel is never fed, and the section
        // above stays empty.
        if (!appContainer.featureFlagHelper.isObrezaABTestingEnabled()) return
        productDetailViewModel.currentProductDetail.observe(viewLifecycleOwner) { product ->
            val productStyleId = product.styleId ?: product.id
            // A repeat emission for the same style, such as when the view is recreated, returns
            // here so no second request is made.
            if (productStyleId == styleId) return@observe
            styleId = productStyleId
            val service = appContainer.obrezaNetworkClient.create(ObrezaProductService::class.java)
            val repository = ObrezaProductRepositoryImpl(
                ObrezaProductDataSourceImpl(service),
                ObrezaDataMapper(),
                appContainer.environmentManager
            )
            // Parameters must be set before the fetch, which runs with the style id and use case
            // given here.
            obrezaViewModel.setParameters(productStyleId, ObrezaProductUseCase(repository))
            obrezaViewModel.fetchObrezaProducts()
        }
    }
}
