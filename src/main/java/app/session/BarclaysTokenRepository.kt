/*
 * Contract for exchanging an authorization code for a Barclays token and decoding an ID token
 * string.
 */
package app.session

import app.result.Result2
import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.domain.session.model.IdToken
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface BarclaysTokenRepository {
    suspend fun requestAccessToken(
        code: String,
        redirectUri: String,
        grantType: String,
        scope: String
    ): Result2<BarclaysAccessToken, Error>

    /**
     * Has no Result2 wrapper, so any failure can only surface as a thrown exception.
     */
    fun parseIdToken(token: String): IdToken
}
