/*
 * Fills the description tab with HTML text that gets a fixed quilted-clothing label notice
 * appended, and opens its links in the in-app shop web view. viewModel and binding come from
 * ProductInfoTabDarkFragment. When the style attribute name is "STYLE", the fabric info block is
 * shown and the text is rebuilt each time sourceStyle emits.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import product.adapters.ProductDetailTabsAdapter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListDirections
import com.valvirex.mobile.bananarepublic.R
import app.ext.hideView
import app.ext.showView
import app.ui.extensions2.setClickableUrls

class ProductDescriptionTabFragment : ProductInfoTabDarkFragment() {

    /**
     * Null when the "PRODUCT_EXTRA" argument is missing or is not a ProductDetailModel; read once,
     * on first use.
     */
    private val productModel: ProductDetailModel? by lazy { (arguments?.getSerializable("PRODUCT_EXTRA") as? ProductDetailModel) }

    private fun updateStyleVisibility() {
        if (viewModel.getStyleAttributeName == "STYLE") {
            showView(binding.layoutFabricInfo.root)
            // Each emission replaces the text set by bindDescriptionText with formatTabContent
            // output for the description tab position, using the same notice.
            viewModel.sourceStyle.observe(viewLifecycleOwner) {
                binding.txtInfoContent.text =
                    formatTabContent(
                        ProductDetailTabsAdapter.ProductTab.DESCRIPTION.position,
                        "<br>All quilted clothing (filled apparel & accessories) - To view a copy of the product\u2019s label, copy the style number above and search this database: <a href='https://prod.globalrsinc.com/lawlabellookup/search/gap'>Law Label Lookup</a><br>"
                    )
            }
        } else {
            hideView(binding.layoutFabricInfo.root)
        }
    }

    private fun bindDescriptionText() {
        // Legacy-mode HTML parsing turns the notice's anchor and any markup from getFormattedText
        // into spans.
        binding.txtInfoContent.text = HtmlCompat.fromHtml(
            viewModel.getFormattedText(
                ProductDetailTabsAdapter.ProductTab.DESCRIPTION.position,
                "<br>All quilted clothing (filled apparel & accessories) - To view a copy of the product\u2019s label, copy the style number above and search this database: <a href='https://prod.globalrsinc.com/lawlabellookup/search/gap'>Law Label Lookup</a><br>"
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Without a LinkMovementMethod, link spans in a TextView do not react to taps.
        binding.txtInfoContent.movementMethod = LinkMovementMethod.getInstance()
        // Each URL in the current text, when tapped, navigates to the shop web view with that URL
        // and the details string as its title.
        binding.txtInfoContent.setClickableUrls(
            binding.txtInfoContent.text
        ) { url ->
            findNavController().navigate(
                ProductListDirections.actionToShopWebView(
                    url,
                    resources.getString(R.string.details)
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The product is handed over for tracking first. The text bound next can later be
        // overwritten by the sourceStyle observer that updateStyleVisibility registers.
        viewModel.apply {
            setProductToTrack(productModel)
            bindDescriptionText()
            updateStyleVisibility()
        }
    }
}
