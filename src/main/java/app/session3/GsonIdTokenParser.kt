/*
 * Splits a token on dots and Base64url-decodes its second segment. It parses the resulting JSON
 * with Gson into an IdTokenResponse and maps that to an IdToken through the injected mapper. Fewer
 * than two segments, or a Base64 decoding error, yields null.
 */
package app.session3

import android.util.Base64
import app.session.mapping.IdTokenMapper
import app.session.parsing.IdTokenParser
import com.valvirex.wallet.barclays.domain.session.model.IdToken
import com.valvirex.wallet.barclays.framework.session.model.IdTokenResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.ceil

@Instrumented
class GsonIdTokenParser(private val idTokenMapper: IdTokenMapper): IdTokenParser {

    /**
     * Pads with '=' up to the next multiple of four. For example, length 10 gives 4*ceil(2.5)=12,
     * so two '=' characters are added.
     */
    private fun String.padBase64(): String = this + "=".repeat((4 * ceil(this.length / 4.0)).toInt() - this.length)

    override fun parse(token: String): IdToken? {
        val segments = token.split(".").toTypedArray()
        if (segments.size == 0 || segments.size < 2) return null

        return try {
            val bodySegment = segments.get(1).padBase64()
            val decoded = String(Base64.decode(bodySegment.toByteArray(Charsets.UTF_8), Base64.URL_SAFE), Charsets.UTF_8)
            return(idTokenMapper.toIdToken(GsonInstrumentation.fromJson(Gson(), decoded, IdTokenResponse::class.java)))
        } catch (ex: IllegalArgumentException) {
            null
        }
    }
}
