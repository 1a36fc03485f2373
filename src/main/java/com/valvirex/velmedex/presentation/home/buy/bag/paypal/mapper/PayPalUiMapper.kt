/*
 * Supplies the error texts that PayPal screens show to the user.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper

interface PayPalUiMapper {
    fun getGenericErrorMessage(): String
    fun getNameErrorMessage(): String
    fun getAddressErrorMessage(): String
}
