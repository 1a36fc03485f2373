package com.valvirex.velmedex.data.home.buy.checkout

import app.checkout2.UpsMessageRepository

class CheckoutUPSMessagePreferenceRepositoryImpl(private val dataSource: CheckoutUPSMessagePreferenceDataSource) :
    UpsMessageRepository {

    /**
     * Every get and set goes straight to dataSource.
     */
    override var uPSMessageState: Boolean
        get() = dataSource.uPSMessageState
        set(value) {
            dataSource.uPSMessageState = value
        }
}
