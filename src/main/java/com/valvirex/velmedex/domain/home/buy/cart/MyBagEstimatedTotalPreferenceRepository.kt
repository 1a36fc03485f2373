/*
 * Persists the bag's estimated total as a Double and reads it back as a string set.
 */
package com.valvirex.velmedex.domain.home.buy.cart

interface MyBagEstimatedTotalPreferenceRepository {

    fun getEstimatedTotal(): Set<String>

    fun saveEstimatedTotal(amount: Double)
}
