/*
 * Orders strings naturally, with compareValues putting null before any non-null string.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

import java.util.Comparator

private class PickupLocationComparator : Comparator<String> {
    override fun compare(a: String?, b: String?): Int = compareValues(a, b)
}
