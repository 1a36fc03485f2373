/*
 * Zero-argument callback bound to one product item; invoking it passes only the item's id to the
 * adapter's colorArrowTapListener.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel

class ArrowTapAction(private val adapter: ProductListDarkAdapter, private val item: ProductUiModel.ProductItemUiModel) : () -> Unit {
    override fun invoke() {
        adapter.colorArrowTapListener.invoke(item.id)
    }
}
