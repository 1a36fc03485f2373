/*
 * Sorts strings in natural order; compareValues ranks null below any non-null string, and two
 * nulls compare equal.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

import java.util.Comparator

private class ShippingProductDetailsComparator : Comparator<String> {
    override fun compare(a: String?, b: String?): Int = compareValues(a, b)
}
