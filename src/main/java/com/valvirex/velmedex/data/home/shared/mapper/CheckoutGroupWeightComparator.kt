/*
 * Sorts weighted checkout groups by ascending weight, so groups with weights 2 and 5 come out in
 * that order. compareValues places a null weight before any non-null one.
 */
package com.valvirex.velmedex.data.home.shared.mapper

internal class CheckoutGroupWeightComparator : Comparator<CompositeCheckoutDataMapper.CheckoutGroupWithWeight> {
    override fun compare(
        o1: CompositeCheckoutDataMapper.CheckoutGroupWithWeight,
        o2: CompositeCheckoutDataMapper.CheckoutGroupWithWeight
    ): Int =
        compareValues(o1.weight, o2.weight)
}
