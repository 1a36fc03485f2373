/*
 * Converts a framework IdTokenResponse into the domain IdToken by copying its fields.
 */
package app.session.mapping

import com.valvirex.wallet.barclays.domain.session.model.IdToken
import com.valvirex.wallet.barclays.framework.session.model.IdTokenResponse

class IdTokenMapper {

    fun toIdToken(idToken: IdTokenResponse): IdToken {
        // All nine fields are copied unchanged, including the claim fields aud, sub, iss, jti, iat
        // and exp.
        return IdToken(
            firstName = idToken.firstName,
            lastName = idToken.lastName,
            aud = idToken.aud,
            sub = idToken.sub,
            iss = idToken.iss,
            jti = idToken.jti,
            iat = idToken.iat,
            exp = idToken.exp,
            oAuthEnv = idToken.oAuthEnv,
        )
    }
}
