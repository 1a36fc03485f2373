/*
 * Describes one product option for the options list, with its selection state, look (label, hex,
 * url) and price fields. Most fields are var, so the state and prices can be changed in place
 * after construction. The list extension reads those states to find the chosen option.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.DarkProductOptionAdapter.PriceType as ItemAlignment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter.AdapterState as OptionState

/**
 * Every field has a default, so ProductOptionsUIModel() builds an option with id "-1" in NORMAL
 * state.
 */
data class ProductOptionsUIModel(
    val id: String = "-1",
    var state: OptionState = OptionState.NORMAL,
    val label: String? = null,
    val placement: String? = null,
    var link: Int? = null,
    val hex: String? = null,
    val url: String? = null,
    var usage: String? = null,
    var priceType: ItemAlignment? = null,
    var currentPrice: Double? = null,
    var priceRange: PriceRange? = null,
    var discount: Int? = null,
    // A variant that can't be chosen at all (FitSize greys it out); false unless a mapper sets it.
    val isDisabled: Boolean = false
)

/**
 * Returns the first option whose state is SELECTED or SELECTED_OUT_OF_STOCK, so an out-of-stock
 * choice still counts as chosen; returns null for an empty list or when none match.
 */
fun List<ProductOptionsUIModel>.querySelected() =
    find {
        it.state == OptionState.SELECTED || it.state == OptionState.SELECTED_OUT_OF_STOCK
    }
