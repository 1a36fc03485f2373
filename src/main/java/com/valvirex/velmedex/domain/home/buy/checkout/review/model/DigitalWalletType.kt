/*
 * Names the supported wallets; they match the default type strings of DigitalWalletRequest.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

enum class DigitalWalletType {
    KLARNA,
    PAYPAL,
    AFTERPAY
}
