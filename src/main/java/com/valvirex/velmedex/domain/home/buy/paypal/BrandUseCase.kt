/*
 * Exposes two read-only strings, a brand name and a merchant name.
 */
package com.valvirex.velmedex.domain.home.buy.paypal

interface BrandUseCase {
    fun getBrandName(): String
    fun getMerchantName(): String
}
