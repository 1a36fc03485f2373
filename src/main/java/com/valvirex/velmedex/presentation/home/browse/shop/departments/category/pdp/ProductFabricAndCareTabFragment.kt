/*
 * Shows the fabric-and-care tab of a product detail screen, handing the product read from the
 * fragment arguments to the shared actions and setting the tab label. When the selected tab is
 * STYLE, the style section is shown and the label is recomputed on each style update for the
 * view's lifetime; otherwise the section is hidden.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import product.adapters.ProductDetailTabsAdapter
import android.os.Bundle
import android.view.View
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import app.ext.hideView
import app.ext.showView

/**
 *  A concrete [ProductInfoTabDarkFragment] implementation to display the product fabric and care tab.
 */
class ProductFabricAndCareTabFragment : ProductInfoTabDarkFragment() {

    /**
     * Null when arguments are missing or PRODUCT_EXTRA is not a ProductDetailModel; read once on
     * first access.
     */
    private val productModel: ProductDetailModel? by lazy {
        arguments?.getSerializable("PRODUCT_EXTRA") as? ProductDetailModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actions.run {
            setProductModel(productModel)
            binding.productDetailTab.text = tabText(ProductDetailTabsAdapter.ProductTab.FABRIC_AND_CARE.position)
            if (selectedTab == "STYLE") {
                binding.styleTab.root.showView()
                // Refresh the tab text from the fragment whenever the style content changes
                styleUpdates.observe(viewLifecycleOwner) {
                    binding.productDetailTab.text = this@ProductFabricAndCareTabFragment.tabText(ProductDetailTabsAdapter.ProductTab.FABRIC_AND_CARE.position)
                }
            } else binding.styleTab.root.hideView()
        }
    }
}
