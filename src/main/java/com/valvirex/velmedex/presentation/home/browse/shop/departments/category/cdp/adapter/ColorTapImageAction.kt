/*
 * Like ColorTapAction, this reports the product id and rebinds the row to the tapped color. It
 * then also tells the row that the image at that same position is selected.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel

class ColorTapImageAction(
    private val adapter: ProductListDarkAdapter,
    private val item: ProductUiModel.ProductItemUiModel,
    private val holder: ProductListDarkAdapter.ProductItemViewHolder
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.colorTapListener.invoke(item.id)
        holder.bindColorOf(item.colors[position], position)
        // Runs after bindColorOf, so the image selection is applied to the row state for the new
        // color.
        holder.notifyImageSelectedOf(position)
    }
}
