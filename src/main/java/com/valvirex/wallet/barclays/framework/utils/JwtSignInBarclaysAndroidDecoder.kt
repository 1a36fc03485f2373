package com.valvirex.wallet.barclays.framework.utils

import android.util.Base64
import com.valvirex.wallet.barclays.domain.session.model.IdToken
import com.valvirex.wallet.barclays.domain.utils.JwtSignInBarclaysDecoder
import com.valvirex.wallet.barclays.framework.session.mapper.IdTokenMapper
import com.valvirex.wallet.barclays.framework.session.model.IdTokenResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import kotlin.math.ceil

private const val BY_DOT = "."
private const val SECOND = 1
private const val DIVIDER = 4
private const val EQUALS = "="
private const val REQUIRED_SIZE = 2
private const val INVALID_TOKEN_MESSAGE = "The id token is not a valid JWT."

class JwtSignInBarclaysAndroidDecoder(
    private val idTokenMapper: IdTokenMapper
) : JwtSignInBarclaysDecoder {

    override fun decodeJwt(token: String): IdToken {
        val splitToken = token.split(BY_DOT)
        if (splitToken.isNotEmpty() && splitToken.size >= REQUIRED_SIZE) {
            return try {
                val decodedString =
                    String(
                        Base64.decode(
                            splitToken[SECOND].stringToFullBase64EncodedLength().toByteArray(),
                            Base64.URL_SAFE
                        )
                    )
                GsonInstrumentation.fromJson(Gson(), decodedString, IdTokenResponse::class.java)
                    .let(idTokenMapper::toIdToken)
            } catch (exception: IllegalArgumentException) {
                // The repository's contract reports a bad token as a thrown exception.
                throw IllegalArgumentException(INVALID_TOKEN_MESSAGE, exception)
            }
        }
        throw IllegalArgumentException(INVALID_TOKEN_MESSAGE)
    }

    /**
     * Finds the closest upper multiple of 4 from the size of the string, than returns a full base 64 encoded
     * string, representing the provided one, finding the gap between the string's length and
     * the closest upper multiple, after that adds these amount of '=' chars to the end of the string,
     * on order to serve it as a valid base 64
     *
     * @return [String] that holds a full valid base 64 encoded length for given value
     */
    private fun String.stringToFullBase64EncodedLength(): String =
        EQUALS.repeat(
            (DIVIDER * ceil(this.length / DIVIDER.toDouble())).toInt() - this.length
        ).let { padding -> "$this$padding" }
}
