/*
 * Declares a decoder that turns a JWT string into an IdToken.
 */
package com.valvirex.wallet.authentication.domain.utils

import com.valvirex.wallet.authentication.domain.token.model.IdToken

interface JwtSignInDecoder {
    fun decodeJwt(token: String): IdToken?
}
