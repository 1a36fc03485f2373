/*
 * Domain-side repository that passes both the read and the write of the UPS message state
 * unchanged to its data source.
 */
package com.valvirex.velmedex.data.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutUPSMessagePreferenceRepository

class CheckoutUPSMessagePreferenceRepositoryImpl(private val dataSource: CheckoutUPSMessagePreferenceDataSource) :
    CheckoutUPSMessagePreferenceRepository {

    override fun getUPSMessageState(): Boolean = dataSource.getUPSMessageState()

    override fun setUPSMessageState(state: Boolean) {
        dataSource.setUPSMessageState(state)
    }
}
