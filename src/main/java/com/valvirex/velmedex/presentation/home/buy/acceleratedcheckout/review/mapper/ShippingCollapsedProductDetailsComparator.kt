/*
 * Natural string ordering via compareValues, where a null sorts ahead of every non-null value.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

import java.util.Comparator

private class ShippingCollapsedProductDetailsComparator : Comparator<String> {
    override fun compare(a: String?, b: String?): Int = compareValues(a, b)
}
