/*
 * Tests whether a query parameter name contains the price key's id, matching by substring rather
 * than equality.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter


internal object PriceFilterPredicate : Function1 <FilterQueryParam, Boolean> {
    override fun invoke(filterParam: FilterQueryParam): Boolean {
        return filterParam.paramName.contains(FilterKey.PRICE.id())
    }

}
