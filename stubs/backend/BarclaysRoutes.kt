/*
 * Stand-in for the store card issuer's OAuth sign-in, as the store-card module calls it: the
 * authorize page (SignInBaseUrlDataSourceImpl's address) signs the made-up customer in and
 * redirects to the redirect URI with a code; GetTokenService exchanges that code, once, for the
 * customer's tokens and an ID token whose subject is the customer id.
 */
package backend

import java.util.Base64

private const val BARCLAYS_PREFIX = "ux/mobile/v1/barclays/"

private class BarclaysAuthorizationCode(val clientId: String, val redirectUri: String, val customerId: String)

internal fun Router.addBarclaysRoutes(state: BackendState) {

    // Codes handed out by the authorize page and not yet exchanged.
    val codes = mutableMapOf<String, BarclaysAuthorizationCode>()

    get(BARCLAYS_PREFIX + "authorization") { call ->
        val clientId = call.query("client_id")
        val redirectUri = call.query("redirect_uri")
        if (clientId.isNullOrEmpty() || redirectUri.isNullOrEmpty() || call.query("response_type") != "code") {
            return@get Reply.json(400, mapOf("error" to "invalid_request", "error_description" to "client_id, redirect_uri and response_type=code are required"))
        }
        val code = state.newId("bc-")
        synchronized(codes) { codes[code] = BarclaysAuthorizationCode(clientId, redirectUri, state.data.customer.id) }
        val separator = if ("?" in redirectUri) "&" else "?"
        Reply.empty(302).withHeader("Location", "$redirectUri${separator}code=$code")
    }

    post(BARCLAYS_PREFIX + "token") { call ->
        val body = call.json
        fun field(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString
        if (field("grant_type") != "authorization_code") {
            return@post Reply.json(400, mapOf("error" to "unsupported_grant_type", "error_description" to "grant_type must be authorization_code"))
        }
        val code = synchronized(codes) { field("code")?.let { codes.remove(it) } }
        if (code == null || code.redirectUri != field("redirect_uri")) {
            return@post Reply.json(400, mapOf("error" to "invalid_grant", "error_description" to "Authorization code is invalid, used or issued for another redirect URI"))
        }
        val customer = state.customerById(code.customerId)
            ?: return@post Reply.json(400, mapOf("error" to "invalid_grant", "error_description" to "Unknown customer"))
        val grant = state.issueGrant(code.clientId, customer.id)
        val issuedAt = System.currentTimeMillis() / 1000
        val claims = mapOf(
            "sub" to customer.id,
            "first_name" to customer.firstName,
            "last_name" to customer.lastName,
            "aud" to code.clientId,
            "iss" to "stand-in",
            "jti" to state.newId(),
            "iat" to issuedAt,
            "exp" to grant.expiresAt / 1000,
            "oAuthEnv" to "stand-in",
        )
        Reply.ok(
            mapOf(
                "access_token" to grant.accessToken,
                "token_type" to "Bearer",
                "id_token" to barclaysIdToken(claims),
                "expires_in" to BackendState.TOKEN_LIFETIME_SECONDS,
                "refresh_token" to grant.refreshToken,
            )
        )
    }
}

/**
 * An unsigned JWT. The claims are padded with JSON whitespace until their Base64 holds neither "+"
 * nor "/", so the module's decoder (standard alphabet) reads them.
 */
private fun barclaysIdToken(claims: Map<String, Any?>): String {
    var json = gson.toJson(claims)
    var encoded = ""
    repeat(64) {
        encoded = Base64.getEncoder().withoutPadding().encodeToString(json.toByteArray(Charsets.UTF_8))
        if ('+' !in encoded && '/' !in encoded) return "eyJhbGciOiJub25lIn0.$encoded.stand-in"
        json = json.replaceFirst("{", "{ ")
    }
    return "eyJhbGciOiJub25lIn0.$encoded.stand-in"
}
