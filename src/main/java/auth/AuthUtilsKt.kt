/*
 * Conversion helpers for the auth layer. They read an app GUID out of a risk JSON string, map the
 * internal AuthState and b_2 errors onto the auth interface types, and cut a URL string down to
 * its scheme and host, with a fixed production base as the fallback.
 */
package auth

import com.paypal.android.platform.authsdk.authinterface.AuthenticationError
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState
import com.paypal.openid.b_2
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID
import org.json.JSONObject

private const val BASE_URL_NON_SANDBOX = "https://api.paypal.com"

// Returns the app GUID found in a risk JSON string,
// or a newly generated and random UUID in the event of failure
internal fun String.extractAppGuid(): String =
    try {
        // Only a JSON parse failure reaches the catch; an object that parses but lacks the key
        // still goes through optString.
        JSONObject(this).optString("app_guid")
    } catch (ignored: Exception) {
        UUID.randomUUID().toString()
    }

internal fun AuthState.toAuthenticationState() =
    when (this) {
        AuthState.LoggedIn -> AuthenticationState.LoggedIn
        AuthState.Remembered -> AuthenticationState.Remembered
    }

/**
 * The message of b_2 fills three text fields of the error, and the error is always classed as
 * AuthenticationFailure.
 */
internal fun b_2.toAuthenticationError(): AuthenticationError =
    AuthenticationError.Auth(
        message,
        message,
        "",
        message,
        AuthenticationError.AuthError.AuthenticationFailure,
        null,
    )

/**
 * Port, path and query are dropped, so a URL with a port and a path keeps only its scheme and
 * host.
 */
internal fun String.baseUrlOf(): String =
    try {
        val url = URL(this)
        "${url.protocol}://${url.host}"
    } catch (m: MalformedURLException) {
        BASE_URL_NON_SANDBOX
    }
