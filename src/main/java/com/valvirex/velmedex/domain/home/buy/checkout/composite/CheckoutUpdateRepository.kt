/*
 * Declares a single update call: headers and a CheckoutBody go in, and a Flow of Result comes out
 * carrying either the updated Checkout or an Error.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.composite

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import app.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Interface responsible on communicating the update requests to the respective data source.
 */
interface CheckoutUpdateRepository {
    fun updateCheckoutInfo(
        headers: Map<String, String>,
        body: CheckoutBody
    ): Flow<Result<Checkout, com.valvirex.common.utils.domain.Error>>
}
