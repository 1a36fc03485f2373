/*
 * Shows a titled product-info section with a nested vertical list of detail rows. Each bind
 * installs a fresh layout manager and a new details adapter, built from the constructor's
 * hyperlink content and callbacks, and then submits the section's items to that adapter.
 */
package drarelor

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemInStoreProductDetailProductInfoBinding
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.InStoreProductInfoDetailsAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem

class ProductInfoViewHolder(
    private val binding: ItemInStoreProductDetailProductInfoBinding,
    private val hyperlinkContent: String,
    private val onProductInfoExpandedSection: (String) -> Unit,
    private val onHyperLinkClick: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(inStoreProductInfo: InStoreProductDetailItem.InStoreProductInfo) {
        binding.infoTitleText.text = inStoreProductInfo.title
        binding.productInfoRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = InStoreProductInfoDetailsAdapter(
                onProductInfoExpandedSection,
                hyperlinkContent,
                onHyperLinkClick
            )
            // A recycled holder keeps its decorations, so this check stops a second divider from
            // being added on each bind.
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            }
        }
        (binding.productInfoRecycler.adapter as InStoreProductInfoDetailsAdapter).submitList(
            inStoreProductInfo.items
        )
    }
}
