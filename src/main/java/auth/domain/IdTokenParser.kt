/*
 * Contract for turning a raw token string into an IdToken, or null.
 */
package auth.domain

import com.valvirex.wallet.authentication.domain.token.model.IdToken

interface IdTokenParser {
    fun parseIdToken(token: String): IdToken?
}
