/*
 * Holds one size option for display: an id, its ProductOptionAdapter state, and an optional label,
 * null by default.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter

data class ModelSizeUiModel(
    val id: String,
    val state: ProductOptionAdapter.AdapterState,
    val label: String? = null
)
