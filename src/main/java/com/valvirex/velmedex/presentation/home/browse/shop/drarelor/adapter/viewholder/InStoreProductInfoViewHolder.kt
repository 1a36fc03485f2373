/*
 * Binds one product-info section of an in-store product page: it sets the section title and fills
 * a nested vertical list with the section's items. The nested list uses an inner adapter that
 * passes expand and hyperlink callbacks back to the owner. Each bind builds a new layout manager
 * and adapter, then submits the items to the adapter it just attached.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.viewholder

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailProductInfoBinding
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.InStoreProductInfoDetailsAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem

class InStoreProductInfoViewHolder(
    private val binding: ItemInStoreProductDetailProductInfoBinding,
    private val hyperlinkContent: String = "",
    private val onProductInfoExpandedSection: (String) -> Unit,
    private val onHyperLinkClick: (String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(inStoreProductInfo: InStoreProductDetailItem.InStoreProductInfo) {
        binding.textInfoTitle.text = inStoreProductInfo.title
        val context = binding.recyclerProductInfo.context
        with(binding.recyclerProductInfo) {
            layoutManager = LinearLayoutManager(context)
            // A fresh inner adapter replaces the old one on every bind, so any state held by the
            // previous adapter for this holder is dropped.
            adapter = InStoreProductInfoDetailsAdapter(onProductInfoExpandedSection, hyperlinkContent, onHyperLinkClick)
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
        }
        (binding.recyclerProductInfo.adapter as InStoreProductInfoDetailsAdapter).submitList(inStoreProductInfo.items)
    }
}
