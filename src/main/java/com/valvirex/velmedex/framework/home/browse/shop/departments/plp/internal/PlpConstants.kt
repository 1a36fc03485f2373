/*
 * Holds the event name used by PlpEvent's percentage-off-price A/B test case.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.plp.internal

internal object PlpConstants {

    const val AB_TESTING_PERCENTAGE_OFF_PRICE = "AB Testing Percentage Off Price"
}
