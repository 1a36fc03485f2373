/*
 * Stand-in for the app's own backend: sessions and sign-in, as the authentication library
 * (com.valvirex.wallet.authentication) calls them. The anonymous token comes from an authorize
 * redirect and a code exchange; the customer signs in through a flow (authorize, then username
 * and password against the flow id) whose code is exchanged for tokens; a guest signs in with an
 * e-mail on the guest sign-in page, whose code is exchanged for a guest's tokens; tokens refresh
 * and are revoked; post-login merges the session's bag into the customer's.
 */
package backend

import backend.StandInBackend.Companion.AUTH_PREFIX
import backend.StandInBackend.Companion.AUTH_REVOKE_SESSIONS_PREFIX
import backend.StandInBackend.Companion.AUTH_SESSIONS_PREFIX
import java.net.URLEncoder
import java.util.Base64

private const val STATUS_USERNAME_PASSWORD_REQUIRED = "USERNAME_PASSWORD_REQUIRED"
private const val STATUS_COMPLETED = "COMPLETED"
private const val WRONG_CREDENTIALS_MESSAGE =
    "We didn't recognize the username or password you entered. Please try again."
private const val TEMPORARY_LOCK_MESSAGE = "Your account is locked. Please try again later."
/** As the identity provider's account locking: three wrong passwords in a row lock the account for a minute (a temporary lock). */
private const val MAX_CONSECUTIVE_FAILURES = 3
private const val LOCKOUT_MILLIS = 60_000L
private const val SIGN_IN_SESSION_COOKIE = "PF"
private const val GUEST_REFUSED_MESSAGE = "This email belongs to an account. Please sign in."

internal fun Router.addAuthRoutes(state: BackendState) {

    // AuthorizeService and AuthorizationCodeService share the path. With response_mode (the
    // customer's sign-in) it opens a sign-in flow, or completes one at once for a live sign-in
    // session; without it (the anonymous or recognized token) the code rides on the redirect's Location
    // header. A recognized request names the returning customer by the externalCustomerId header.
    get(AUTH_PREFIX + "authorize") { call ->
        val clientId = call.query("client_id")
        val redirectUri = call.query("redirect_uri")
        val requestState = call.query("state")
        if (clientId.isNullOrEmpty() || redirectUri.isNullOrEmpty() || requestState.isNullOrEmpty()) {
            return@get oauthError(400, "invalid_request", "client_id, redirect_uri and state are required")
        }
        // The guest sign-in page the app's hidden web view loads (the guest scope asks for the
        // e-mail): its form takes the e-mail and postOk() posts it to the guest route below.
        if (call.query("response_mode") == null && call.query("scope")?.split(" ")?.contains("email") == true) {
            val flow = synchronized(state) {
                SignInFlow(
                    state.newId("flow-"), clientId, requestState, call.query("code_challenge") ?: "",
                    call.query("code_challenge_method") ?: "S256", redirectUri
                ).also { state.flows[it.id] = it }
            }
            return@get Reply(200, guestPage(flow.id), "text/html; charset=utf-8")
        }
        if (call.query("response_mode") == null) {
            val recognizedCustomer = call.header("externalCustomerId")?.let { state.customerById(it) }
            val code = synchronized(state) {
                AuthorizationCode(
                    state.newId("ac-"), clientId, call.query("code_challenge") ?: "",
                    call.query("code_challenge_method") ?: "S256", redirectUri, requestState,
                    customerId = recognizedCustomer?.id, recognized = recognizedCustomer != null
                ).also { state.codes[it.code] = it }
            }
            val separator = if ("?" in redirectUri) "&" else "?"
            return@get Reply.empty(302).withHeader("Location", "$redirectUri${separator}code=${code.code}&state=$requestState")
        }
        val flow = synchronized(state) {
            SignInFlow(
                state.newId("flow-"), clientId, requestState, call.query("code_challenge") ?: "",
                call.query("code_challenge_method") ?: "S256", redirectUri
            ).also { state.flows[it.id] = it }
        }
        val returningCustomer = synchronized(state) {
            call.cookie(SIGN_IN_SESSION_COOKIE)?.let { state.signInSessions[it] }
        }
        if (returningCustomer != null) {
            Reply.ok(completeFlow(state, flow, returningCustomer))
        } else {
            Reply.ok(pingResult(flow, STATUS_USERNAME_PASSWORD_REQUIRED))
        }
    }

    // FlowService: the identifier (progressive login) or the username and password of a flow.
    post(AUTH_PREFIX + "pf-ws/authn/flows/{flowId}") { call ->
        val flow = synchronized(state) { state.flows[call.path("flowId")] }
            ?: return@post Reply.json(404, mapOf("code" to "RESOURCE_NOT_FOUND", "message" to "The flow was not found."))
        if (call.query("action") == "submitIdentifier") {
            flow.identifier = call.json.get("identifier")?.asString
            return@post Reply.ok(pingResult(flow, STATUS_USERNAME_PASSWORD_REQUIRED))
        }
        val username = call.json.get("username")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val password = call.json.get("password")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val customer = state.customerByEmail(username)
        val lockedUntil = synchronized(state) { customer?.let { state.lockedUntil[it.id] } ?: 0L }
        if (lockedUntil > System.currentTimeMillis()) {
            return@post flowError("ACCOUNT_LOCKED", "The account is locked.", TEMPORARY_LOCK_MESSAGE)
        }
        if (customer == null || password != customer.password) {
            customer?.let {
                synchronized(state) {
                    val failures = (state.signInFailures[it.id] ?: 0) + 1
                    state.signInFailures[it.id] = failures % MAX_CONSECUTIVE_FAILURES
                    if (failures == MAX_CONSECUTIVE_FAILURES) state.lockedUntil[it.id] = System.currentTimeMillis() + LOCKOUT_MILLIS
                }
            }
            return@post flowError("CREDENTIAL_VALIDATION_FAILED", "Invalid username or password.", WRONG_CREDENTIALS_MESSAGE)
        }
        val signInSession = synchronized(state) {
            state.signInFailures.remove(customer.id)
            state.newId("pf-").also { state.signInSessions[it] = customer.id }
        }
        Reply.ok(completeFlow(state, flow, customer.id))
            .withHeader("Set-Cookie", "$SIGN_IN_SESSION_COOKIE=$signInSession; Path=/; HttpOnly")
    }

    // The guest page's post: an e-mail signs in as its guest (made at its first sign-in) and the
    // page returns to the app with a code; a registered customer's e-mail is refused (the
    // customer signs in instead), and the page returns with the error. Both carry the flow's state.
    post(AUTH_PREFIX + "guest") { call ->
        val flow = synchronized(state) { call.form["flow"]?.let { state.flows.remove(it) } }
            ?: return@post Reply.json(404, mapOf("code" to "RESOURCE_NOT_FOUND", "message" to "The flow was not found."))
        val email = call.form["email"]?.trim().orEmpty()
        val result = if ('@' !in email || state.customerByEmail(email) != null) {
            "error=access_denied&error_description=" + URLEncoder.encode(GUEST_REFUSED_MESSAGE, "UTF-8")
        } else {
            val code = synchronized(state) {
                AuthorizationCode(
                    state.newId("ac-"), flow.clientId, flow.codeChallenge, flow.challengeMethod, flow.redirectUri,
                    flow.state, customerId = null, guestId = state.guest(email).id
                ).also { state.codes[it.code] = it }
            }
            "code=${code.code}"
        }
        val separator = if ("?" in flow.redirectUri) "&" else "?"
        Reply.empty(302).withHeader("Location", "${flow.redirectUri}$separator$result&state=${flow.state}")
    }

    // AuthenticatedAccessTokenService and the anonymous token service: the grant's code or refresh
    // token tells whose tokens they are.
    post(AUTH_PREFIX + "token") { call -> token(state, call) }

    // RevokeTokenService
    post(AUTH_PREFIX + "revoke_token") { call ->
        call.form["token"]?.let { state.revoke(it) }
        Reply.empty(200)
    }

    // SessionService: a new app session with its unknown shopper id.
    post(AUTH_SESSIONS_PREFIX + "sessions") { _ ->
        val session = state.newSession()
        Reply.ok(mapOf("id" to session.id, "unknownShopperId" to session.unknownShopperId))
    }

    // PostLoginService: merges the session's bag into the signed-in customer's when asked to; a
    // guest keeps the session's bag.
    post(AUTH_SESSIONS_PREFIX + "user/post-login") { call ->
        val grant = state.grant(call.bearer)?.takeIf { it.customerId != null || it.guestId != null }
            ?: return@post Reply.json(401, mapOf("error" to "unauthorized", "error_description" to "A customer token is required"))
        val merge = call.json.getAsJsonObject("bag")?.get("mergeCombine")?.asBoolean ?: false
        val sessionId = call.header("sessionId")
        val merged = merge && sessionId != null && grant.customerId != null && state.mergeBags("session:$sessionId", "customer:${grant.customerId}")
        Reply.ok(mapOf("bag" to mapOf("showReviewMessage" to merged)))
    }

    // LogoutService: ends the customer's sign-in for this token and session.
    delete(AUTH_SESSIONS_PREFIX + "sessions/user") { call ->
        call.bearer?.let { state.revoke(it) }
        synchronized(state) { call.header("sessionId")?.let { state.sessions.remove(it) } }
        Reply.empty(204)
    }

    // RevokeSessionsService: revokes every token of one sign-in session reference.
    post(AUTH_REVOKE_SESSIONS_PREFIX + "revocations/sessions") { call ->
        val sri = call.json.get("sri")?.asString ?: return@post Reply.badRequest("sri is required")
        val revoked = synchronized(state) {
            val matching = state.grants.values.filter { it.sri == sri }
            matching.forEach { state.revoke(it.accessToken) }
            matching.isNotEmpty()
        }
        if (revoked) Reply.ok(mapOf("sri" to sri, "status" to "REVOKED"))
        else Reply.json(404, mapOf("sri" to sri, "status" to "NOT_FOUND"))
    }
}

private fun pingResult(flow: SignInFlow, status: String, code: String = "", userId: String = "", username: String = "") =
    mapOf(
        "id" to flow.id,
        "pluginTypeId" to "stand-in",
        "status" to status,
        "authorizeResponse" to mapOf("code" to code, "state" to flow.state),
        "user" to mapOf("id" to userId, "username" to username),
    )

/** The guest sign-in page: the e-mail field the app's fill script sets and the postOk() its submit script calls. */
private fun guestPage(flowId: String) = """
    <!DOCTYPE html>
    <html><head><title>Continue as guest</title></head><body>
    <form id="guest" method="post" action="guest">
    <input type="hidden" name="flow" value="$flowId">
    <label for="email">Email</label> <input type="email" id="email" name="email">
    </form>
    <script>function postOk() { document.getElementById("guest").submit(); }</script>
    </body></html>
""".trimIndent()

private fun flowError(code: String, message: String, userMessage: String) =
    Reply.json(
        400, mapOf(
            "code" to "VALIDATION_ERROR",
            "message" to "One or more validation errors occurred.",
            "details" to listOf(mapOf("code" to code, "message" to message, "userMessage" to userMessage)),
        )
    )

private fun completeFlow(state: BackendState, flow: SignInFlow, customerId: String): Map<String, Any> {
    val code = synchronized(state) {
        flow.customerId = customerId
        state.flows.remove(flow.id)
        AuthorizationCode(
            state.newId("ac-"), flow.clientId, flow.codeChallenge, flow.challengeMethod, flow.redirectUri,
            flow.state, customerId
        ).also { state.codes[it.code] = it }
    }
    return pingResult(flow, STATUS_COMPLETED, code.code, customerId, state.customerById(customerId)?.email ?: "")
}

/** The token endpoint of both clients: authorization_code (with PKCE) and refresh_token grants. */
private fun token(state: BackendState, call: Call): Reply {
    val form = call.form
    return when (form["grant_type"]) {
        "authorization_code" -> {
            val code = synchronized(state) { form["code"]?.let { state.codes.remove(it) } }
                ?: return oauthError(400, "invalid_grant", "Authorization code is invalid or expired")
            if (form["client_id"] != null && code.clientId.isNotEmpty() && form["client_id"] != code.clientId) {
                return oauthError(400, "invalid_grant", "Authorization code was issued to another client")
            }
            if (!BackendState.verifierMatches(form["code_verifier"] ?: "", code.codeChallenge, code.challengeMethod)) {
                return oauthError(400, "invalid_grant", "PKCE verification failed")
            }
            val guest = state.guestById(code.guestId)
            val grant = state.issueGrant(
                code.clientId, code.customerId, guest?.shopperId ?: state.newId("usid-"), code.recognized, call.header("User-Agent"), guest?.id
            )
            tokenReply(state, grant, call.header("sessionId"))
        }
        "refresh_token" -> {
            val old = synchronized(state) { form["refresh_token"]?.let { state.grantsByRefresh[it] } }
                ?: return oauthError(400, "invalid_request", "Invalid Refresh Token")
            state.revoke(old.refreshToken)
            tokenReply(state, state.issueGrant(old.clientId, old.customerId, old.shopperId, old.recognized, call.header("User-Agent"), old.guestId), call.header("sessionId"))
        }
        else -> oauthError(400, "unsupported_grant_type", "grant_type must be authorization_code or refresh_token")
    }
}

private fun tokenReply(state: BackendState, grant: Grant, sessionId: String?): Reply {
    val customer = state.customerById(grant.customerId)
    // A guest's id token names its guest record (ssub) and shopper id (sub), with no session id.
    val guest = state.guestById(grant.guestId)
    val authMode = when {
        grant.recognized -> "RECOGNIZED"
        customer != null -> "AUTHENTICATED"
        guest != null -> "GUEST"
        else -> "ANONYMOUS"
    }
    val claims = linkedMapOf<String, Any?>(
        "sub" to (customer?.id ?: grant.shopperId),
        "user_type" to authMode,
        "auth_mode" to authMode,
        "firstName" to customer?.firstName,
        "lastName" to customer?.lastName,
        "email" to (customer?.email ?: guest?.email),
        "sessionId" to sessionId.takeIf { guest == null },
        "ssub" to (guest?.id ?: grant.shopperId),
        "unknownshopperid" to grant.shopperId,
        "mustResetPassword" to (customer?.mustResetPassword == true),
        "shouldResetPassword" to false,
        "pi.sri" to grant.sri,
        "exp" to grant.expiresAt / 1000,
    )
    return Reply.ok(
        mapOf(
            "access_token" to grant.accessToken,
            "refresh_token" to grant.refreshToken,
            "id_token" to idToken(claims),
            "token_type" to "Bearer",
            "expires_in" to BackendState.TOKEN_LIFETIME_SECONDS,
            "scope" to if (customer != null) "openid profile email" else "openid",
            "auth_mode" to authMode,
        )
    )
}

/**
 * An unsigned JWT. Its parts are padded with JSON whitespace until their Base64 holds neither
 * "+" nor "/", so decoders of either Base64 alphabet read them.
 */
private fun idToken(claims: Map<String, Any?>): String {
    fun part(json: String): String {
        var text = json
        repeat(64) {
            val encoded = Base64.getEncoder().withoutPadding().encodeToString(text.toByteArray(Charsets.UTF_8))
            if ('+' !in encoded && '/' !in encoded) return encoded
            text = text.replaceFirst("{", "{ ")
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray(Charsets.UTF_8))
    }
    return part("""{"alg":"none","typ":"JWT"}""") + "." + part(gson.toJson(claims.filterValues { it != null })) + ".stand-in"
}

private fun oauthError(status: Int, error: String, description: String): Reply =
    Reply.json(status, mapOf("error" to error, "error_description" to description))
