/*
 * Reads the claims of a dot-separated token. The second segment is padded, decoded as URL-safe
 * Base64 and mapped to IdToken with Gson. The email is then replaced by the "email" claim, else
 * "mail", else null. Tokens with fewer than two segments, or a segment Base64 rejects, give null.
 */
package app.auth

import android.util.Base64
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject
import kotlin.math.ceil

@Instrumented
class IdTokenParser : auth.domain.IdTokenParser {

    private fun extractEmail(token: JSONObject): String? {
        return when {
            // isNull is true for both a missing key and a JSON null, so either case falls through
            // to the next check.
            token.isNull("email").not() -> {
                token.getString("email")
            }
            token.isNull("mail").not() -> {
                token.getString("mail")
            }
            else -> {
                null
            }
        }
    }

    /**
     * Pads to a multiple of four: a 10-character segment gets two "=", and an 8-character one gets
     * none.
     */
    private fun padBase64(string: String): String {
        return string + "=".repeat(
            (ceil(((string.length).toDouble()) / 4.0) * 4.0).toInt() - string.length
        )
    }

    override fun parseIdToken(token: String): IdToken? {
        val splittedToken = token.split(".")
        if (splittedToken.size >= 2) {
            try {
                val body = String(
                    Base64.decode(
                        padBase64(splittedToken[1]).toByteArray(),
                        Base64.URL_SAFE
                    )
                )
                val email = extractEmail(JSONObject(body))
                return GsonInstrumentation.fromJson(Gson(), body, IdToken::class.java)
                    .copy(email = email)
            } catch (exception: IllegalArgumentException) {
                return null
            }
        }
        return null
    }
}
