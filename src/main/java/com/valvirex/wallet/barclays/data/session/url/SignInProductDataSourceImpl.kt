/*
 * Stand-in for the card product named to the card issuer's sign-in, which can't be had: a made-up
 * constant.
 */
package com.valvirex.wallet.barclays.data.session.url

private const val STAND_IN_PRODUCT = "STORE_CARD"

class SignInProductDataSourceImpl : SignInProductDataSource {

    override val product: String = STAND_IN_PRODUCT
}
