/*
 * Declares mutable storage for access and refresh tokens, expiry and customer ID.
 */
package com.valvirex.wallet.barclays.data.session

interface AccessTokenPreference {

    var accessToken : String
    var refreshToken : String?
    var expiresIn : String
    var customerId : String

    fun removeTokens()
}
