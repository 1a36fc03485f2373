package app.mapper

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import kotlin.math.abs

/**
 * Each list holds, per adjustment, its absolute amount when it is of that level and "0" otherwise;
 * a list is null when the item has no adjustments.
 */
fun MyBagUIProductItem.toAnalyticsDiscountModel() = AnalyticsDiscountModel(
        lineAndBrandLevelDiscount = adjustments.map { if(it.lineAndBrand) abs(it.amount).toString() else "0" }.takeIf { it.isNotEmpty() },
        orderLevelDiscount = adjustments.map { if(it.orderLevel) abs(it.amount).toString() else "0" }.takeIf { it.isNotEmpty() },
        plccLevelDiscount = adjustments.map { if(it.plcc) abs(it.amount).toString() else "0" }.takeIf { it.isNotEmpty() }
)
