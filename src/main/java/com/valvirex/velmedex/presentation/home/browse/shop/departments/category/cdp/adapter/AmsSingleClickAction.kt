/*
 * Zero-argument callback bound to one ProductAmsSingleUiModel; each invoke hands that same item to
 * the adapter's ismClickListener.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel

class AmsSingleClickAction(private val adapter: ProductListDarkAdapter, private val item: ProductUiModel.ProductAmsSingleUiModel) : () -> Unit {
    override fun invoke() {
        adapter.ismClickListener(item)
    }
}
