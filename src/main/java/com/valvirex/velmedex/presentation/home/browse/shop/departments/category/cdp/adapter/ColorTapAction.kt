/*
 * Color-tap callback for one product row. Given a swatch position, it tells the adapter's
 * colorTapListener which product was tapped and then rebinds the row to the color at that
 * position.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel

class ColorTapAction(
    private val adapter: ProductListDarkAdapter,
    private val item: ProductUiModel.ProductItemUiModel,
    private val holder: ProductListDarkAdapter.ProductItemViewHolder
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Notifies with the item id before the row is rebound; the position must be a valid index
        // into item.colors, or the lookup below throws.
        adapter.colorTapListener.invoke(item.id)
        holder.bindColorOf(item.colors[position], position)
    }
}
