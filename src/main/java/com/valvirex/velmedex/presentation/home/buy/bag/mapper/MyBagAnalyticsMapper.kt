/*
 * Builds per-level analytics discount lists from a bag product item's adjustments.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.mapper

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.math.abs

private const val NO_DISCOUNT = "0"

fun MyBagUIModel.MyBagUIProductItem.toAnalyticsDiscountModel(): AnalyticsDiscountModel {
    // Each list has one entry per adjustment, in order. For example, a lineAndBrand adjustment of
    // -5 gives 5 here and "0" in the other two lists.
    val lineAndBrand = adjustments.map {
        if (it.lineAndBrand) {
            abs(it.amount).toString()
        } else NO_DISCOUNT
    }
    val orderLevel = adjustments.map {
        if (it.orderLevel) {
            abs(it.amount).toString()
        } else NO_DISCOUNT
    }
    val plcc = adjustments.map {
        if (it.plcc) {
            abs(it.amount).toString()
        } else NO_DISCOUNT
    }
    // With no adjustments, all three lists are empty and all become null together.
    return AnalyticsDiscountModel(
        lineAndBrand.takeIf { it.isNotEmpty() },
        orderLevel.takeIf { it.isNotEmpty() },
        plcc.takeIf { it.isNotEmpty() }
    )
}
