/*
 * Contract for turning a JWT sign-in token string into an IdToken.
 */
package com.valvirex.wallet.barclays.domain.utils

import com.valvirex.wallet.barclays.domain.session.model.IdToken

interface JwtSignInBarclaysDecoder {
    fun decodeJwt(token: String): IdToken
}
