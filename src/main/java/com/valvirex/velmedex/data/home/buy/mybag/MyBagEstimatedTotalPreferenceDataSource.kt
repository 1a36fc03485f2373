/*
 * Saves the estimated total as a Double, but reads it back as a string set.
 */
package com.valvirex.velmedex.data.home.buy.mybag

interface MyBagEstimatedTotalPreferenceDataSource {
    fun saveEstimatedTotal(amount: Double)
    fun getEstimatedTotal(): Set<String>
}
