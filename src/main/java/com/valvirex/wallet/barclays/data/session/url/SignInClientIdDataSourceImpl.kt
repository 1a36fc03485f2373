/*
 * Stand-in for the card issuer's sign-in client id, which can't be had: a made-up constant.
 */
package com.valvirex.wallet.barclays.data.session.url

private const val STAND_IN_CLIENT_ID = "velmedex-store-card-android"

class SignInClientIdDataSourceImpl : SignInClientIdDataSource {

    override val clientId: String = STAND_IN_CLIENT_ID
}
