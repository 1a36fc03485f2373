package com.valvirex.velmedex.data.home.buy.checkout

import app.result.Result
import com.valvirex.common.utils.domain.Error

/**
 * Fetches the checkout; T is the response model of the service behind it (legacy or composite).
 */
interface CheckoutDataSource<T> {
    /**
     * Returns the result directly, not as a Flow.
     */
    fun getCheckoutInformation(headers: Map<String, String>): Result<T, Error?>
}
