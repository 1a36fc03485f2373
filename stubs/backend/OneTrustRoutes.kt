/*
 * Stand-in for the app's own backend: the token the consent SDK syncs a customer's privacy
 * choices with (OneTrustService). Only the signed-in customer gets one, for their own id: an
 * HS256 JWT naming the customer and the app that asked, signed with a key made when the server
 * starts.
 */
package backend

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val JWT_LIFETIME_SECONDS = 3600L

internal fun Router.addOneTrustRoutes(state: BackendState) {
    val key = SecretKeySpec(ByteArray(32).also(SecureRandom()::nextBytes), "HmacSHA256")

    get("commerce/customer_privacy_preferences/v1/{customerId}/jwt") { call ->
        val customerId = call.path("customerId")
        val signedIn = state.grant(call.bearer)?.customerId
            ?: return@get Reply.error(401, "Sign in to sync your privacy choices.")
        if (signedIn != customerId) return@get Reply.error(403, "These privacy choices belong to another customer.")
        val app = call.header("X-App-Name") ?: return@get Reply.badRequest("X-App-Name is required")
        val now = System.currentTimeMillis() / 1000
        Reply.ok(mapOf("jwt_token" to jwt(key, mapOf("sub" to customerId, "app" to app, "iat" to now, "exp" to now + JWT_LIFETIME_SECONDS))))
    }
}

private fun jwt(key: SecretKeySpec, claims: Map<String, Any>): String {
    val encoder = Base64.getUrlEncoder().withoutPadding()
    fun part(json: String) = encoder.encodeToString(json.toByteArray(Charsets.UTF_8))
    val unsigned = part("""{"alg":"HS256","typ":"JWT"}""") + "." + part(gson.toJson(claims))
    val mac = Mac.getInstance("HmacSHA256").apply { init(key) }
    return unsigned + "." + encoder.encodeToString(mac.doFinal(unsigned.toByteArray(Charsets.US_ASCII)))
}
