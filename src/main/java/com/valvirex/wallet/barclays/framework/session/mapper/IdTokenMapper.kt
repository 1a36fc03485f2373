/*
 * Copies the id-token response's name fields and claims into the domain IdToken one to one,
 * unchanged.
 */
package com.valvirex.wallet.barclays.framework.session.mapper

import com.valvirex.wallet.barclays.domain.session.model.IdToken
import com.valvirex.wallet.barclays.framework.session.model.IdTokenResponse

class IdTokenMapper {
    fun toIdToken(idToken: IdTokenResponse) = IdToken(
        firstName = idToken.firstName,
        lastName = idToken.lastName,
        aud = idToken.aud,
        sub = idToken.sub,
        iss = idToken.iss,
        jti = idToken.jti,
        iat = idToken.iat,
        exp = idToken.exp,
        oAuthEnv = idToken.oAuthEnv
    )
}
