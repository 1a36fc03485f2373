/*
 * Adds a CVV prompt to the review strategy contract.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.review

interface DefaultPlaceOrder : ReviewTypeStrategy {
    fun showCvvDialog()
}
