/*
 * Implements the domain repository by forwarding each call unchanged to the injected data source,
 * keeping no state.
 */
package com.valvirex.velmedex.data.home.buy.mybag

import com.valvirex.velmedex.domain.home.buy.cart.MyBagEstimatedTotalPreferenceRepository

class MyBagEstimatedTotalPreferenceRepositoryImpl(private val dataSource: MyBagEstimatedTotalPreferenceDataSource) :
    MyBagEstimatedTotalPreferenceRepository {
    override fun saveEstimatedTotal(amount: Double) = dataSource.saveEstimatedTotal(amount)
    /**
     * Returns the data source's string set as is, without parsing it back into a Double.
     */
    override fun getEstimatedTotal() = dataSource.getEstimatedTotal()
}
