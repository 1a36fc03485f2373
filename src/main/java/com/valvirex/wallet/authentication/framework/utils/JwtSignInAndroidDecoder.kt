/*
 * Reads the claims segment of a JWT into an IdToken, taking the email from the email claim or else
 * the mail claim. Base64 or JSON failures give null.
 */
package com.valvirex.wallet.authentication.framework.utils

import android.util.Base64
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.utils.JwtSignInDecoder
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.ceil

internal class JwtSignInAndroidDecoder : JwtSignInDecoder {

    override fun decodeJwt(token: String): IdToken? {
        val splitToken = token.split(BY_DOT)

        // At least two dot-separated parts are needed because index 1 is read. A token with no dot
        // splits into one part and returns null.
        if (splitToken.size == 0 || splitToken.size < REQUIRED_SIZE) return null

        return try {
            // Index 1 is the JWT payload, not the header, and it is padded before URL-safe
            // decoding.
            val decodedHeader = stringToFullBase64EncodedLength(splitToken[SECOND]).toByteArray()
            val base64Header = Base64.decode(decodedHeader, Base64.URL_SAFE)

            val rawToken = String(base64Header)

            val email = getEmail(JSONObject(rawToken))

            val rawTokenObj = Gson().fromJson(rawToken, IdToken::class.java)
            rawTokenObj.copy(email = email)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: JSONException) {
            null
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    // Pads the segment with "=" up to a multiple of four characters
    private fun stringToFullBase64EncodedLength(string: String): String {
        // For a length of 10, ceil(10/4) is 3 and 4*3-10 is 2, so two '=' are added. A length of 8
        // adds none.
        val addKey = (DIVIDER.toDouble() * ceil(string.length / DIVIDER.toDouble())).toInt() - string.length
        return string.plus(EQUALS.repeat(addKey))
    }

    private fun getEmail(token: JSONObject) =
        if (!token.isNull(EMAIL)) {
            token.getString(EMAIL)
        } else if (!token.isNull(MAIL)) {
            token.getString(MAIL)
        } else {
            null
        }

}
